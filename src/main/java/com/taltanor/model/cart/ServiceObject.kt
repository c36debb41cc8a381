/*
 * Carries one service record as Gson reads it from JSON, with each property bound to a snake_case
 * key through @SerializedName. Every field is nullable and starts as null, so a key missing from
 * the payload leaves its property null instead of failing. These defaults also give the class the
 * no-argument constructor that Gson uses to create it. Nested arrays become TaxProperty,
 * TaxPropertyActivity and RequiredExtra lists, while fields typed Any keep whatever JSON shape
 * arrives.
 */
package com.taltanor.model.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceObject {

    /**
     * Gson fills Int fields from JSON numbers or numeric strings; a fractional value or
     * non-numeric text makes parsing throw rather than leaving null.
     */
    @SerializedName("post_id")
    @Expose
    var postId: Int? = null
    @SerializedName("post_title")
    @Expose
    var postTitle: String? = null
    @SerializedName("post_slug")
    @Expose
    var postSlug: String? = null
    @SerializedName("post_content")
    @Expose
    var postContent: String? = null
    @SerializedName("post_description")
    @Expose
    var postDescription: String? = null
    @SerializedName("post_type")
    @Expose
    var postType: String? = null
    /**
     * This flag is kept as text, unlike the Int-typed is_admin_approved below, so callers compare
     * the string rather than test a boolean or number.
     */
    @SerializedName("is_featured")
    @Expose
    var isFeatured: String? = null
    @SerializedName("author")
    @Expose
    var author: Int? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("size")
    @Expose
    var size: Int? = null
    @SerializedName("unit")
    @Expose
    var unit: String? = null
    @SerializedName("number_of_camp_sites")
    @Expose
    var numberOfCampSites: Int? = null
    @SerializedName("number_of_caravan_sites")
    @Expose
    var numberOfCaravanSites: Int? = null
    @SerializedName("number_of_motor_home_sites")
    @Expose
    var numberOfMotorHomeSites: Int? = null
    @SerializedName("number_of_guest")
    @Expose
    var numberOfGuest: Int? = null
    @SerializedName("price_primary")
    @Expose
    var pricePrimary: String? = null
    /**
     * Each element must be a JSON string or number; a nested object or array inside the list makes
     * Gson throw.
     */
    @SerializedName("price_categories")
    @Expose
    var priceCategories: List<String>? = null
    @SerializedName("video")
    @Expose
    var video: Boolean? = null
    @SerializedName("videos")
    @Expose
    var videos: String? = null
    @SerializedName("required_video")
    @Expose
    var requiredVideo: Boolean? = null
    @SerializedName("not_required_video")
    @Expose
    var notRequiredVideo: Boolean? = null
    @SerializedName("gallery")
    @Expose
    var gallery: String? = null
    @SerializedName("campsite_markers")
    @Expose
    var campsiteMarkers: String? = null
    /**
     * Typed Any, so Gson keeps the raw JSON: objects become maps, arrays become lists and numbers
     * become Double, and callers must check the runtime type before use.
     */
    @SerializedName("caravan_markers")
    @Expose
    var caravanMarkers: Any? = null
    @SerializedName("motor_markers")
    @Expose
    var motorMarkers: Any? = null
    @SerializedName("location_zoom")
    @Expose
    var locationZoom: String? = null
    @SerializedName("location_state")
    @Expose
    var locationState: String? = null
    @SerializedName("location_lat")
    @Expose
    var locationLat: Double? = null
    @SerializedName("location_lng")
    @Expose
    var locationLng: Double? = null
    @SerializedName("location_address")
    @Expose
    var locationAddress: String? = null
    @SerializedName("location_city")
    @Expose
    var locationCity: Any? = null
    @SerializedName("location_country")
    @Expose
    var locationCountry: Any? = null
    @SerializedName("location_postcode")
    @Expose
    var locationPostcode: Any? = null
    @SerializedName("extra_services")
    @Expose
    var extraServices: String? = null
    @SerializedName("review_count")
    @Expose
    var reviewCount: Int? = null
    /**
     * Because the type is Any, an integer rating in the JSON still comes back as a Double, for
     * example 4 reads as 4.0.
     */
    @SerializedName("rating")
    @Expose
    var rating: Any? = null

    @SerializedName("import_ical_url")
    @Expose
    var importIcalUrl: Any? = null
    @SerializedName("is_admin_approved")
    @Expose
    var isAdminApproved: Int? = null
    @SerializedName("thumbnail_id")
    @Expose
    var thumbnailId: String? = null
       @SerializedName("booking_type")
    @Expose
    var bookingType: String? = null
       @SerializedName("booking_form")
    @Expose
    var bookingForm: String? = null
    /**
     * These prices are whole numbers while pricePrimary above is text, so a JSON price like 12.5
     * fails here but not for pricePrimary.
     */
    @SerializedName("base_price")
    @Expose
    var basePrice: Int? = null
    @SerializedName("adult_price")
    @Expose
    var adultPrice: Int? = null
    @SerializedName("child_price")
    @Expose
    var childPrice: Int? = null
    @SerializedName("infant_price")
    @Expose
    var infantPrice: Int? = null
    @SerializedName("required_extra")
    @Expose
    var requiredExtra: List<RequiredExtra>? = null
    @SerializedName("land_types")
    @Expose
    var landTypes: String? = null
    @SerializedName("activities")
    @Expose
    var activities: String? = null
    @SerializedName("property_types")
    @Expose
    var propertyTypes: String? = null
    @SerializedName("campsite_amenities")
    @Expose
    var campsiteAmenities: String? = null
    @SerializedName("caravan_amenities")
    @Expose
    var caravanAmenities: Any? = null
    @SerializedName("motor_home_amenities")
    @Expose
    var motorHomeAmenities: Any? = null
    @SerializedName("view_on")
    @Expose
    var viewOn: String? = null
    /**
     * Activities use TaxPropertyActivity, whose term_description accepts any JSON shape, while the
     * land type, property type and campsite amenity lists use TaxProperty.
     */
    @SerializedName("tax_property_activities")
    @Expose
    var taxPropertyActivities: List<TaxPropertyActivity>? = null
    @SerializedName("tax_property_land_type")
    @Expose
    var taxPropertyLandType: List<TaxProperty>? = null
    @SerializedName("tax_property_type")
    @Expose
    var taxPropertyType: List<TaxProperty>? = null
    /**
     * Element type Any leaves each caravan and motor home amenity entry as a raw Gson map or value
     * rather than a TaxProperty.
     */
    @SerializedName("tax_property_caravan_amenity")
    @Expose
    var taxPropertyCaravanAmenity: List<Any>? = null
    @SerializedName("tax_property_campsite_amenity")
    @Expose
    var taxPropertyCampsiteAmenity: List<TaxProperty>? = null
    @SerializedName("tax_property_motor_home_amenity")
    @Expose
    var taxPropertyMotorHomeAmenity: List<Any>? = null
      /**
       * Both extra lists hold raw JSON values; an object element arrives as a map keyed by its
       * JSON field names.
       */
      @SerializedName("extra")
    @Expose
    var extra: List<Any>? = null
    @SerializedName("not_required_extra")
    @Expose
    var notRequiredExtra: List<Any>? = null
}

/*
 * Holds one service record as Gson maps it from JSON. Each property carries its JSON key in
 * @SerializedName, and @Expose marks it for Gson instances built with
 * excludeFieldsWithoutExposeAnnotation, which otherwise skip the field. Every property is nullable
 * and starts as null, so a key missing from the payload, or sent as JSON null, leaves the property
 * null. Nested values are mapped through the Type, Author, Markers, ExtraService and Video
 * classes, while untyped properties keep whatever generic shape Gson builds.
 */
package com.taltanor.model.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltanor.model.destination.Author
import com.taltanor.model.destination.ExtraService
import com.taltanor.model.destination.Markers
import com.taltanor.model.destination.Video
import com.taltanor.model.propertyTypes.Type

/**
 * The class has no constructor parameters, so Gson can create it and set the fields by reflection.
 */
class ServiceObject {
    /**
     * The element type is nullable, so a JSON null inside the array becomes a null entry instead
     * of failing the parse.
     */
    @SerializedName("activities")
    @Expose
    var activities: List<Type?>? = null

    /**
     * Prices and counts typed Int make Gson reject a fractional number such as 12.5 with a
     * JsonSyntaxException, which aborts the whole parse.
     */
    @SerializedName("adult_price")
    @Expose
    var adultPrice: Int? = null

    @SerializedName("author")
    @Expose
    var author: Author? = null

    @SerializedName("base_price")
    @Expose
    var basePrice: Int? = null

    @SerializedName("booking_form")
    @Expose
    var bookingForm: String? = null

    @SerializedName("booking_type")
    @Expose
    var bookingType: String? = null

    @SerializedName("campsite_amenities")
    @Expose
    var campsiteAmenities: List<Type>? = null

    @SerializedName("campsite_markers")
    @Expose
    var campsiteMarkers: List<Markers>? = null

    /**
     * Any? values get Gson's default mapping: numbers arrive as Double, objects as maps and arrays
     * as lists, so callers must cast them.
     */
    @SerializedName("caravan_amenities")
    @Expose
    var caravanAmenities: List<Any?>? = null

    @SerializedName("caravan_markers")
    @Expose
    var caravanMarkers: Any? = null

    @SerializedName("child_price")
    @Expose
    var childPrice: Int? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("extra_services")
    @Expose
    var extraServices: List<ExtraService>? = null

    @SerializedName("gallery")
    @Expose
    var gallery: List<String>? = null

    @SerializedName("import_ical_url")
    @Expose
    var importIcalUrl: Any? = null

    @SerializedName("infant_price")
    @Expose
    var infantPrice: Int? = null

    /**
     * Approval is read as an Int, while the featured flag below is a String, so the two flags need
     * different handling.
     */
    @SerializedName("is_admin_approved")
    @Expose
    var isAdminApproved: Int? = null

    @SerializedName("is_featured")
    @Expose
    var isFeatured: String? = null

    @SerializedName("land_types")
    @Expose
    var landTypes: List<Type>? = null

    @SerializedName("location_address")
    @Expose
    var locationAddress: String? = null

    @SerializedName("location_city")
    @Expose
    var locationCity: Any? = null

    @SerializedName("location_country")
    @Expose
    var locationCountry: Any? = null

    /**
     * Coordinates parse as Double, but zoom below stays a String and needs converting before
     * numeric use.
     */
    @SerializedName("location_lat")
    @Expose
    var locationLat: Double? = null

    @SerializedName("location_lng")
    @Expose
    var locationLng: Double? = null

    @SerializedName("location_postcode")
    @Expose
    var locationPostcode: Any? = null

    @SerializedName("location_state")
    @Expose
    var locationState: String? = null

    @SerializedName("location_zoom")
    @Expose
    var locationZoom: String? = null

    @SerializedName("motor_home_amenities")
    @Expose
    var motorHomeAmenities: List<Any?>? = null

    @SerializedName("motor_markers")
    @Expose
    var motorMarkers: Any? = null

    @SerializedName("number_of_camp_sites")
    @Expose
    var numberOfCampSites: Int? = null

    @SerializedName("number_of_caravan_sites")
    @Expose
    var numberOfCaravanSites: Int? = null

    @SerializedName("number_of_guest")
    @Expose
    var numberOfGuest: Int? = null

    @SerializedName("number_of_motor_home_sites")
    @Expose
    var numberOfMotorHomeSites: Int? = null

    @SerializedName("post_content")
    @Expose
    var postContent: String? = null

    @SerializedName("post_description")
    @Expose
    var postDescription: Any? = null

    @SerializedName("post_id")
    @Expose
    var postId: Int? = null

    @SerializedName("post_slug")
    @Expose
    var postSlug: String? = null

    @SerializedName("post_title")
    @Expose
    var postTitle: String? = null

    @SerializedName("post_type")
    @Expose
    var postType: String? = null

    /**
     * Unlike the Int prices above, these price fields are kept as raw strings.
     */
    @SerializedName("price_categories")
    @Expose
    var priceCategories: String? = null

    @SerializedName("price_primary")
    @Expose
    var pricePrimary: String? = null

    @SerializedName("property_types")
    @Expose
    var propertyTypes: List<Type>? = null

    @SerializedName("rating")
    @Expose
    var rating: Any? = null

    @SerializedName("size")
    @Expose
    var size: Int? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("thumbnail_id")
    @Expose
    var thumbnailId: String? = null

    @SerializedName("thumbnail_url")
    @Expose
    var thumbnailUrl: String? = null

    /**
     * This is Any? where createdAt is a String, so the timestamp arrives as whatever JSON type the
     * server sends.
     */
    @SerializedName("updated_at")
    @Expose
    var updatedAt: Any? = null

    @SerializedName("videos")
    @Expose
    var videos: List<Video>? = null

    @SerializedName("view_on")
    @Expose
    var viewOn: Any? = null

}

/*
 * Models one listing that Gson fills from JSON under the keys named in each SerializedName, with
 * every field nullable so absent keys leave null. Rating is stored as text and read through two
 * accessors that substitute a dash or zero when it is missing. The class is Serializable, which
 * carries the whole field graph, and also Parcelable, which carries only a marker int, so the path
 * a caller picks decides whether the data survives.
 */
package com.taltanor.model.destination

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltanor.model.booking.Review
import com.taltanor.model.propertyTypes.Type
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null nested value, such as the
 * Review, Author, Markers, Type, Video and ExtraService objects held here, is itself Serializable
 * at runtime.
 */
class Destination
    : Parcelable, Serializable {
    @SerializedName("post_id")
    @Expose
    var postId: Int? = null

    @SerializedName("post_type")
    @Expose
    var postType: String? = null

    @SerializedName("post_title")
    @Expose
    var postTitle: String? = null

    @SerializedName("post_content")
    @Expose
    var postContent: String? = null

    @SerializedName("post_description")
    @Expose
    var postDescription: String? = null

    @SerializedName("post_slug")
    @Expose
    var postSlug: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("is_featured")
    @Expose
    var isFeatured: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    // Private so callers read it only through getRating or getRatings, while Gson still fills it
    // by reflection.
    @SerializedName("rating")
    @Expose
    private var rating: String? = null


    // Returns the stored text unchanged, so "4.5" gives "4.5", and gives "-" when the key was
    // absent or null.
    fun getRating(): String{
        if(rating == null) return "-";
        return ""+rating
    }

    // Numeric form of the rating: null gives 0f and "4.5" parses to 4.5f.
    fun getRatings(): Float{
        if(rating == null) return 0f;

        // Non-numeric text makes toFloat throw NumberFormatException, which is not caught here.
        return  rating!!.toFloat()
    }


    @SerializedName("number_of_guest")
    @Expose
    var numberOfGuest: Int? = null

    @SerializedName("size")
    @Expose
    var size: Double? = null

    @SerializedName("location_address")
    @Expose
    var locationAddress: String? = null

    @SerializedName("location_lat")
    @Expose
    var locationLat: Double? = null

    @SerializedName("location_lng")
    @Expose
    var locationLng: Double? = null

    @SerializedName("location_city")
    @Expose
    var locationCity: String? = null

    @SerializedName("location_state")
    @Expose
    var locationState: String? = null

    @SerializedName("location_country")
    @Expose
    var locationCountry: String? = null

    // Typed Any, so Gson keeps whatever JSON form arrives: a number becomes Double, a string stays
    // String and an object becomes a map.
    @SerializedName("location_postcode")
    @Expose
    var locationPostcode: Any? = null

    @SerializedName("location_zoom")
    @Expose
    var locationZoom: String? = null

    @SerializedName("base_price")
    @Expose
    var basePrice: Double? = null

    @SerializedName("price_primary")
    @Expose
    var pricePrimary: String? = null

    @SerializedName("adult_price")
    @Expose
    var adultPrice: Double? = null

    @SerializedName("child_price")
    @Expose
    var childPrice: Double? = null

    @SerializedName("infant_price")
    @Expose
    var infantPrice: Double? = null

    @SerializedName("booking_form")
    @Expose
    var bookingForm: String? = null

    @SerializedName("thumbnail_id")
    @Expose
    var thumbnailId: String? = null

    @SerializedName("thumbnail_url")
    @Expose
    var thumbnailUrl: String? = null

    @SerializedName("gallery")
    @Expose
    var gallery: List<String?>? = null

    @SerializedName("booking_type")
    @Expose
    var bookingType: String? = null

    @SerializedName("booking_count")
    @Expose
    var bookingCount: Int? = null

    @SerializedName("is_admin_approved")
    @Expose
    var isAdminApproved: Int? = null

    @SerializedName("number_of_motor_home_sites")
    @Expose
    var numberOfMotorHomeSites: Int? = null

    @SerializedName("number_of_camp_sites")
    @Expose
    var numberOfCampSites: Int? = null

    @SerializedName("number_of_caravan_sites")
    @Expose
    var numberOfCaravanSites: Int? = null

    @SerializedName("review")
    @Expose
    var review: Review? = null

    // Also typed Any, so its runtime type follows the JSON value in the same way.
    @SerializedName("import_ical_url")
    @Expose
    var importIcalUrl: Any? = null

    @SerializedName("author_name")
    @Expose
    var authorName: String? = null

    @SerializedName("author")
    @Expose
    var author: Author? = null

    @SerializedName("is_like")
    @Expose
    var is_like: Int? = null

    // Markers are held in three separate lists, one per site kind, and each list stays null when
    // its key is missing.
    @SerializedName("campsite_markers")
    @Expose
    var campsiteMarkers: List<Markers>? = null

    @SerializedName("motor_markers")
    @Expose
    var motorMarkers: List<Markers>? = null

    @SerializedName("caravan_markers")
    @Expose
    var caravanMarkers: List<Markers>? = null

    @SerializedName("activities")
    @Expose
    var activities: List<Type?>? = null

    @SerializedName("property_types")
    @Expose
    var propertyTypes: List<Type>? = null

    @SerializedName("land_types")
    @Expose
    var landTypes: List<Type>? = null

    @SerializedName("caravan_amenities")
    @Expose
    var caravanAmenities: List<Type?>? = null

    @SerializedName("motor_home_amenities")
    @Expose
    var motorHomeAmenities: List<Type?>? = null

    @SerializedName("campsite_amenities")
    @Expose
    var campsiteAmenities: List<Type?>? = null

    @SerializedName("videos")
    @Expose
    var videos: List<Video>? = null

    @SerializedName("extra_services")
    @Expose
    var extraServices: List<ExtraService>? = null

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; none of the fields are carried across
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant 1 is the only payload, so createFromParcel must read exactly one int to
        // stay aligned with any data written after it.
        parcel.writeInt(1)


    }

    companion object CREATOR : Parcelable.Creator<Destination> {
        /**
         * Consumes that int without checking its value and returns a newly constructed instance,
         * so every field, including postId and the lists, comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Destination {
            parcel.readInt()
            return Destination()
        }

        /**
         * The framework calls this to allocate typed arrays when Destinations are unparcelled as
         * an array.
         */
        override fun newArray(size: Int): Array<Destination?> {
            return arrayOfNulls(size)
        }
    }


}

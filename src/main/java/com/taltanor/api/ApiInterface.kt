/*
 * Declares the backend endpoints as a Retrofit service. Each method only builds a Call, and no
 * request is sent until the caller runs execute() or enqueue(). Relative paths resolve against the
 * base URL of the Retrofit instance that creates the implementation. Endpoints that need a
 * signed-in user take the Authorization and Cookie header values as strings from the caller.
 * Several paths come in a guest form without those headers and a signed-in form with them. Every
 * reply comes wrapped in the app's Response type.
 */
package com.taltanor.api

import com.taltanor.model.FilterData
import com.taltanor.model.Notification
import com.taltanor.model.auth.ActivateUserRequest
import com.taltanor.model.auth.ForgotPasswordRequest
import com.taltanor.model.auth.ResetPasswordRequest
import com.taltanor.model.auth.SignInRequest
import com.taltanor.model.auth.SignUpRequest
import com.taltanor.model.auth.SocialLoginRequest
import com.taltanor.model.auth.User
import com.taltanor.model.availability.AvailabilityResponse
import com.taltanor.model.booking.Booking
import com.taltanor.model.booking.ConfirmBookingRequest
import com.taltanor.model.booking.Countries
import com.taltanor.model.cart.CartRequest
import com.taltanor.model.chat.ChatThreadsResponse
import com.taltanor.model.chat.CreateChannelRequest
import com.taltanor.model.chat.CreateChannelResponse
import com.taltanor.model.chat.DeleteChannelRequest
import com.taltanor.model.chat.SendMessageRequest
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.model.checkout.CheckOutResponse
import com.taltanor.model.coupon.CouponRequest
import com.taltanor.model.destination.Destination
import com.taltanor.model.favourtite.FavouriteRequest
import com.taltanor.model.mapMarkers.BookMarkerRequest
import com.taltanor.model.mapMarkers.GetMarkersRequest
import com.taltanor.model.mapMarkers.PropertyMarkers
import com.taltanor.model.payment.PaymentGatewayInfo
import com.taltanor.model.payment.PaymentMethods
import com.taltanor.model.price.PriceResponse
import com.taltanor.model.propertyTypes.Type
import com.taltanor.model.response.Response
import com.taltanor.model.reviews.PostReviewRequest
import com.taltanor.model.reviews.QueryVendorRequest
import com.taltanor.model.reviews.ReviewResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Sign-up, social login and sign-in send no session headers, and each returns a User inside
     * the response wrapper.
     */
    @POST("register")
    fun signUp(@Body signUpRequest: SignUpRequest): Call<Response<User>>


    @POST("social-login")
    fun socialLogin(@Body socialLoginRequest: SocialLoginRequest): Call<Response<User>>


    /**
     * Retrofit adds both header strings exactly as passed, so any scheme prefix must already be
     * part of bearerToken.
     */
    @POST("approve-user")
    fun activateUser(@Header("Authorization") bearerToken: String, @Header("Cookie") cookie: String,
                     @Body activateUserRequest: ActivateUserRequest): Call<Response<Any>>

    @POST("login")
    fun signIn(@Body signInRequest: SignInRequest): Call<Response<User>>

    @POST("logout")
    fun signOut(@Header("Authorization") bearerToken: String,
                @Header("Cookie") cookie: String): Call<Response<Any>>

    @GET("property-types")
    fun getPropertyTypes(): Call<Response<ArrayList<Type>>>

    @GET("property/filters")
    fun getFilterData(): Call<Response<FilterData>>


    /**
     * Guest form of top-destinations. With encoded = true the page string goes into the URL as it
     * is, so the caller must pass it already URL-safe.
     */
    @GET("top-destinations")
    fun getTopDestinationGuest(@Query("property-type", encoded = true)propertyType:Int,
                               @Query("page", encoded = true)page:String): Call<Response<ArrayList<Destination>>>


    /**
     * Same path and queries as getTopDestinationGuest, with the session headers added.
     */
    @GET("top-destinations")
    fun getTopDestination(@Header("Authorization") bearerToken: String,
                          @Header("Cookie") cookie: String,
                          @Query("property-type", encoded = true)propertyType:Int,
                          @Query("page", encoded = true)page:String): Call<Response<ArrayList<Destination>>>


    /**
     * Guest and signed-in pair for new-destinations, built like the top-destinations pair in
     * queries and result type.
     */
    @GET("new-destinations")
    fun getNewDestinationGuest(@Query("property-type", encoded = true)propertyType:Int,
                               @Query("page", encoded = true)page:String): Call<Response<ArrayList<Destination>>>


    @GET("new-destinations")
    fun getNewDestination(@Header("Authorization") bearerToken: String,
                          @Header("Cookie") cookie: String,
                          @Query("property-type", encoded = true)propertyType:Int,
                          @Query("page", encoded = true)page:String): Call<Response<ArrayList<Destination>>>


    @GET("property/{id}")
    fun getSingleGuestProperty(@Path("id") id: Int): Call<Response<Destination>>

    @GET("property/{id}")
    fun getSingleProperty(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Path("id") id: Int
    ): Call<Response<Destination>>


    /**
     * Gson turns the request object into the JSON body because it is the first converter
     * registered on the client.
     */
    @POST ("get-property-locations")
    fun getPropertyMarkers(@Body getMarkersRequest: GetMarkersRequest): Call<Response<PropertyMarkers>>



    @GET("property/search")
    fun search(@Query("page", encoded = true)page: Int?,
               @Query("lat", encoded = true)lat: String?,
               @Query("lng", encoded = true)lng: String?,
               @Query("address", encoded = true)address: String?,
               @Query("checkIn", encoded = true)checkIn: String?,
               @Query("checkOut", encoded = true)checkOut: String?,
               @Query("price_filter", encoded = true)price_filter: String?,
               @Query("property-type", encoded = true)propertyType: String?,
               @Query("property-campsite-amenity", encoded = true)campsiteAmenity: String?,
               @Query("property-caravan-amenity", encoded = true)caravanAmenity: String?,
               @Query("property-motor-home-amenity", encoded = true)motorHomeAmenity: String?,
               @Query("number", encoded = true)number: Int?,
               @Query("property-land-type", encoded = true)landTypes: String?,
               @Query("property-activities", encoded = true)propertyActivities: String?,
               @Query("radius", encoded = true)radius: String?
    ): Call<Response<ArrayList<Destination>>>


    /**
     * Returns a plain string payload inside the wrapper, not a model.
     */
    @POST("favourite")
    fun favourite(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body favouriteRequest: FavouriteRequest
    ): Call<Response<String>>


    /**
     * Unlike the destination endpoints, this one sends the filter as property_type with an
     * underscore.
     */
    @GET("favourite-properties")
    fun getFavourites(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Query("property_type", encoded = true)propertyType:Int,
        @Query("page", encoded = true)page:String
    ): Call<Response<ArrayList<Destination>>>

    @GET("countries")
    fun getCountries(@Header("Authorization") bearerToken: String,
                     @Header("Cookie") cookie: String): Call<Response<ArrayList<Countries>>>


    /**
     * getCart and addCart both return PriceResponse, so one price model serves both reading and
     * changing the cart.
     */
    @GET("get-cart")
    fun getCart(@Header("Authorization") bearerToken: String,
                @Header("Cookie") cookie: String): Call<Response<PriceResponse>>


    @POST("add-cart")
    fun addCart(@Header("Authorization") bearerToken: String,
                @Header("Cookie") cookie: String,
                @Body cartRequest: CartRequest): Call<Response<PriceResponse>>


    /**
     * Needs no session. Dates and guest counts are required, while a null extra_services is
     * dropped from the query string.
     */
    @GET("property/price-realtime/{id}")
    fun getPrice(
        @Path("id") id: Int,
        @Query("check_in", encoded = true)check_in:String,
        @Query("check_out", encoded = true)check_out:String,
        @Query("number_adult", encoded = true)number_adult:Int,
        @Query("number_children", encoded = true)number_children:Int,
        @Query("number_infants", encoded = true)number_infants:Int,
        @Query("extra_services", encoded = true)extra_services:String?,
    ): Call<Response<PriceResponse>>


    /**
     * The Kotlin parameters start_date and end_date are sent under the query names start_time and
     * end_time.
     */
    @GET("property/availability/{id}")
    fun checkAvailability(
        @Path("id") id: Int,
        @Query("start_time", encoded = true)start_date:String,
        @Query("end_time", encoded = true)end_date:String
    ): Call<Response<AvailabilityResponse>>


    /**
     * Sends the coupon request as JSON and returns a string payload.
     */
    @POST("add-coupon")
    fun addCoupon(@Header("Authorization") bearerToken: String,
                @Header("Cookie") cookie: String,
                @Body couponRequest: CouponRequest): Call<Response<String>>


    /**
     * Carries no body, only the two session headers.
     */
    @POST("remove-coupon")
    fun removeCoupon(@Header("Authorization") bearerToken: String,
                  @Header("Cookie") cookie: String): Call<Response<String>>

    @POST("checkout")
    fun checkout(@Header("Authorization") bearerToken: String,
                 @Header("Cookie") cookie: String,
                 @Body checkOutRequest: CheckOutRequest): Call<Response<CheckOutResponse>>


    /**
     * tokenCode is URL-encoded into the path, so a token containing a slash stays inside one
     * segment.
     */
    @GET("booking-detail/{token_code}")
    fun getBookingDetails(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Path("token_code") tokenCode: String
    ): Call<Response<Booking>>


    @POST("book-marker")
    fun bookMarkers(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body bookMarkerRequest: BookMarkerRequest
    ): Call<Response<String>>


    /**
     * Needs no session headers. All four queries are required and are sent without encoding.
     */
    @GET("reviews")
    fun getReviews(
        @Query("post_id", encoded = true)post_id:Int,
        @Query("post_type", encoded = true)post_type:String,
        @Query("number", encoded = true)number:Int,
        @Query("page", encoded = true)page:Int
    ): Call<Response<ReviewResponse>>



    @POST("add-review")
    fun postReview(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body postReviewRequest: PostReviewRequest
    ): Call<Response<Any>>


    @POST("create-query")
    fun queryVendor(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body queryVendorRequest: QueryVendorRequest
    ): Call<Response<Any>>


    /**
     * History is paged by a page string, like the destination lists.
     */
    @GET("booking-history")
    fun getBookingHistory(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Query("page", encoded = true)page:String
    ): Call<Response<ArrayList<Booking>>>


    /**
     * Lists payment gateways without session headers. getPaymentGateWayInfo then fetches details
     * for a single gateway name.
     */
    @GET("payment-gateways")
    fun getPaymentMethods(): Call<Response<ArrayList<PaymentMethods>>>

    @Multipart
    @POST("update-profile")
    fun updateUserProfile(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Part("first_name") firstName: RequestBody,
        @Part("last_name") lastName: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<Response<User>>

    /**
     * Same endpoint and text fields without the file part, for updates that send no image.
     */
    @Multipart
    @POST("update-profile")
    fun updateUserProfileWithoutImage(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Part("first_name") firstName: RequestBody,
        @Part("last_name") lastName: RequestBody,
        @Part("mobile") mobile: RequestBody
    ): Call<Response<User>>


    @GET("current-user")
    fun getUserProfile(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String
    ): Call<Response<User>>


    /**
     * The gateway name is URL-encoded into the path, and the reply is a list even though one name
     * is asked for.
     */
    @GET("payment-gateway/{name}")
    fun getPaymentGateWayInfo(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Path("name") name: String
    ): Call<Response<ArrayList<PaymentGatewayInfo>>>


    /**
     * forgotPassword posts to reset-password without session headers, while resetPassword below
     * posts to change-password with them.
     */
    @POST("reset-password")
    fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): Call<Response<Any>>


    @POST("change-password")
    fun resetPassword(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body resetPasswordRequest:ResetPasswordRequest
    ): Call<Response<Any>>


    /**
     * Posts a ConfirmBookingRequest to change-booking-status, and the reply payload is untyped.
     */
    @POST("change-booking-status")
    fun updatePaymentStatus(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body confirmBookingRequest: ConfirmBookingRequest): Call<Response<Any>>


    @GET("preload-customer-details")
    fun getPreloadedCustomerDetails(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String): Call<Response<User>>


    /**
     * page has no encoded flag, so unlike the other page queries Retrofit URL-encodes it.
     */
    @GET("notifications")
    fun getNotifications(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Query("page")page:String): Call<Response<ArrayList<Notification>>>

    /**
     * Chat calls: channels lists the threads, conversion loads one thread by channel_id, and
     * create, delete and send post JSON bodies. All of them take the session headers.
     */
    @GET("channels")
    fun getChannels(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String
    ): Call<Response<ArrayList<ChatThreadsResponse>>>


    /**
     * channel_id is URL-encoded because encoded is not set.
     */
    @GET("conversion")
    fun getConversation(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Query("channel_id")channel_id:String
    ): Call<Response<ChatThreadsResponse>>


    @POST("create-channel")
    fun createChannel(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body createChannelRequest: CreateChannelRequest
    ): Call<Response<CreateChannelResponse>>


    /**
     * Deletion goes to delete-conversion with a JSON body, not a path id.
     */
    @POST("delete-conversion")
    fun deleteChannel(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body deleteChannelRequest: DeleteChannelRequest
    ): Call<Response<Any>>


    @POST("send-message")
    fun sendMessage(
        @Header("Authorization") bearerToken: String,
        @Header("Cookie") cookie: String,
        @Body sendMessageRequest: SendMessageRequest
    ): Call<Response<Any>>

}

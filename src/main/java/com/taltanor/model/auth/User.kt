/*
 * Gson model of the account, with every field nullable, since a reply fills only the keys it
 * sends. The snake_case and camelCase names are distinct JSON keys, so first_name and firstName
 * are separate fields that nothing here copies between.
 */
package com.taltanor.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The account as the booking service returns it. The camelCase group (firstName … country) is
 * filled only by preload-customer-details, which sends the last checkout's details under the same
 * keys CheckOutRequest uses.
 */
class User {
    /**
     * Nullable Int: a reply without id leaves null rather than 0.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("first_name")
    @Expose
    var first_name: String? = null

    @SerializedName("last_name")
    @Expose
    var last_name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    /**
     * mobile and phone are different keys: mobile comes with the account, and phone only with the
     * preloaded checkout details.
     */
    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    /**
     * A path relative to the media host, not a full URL.
     */
    @SerializedName("avatar")
    @Expose
    var avatar: String? = null

    @SerializedName("token_code")
    @Expose
    var tokenCode: String? = null

    /**
     * "activated" once approve-user has run; anything else means phone verification is pending.
     */
    @SerializedName("account_status")
    @Expose
    var accountStatus: String? = null

    @SerializedName("permissions")
    @Expose
    var permissions: Permissions? = null

    @SerializedName("firstName")
    @Expose
    var firstName: String? = null

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("postCode")
    @Expose
    var postCode: String? = null

    /**
     * The id of a Countries entry, as text.
     */
    @SerializedName("country")
    @Expose
    var country: String? = null
}

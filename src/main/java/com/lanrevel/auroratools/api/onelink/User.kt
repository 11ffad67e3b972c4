package com.lanrevel.auroratools.api.onelink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User information returned by the OneLink user info call.
 */
@JsonClass(generateAdapter = true)
data class User(

    @Json(name = "sub")
    var sub: String?,

    /**
     * Contains the user permissions.
     */
    @Json(name = "lanrevel.permissions")
    var lanreVelPermissions: String,

    @Json(name = "name")
    var name: String,

    @Json(name = "email")
    var email: String,

    @Json(name = "email_verified")
    var emailVerified: Boolean

) {

    /**
     * TRUE, if the user's permissions include the Symphony Contractor Connect app.
     */
    val isSymphonyUser: Boolean
        get() = lanreVelPermissions.
        contains("Customer.SymphonyContractorConnectApp", ignoreCase = true)

}

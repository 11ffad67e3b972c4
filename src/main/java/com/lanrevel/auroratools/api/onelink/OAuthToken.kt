package com.lanrevel.auroratools.api.onelink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Token response of the OneLink token endpoint, for both the password and the refresh_token
 * grant. It is also what OneLinkRepository saves in shared preferences.
 */
@JsonClass(generateAdapter = true)
data class OAuthToken(

    @Json(name = "access_token")
    var accessToken: String,

    @Json(name = "token_type")
    var tokenType: String,

    @Json(name = "refresh_token")
    var refreshToken: String

) {

    /**
     * Value of the Authorization header for calls made with this token, e.g. "Bearer abc123".
     */
    val authorizationHeader: String
        get() = "$tokenType $accessToken"

}

package com.lanrevel.auroratools.api.onelink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  Used to deserialize error payloads returned from failed api calls.
 */
@JsonClass(generateAdapter = true)
data class OneLinkError(
    @Json(name = "error")
    var error: String = "unknown_error",
    @Json(name = "error_description")
    var errorDescription: String? = null,
    @Json(name = "error_uri")
    var errorUri: String? = null
) {
    /**
     * Matches case-insensitively, so the default "unknown_error" code gives false.
     */
    val isInvalidGrant get() = error.equals("invalid_grant", ignoreCase = true)
}

/*
 * Fetches the literature list; Response exposes the status without throwing on HTTP errors.
 */
package com.lanrevel.auroratools.api.securesite

import retrofit2.Response
import retrofit2.http.GET

interface SecureSiteApi {
    @GET("symphony-contractor-connect.json")
    suspend fun getLitDocsAsync():Response<List<LitDoc>>
}

/*
 * Fetches the literature document list through the inherited safeApiCall, keeping a null failure
 * result as null and otherwise returning a mutable copy.
 */
package com.lanrevel.auroratools.api.securesite

import com.lanrevel.auroratools.api.BaseRepository

class SecureSiteRepository(private val api : SecureSiteApi) : BaseRepository()  {
	suspend fun getLitDocsAsync() : MutableList<LitDoc>? {
		return safeApiCall(
			call = { api.getLitDocsAsync() },
			errorMessage = "Error Fetching Literature Document Map"
		)?.toMutableList()
	}
}

package com.lanrevel.auroratools.api

import retrofit2.Response
import timber.log.Timber

open class BaseRepository {

    /**
     * Runs the call and returns its body, or null when the response is not successful (or has no
     * body). Exceptions thrown by the call, e.g. UnknownHostException, reach the caller.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>, errorMessage: String): T? {
        val response = call()
        if (response.isSuccessful) return response.body()
        Timber.d("$errorMessage: ${response.code()} ${response.message()}")
        return null
    }
}

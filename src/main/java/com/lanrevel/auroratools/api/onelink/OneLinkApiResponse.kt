/*
 * Turns a Retrofit Response or a thrown Throwable into one of four sealed results: a success with
 * a body, an empty success, a parsed OneLink error body, or a generic error message. Callers build
 * results through the companion create overloads and branch on the subtype.
 */
package com.lanrevel.auroratools.api.onelink

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 *  Wraps response from [OneLinkApi] and extracts [OneLinkError] instance if error.
 */
sealed class OneLinkApiResponse<out T> {
    companion object {
        private val moshi = Moshi.Builder()
            .build()

        private val oneLinkErrorMoshiAdapter = moshi.adapter(OneLinkError::class.java)

        /**
         * Logs the throwable to Crashlytics first, then keeps only its toString text.
         */
        fun <T> create(error: Throwable): GenericErrorResponse<T> {
            FirebaseCrashlytics.getInstance().recordException(error)
            return GenericErrorResponse(error.toString())
        }

        fun <T> create(response: Response<T>): OneLinkApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 2xx with a null body, or any 204, yields EmptyResponse; a 200 with a body
                // yields SuccessResponse.
                if (body == null || response.code() == 204) {
                    EmptyResponse()
                } else {
                    SuccessResponse(body)
                }
            } else {
                // The error body is read to a string once; if that is null or empty, the HTTP
                // reason phrase is used instead.
                val errorDetails = response.errorBody()?.string()

                if (errorDetails.isNullOrEmpty()) {
                    GenericErrorResponse(response.message() ?: "Unknown error")
                } else {
                    val error: OneLinkError? =
                        oneLinkErrorMoshiAdapter.fromJson(errorDetails)

                    // A JSON null body parses to null, which is replaced by a default OneLinkError
                    // whose error is unknown_error.
                    OneLinkErrorResponse(error ?: OneLinkError())
                }
            }
        }
    }

    /**
     * Evaluated response containing a valid payload.
     */
    data class SuccessResponse<T>(
        val body : T
    ): OneLinkApiResponse<T>()

    /**
     * Evaluated response containing no body payload.
     */
    class EmptyResponse<T> : OneLinkApiResponse<T>()

    /**
     * Evaluated response that is an error from OneLink API.
     */
    data class OneLinkErrorResponse<T>(
        val error: OneLinkError
    ): OneLinkApiResponse<T>()

    /**
     * Generic response to encapsulate non-OneLink errors.
     */
    data class GenericErrorResponse<T>(
        val errorMessage: String
    ): OneLinkApiResponse<T>()

}

package com.lanrevel.auroratools.api.onelink

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.lanrevel.auroratools.api.onelink.OneLinkApiResponse.Companion.create
import com.lanrevel.auroratools.api.onelink.OneLinkApiResponse.EmptyResponse
import com.lanrevel.auroratools.api.onelink.OneLinkApiResponse.SuccessResponse
import com.lanrevel.auroratools.common.NetworkRoutingUtils
import com.lanrevel.auroratools.exceptions.AuthRefreshGenericException
import com.lanrevel.auroratools.exceptions.AuthRefreshOneLinkException
import com.lanrevel.auroratools.exceptions.AuthRefreshUserGenericException
import com.lanrevel.auroratools.exceptions.AuthRefreshUserOneLinkException
import splitties.init.appCtx
import timber.log.Timber

class OneLinkRepository(private val api: OneLinkApi) {

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appCtx)
    private val moshi: Moshi = Moshi.Builder().build()
    private val tokenMoshiAdapter = moshi.adapter(OAuthToken::class.java)
    private val userInfoMoshiAdapter = moshi.adapter(User::class.java)

    suspend fun login(username: String, password: String): OneLinkApiResponse<OAuthToken> {
        return try {
            // Any exception from the call is turned into a response by create(ex), so callers get
            // a result instead of a thrown exception.
            create(api.login(username, password))
        } catch (ex: java.lang.Exception) {
            create(ex)
        }
    }

    /**
     * Attempt to refresh your authentication.
     *
     * Returns a [OneLinkRefreshResult]. When no token is saved, the result is a success that
     * needs no new login. When the refresh token is rejected as an invalid grant, or the user
     * is not a Symphony user, the saved token is removed and a new login is required.
     */
    suspend fun refreshAuthentication(): OneLinkRefreshResult {
        val token = getSavedOAuthToken()
        // A missing token counts as nothing to refresh, so this returns success with no login
        // required rather than a failure.
        if (token == null) {
            Timber.d("No token exists to refresh.")
            return OneLinkRefreshResult(
                autoLoginSuccess = true, 
                tokenNeedsRemovedNeedsUserLogin = false
            )
        }

        // When offline, this returns before any network call and keeps the token, so no new login
        // is forced.
        if (!NetworkRoutingUtils.isInternetConnected()) {
            Timber.d("No internet connection available for token refresh.")
            return OneLinkRefreshResult(
                autoLoginSuccess = false,
                tokenNeedsRemovedNeedsUserLogin = false
            )
        }

        val result = refreshToken(token)
        return when (result) {
            is SuccessResponse -> {
                Timber.d("$result")
                val newTokenResult = result.body
                // The refreshed token is saved before user info is fetched. If the user-info call
                // then fails, the new token stays saved while the result still reports (false,
                // false).
                this.persistOAuthToken(newTokenResult)
                val userInfoResult = getUserInfo(newTokenResult)
                when (userInfoResult) {
                    is SuccessResponse -> {
                        Timber.d("$userInfoResult")
                        persistUserInfo(userInfoResult.body)
                        // logged in but is this a contractor connect app user?
                        if (!userInfoResult.body.isSymphonyUser) {
                            // the user is valid but _not_ a symphony user... remove the
                            // token to force a new login with an acceptable user.
                            removeOAuthToken()
                            OneLinkRefreshResult(
                                autoLoginSuccess = true,
                                tokenNeedsRemovedNeedsUserLogin = true
                            )
                        } else {
                            // it was a success.
                            OneLinkRefreshResult(
                                autoLoginSuccess = true,
                                tokenNeedsRemovedNeedsUserLogin = false
                            )
                        }
                    }
                    is OneLinkApiResponse.OneLinkErrorResponse -> {
                        // failed on getting the user data we need to verify if this
                        // is a contractor connection use case.
                        Timber.d("$userInfoResult")
                        // A user-info error only reports failure. The refreshed token saved above
                        // is not removed.
                        logException(
                            AuthRefreshUserOneLinkException(
                                userInfoResult.error.toString()
                            )
                        )
                        OneLinkRefreshResult(false, false)
                    }
                    is EmptyResponse,
                    is OneLinkApiResponse.GenericErrorResponse -> {
                        // log as non fatal
                        Timber.d("$userInfoResult")
                        logException(
                            AuthRefreshUserGenericException(
                                userInfoResult.toString()
                            )
                        )
                        OneLinkRefreshResult(false, false)
                    }
                }
            }
            // Issue with refresh, check why. if the reason is invalid_grant, indicates
            // that the refresh token is invalid.
            is OneLinkApiResponse.OneLinkErrorResponse -> {
                Timber.d("OneLinkApiResponse.OneLinkErrorResponse.Refresh -> ${result.error}")
                logException(AuthRefreshOneLinkException(result.error.toString()))
                // Only an invalid grant clears the saved token and forces a new login. Any other
                // OneLink error keeps the token, so a later refresh can try again.
                if (result.error.isInvalidGrant) {
                    removeOAuthToken()
                    OneLinkRefreshResult(true, true)
                } else
                    OneLinkRefreshResult(false, false)
            }
            // General error... we can't tell what happened.
            is EmptyResponse,
            is OneLinkApiResponse.GenericErrorResponse -> {
                Timber.d("$result")
                logException(
                    AuthRefreshGenericException(
                        result.toString()
                    )
                )
                OneLinkRefreshResult(false, false)
            }
        }
    }

    /**
     * Attempts to refresh a saved token using a refresh_token grant
     *
     * @return The [OneLinkApiResponse] of the refresh call.
     */
    internal suspend fun refreshToken(token: OAuthToken): OneLinkApiResponse<OAuthToken> {
        return try {
            create(api.refreshToken(token.refreshToken))
        } catch (ex: java.lang.Exception) {
            create(ex)
        }
    }

    suspend fun getUserInfo(token: OAuthToken): OneLinkApiResponse<User> {
        return try {
            create(api.getUserInfo(token.authorizationHeader))
        } catch (ex: java.lang.Exception) {
            create(ex)
        }
    }

    /**
     * Remove any existing tokens and user information.
     */
    fun removeOAuthToken() {
        // The token and user info are removed in one edit so neither outlives the other. The last
        // save time is left in place.
        sharedPreferences.edit {
            remove(PREFS_OA_TOKEN_KEY)
            remove(PREFS_USER_INFO)
        }
    }

    /**
     * Persist the [OAuthToken] in shared preferences along with the time it was saved.
     */
    fun persistOAuthToken(token: OAuthToken) {
        sharedPreferences.edit {
            // The save time is written in the same edit as the token, so
            // millisSinceLastOAuthTokenSave always measures from the latest persisted token.
            putString(PREFS_OA_TOKEN_KEY, tokenMoshiAdapter.toJson(token))
            putLong(PREFS_LAST_OA_TOKEN_SAVE_TIME, System.currentTimeMillis())
        }
    }

    fun getSavedOAuthToken(): OAuthToken? {
        val json = sharedPreferences.getString(PREFS_OA_TOKEN_KEY, "")
        // Both a missing key and a blank stored string return null instead of being parsed.
        return if (json.isNullOrBlank()) null else tokenMoshiAdapter.fromJson(json)
    }

    fun persistUserInfo(userInfo: User) {
        sharedPreferences.edit {
            putString(PREFS_USER_INFO, userInfoMoshiAdapter.toJson(userInfo))
        }
    }

    fun getSavedUserInfo(): User? {
        val json = sharedPreferences.getString(PREFS_USER_INFO, "")
        return if (json.isNullOrBlank()) null else userInfoMoshiAdapter.fromJson(json)
    }

    /**
     * Millis since the last auth token save, or null if no save time was recorded.
     */
    val millisSinceLastOAuthTokenSave: Long?
        get() {
            val timeSaved = sharedPreferences.getLong(PREFS_LAST_OA_TOKEN_SAVE_TIME, -1)
            // -1 marks a missing save time. For example, a save at 1_000 read at 4_000 gives
            // 3_000.
            return if (timeSaved == -1L) null else ((System.currentTimeMillis() - timeSaved))
        }

    /**
     * Failures are recorded as non-fatal and not rethrown, so refreshAuthentication always returns
     * a result after logging.
     */
    private fun logException(ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    companion object {
        const val PREFS_OA_TOKEN_KEY = "pref_oa_token_key"
        const val PREFS_LAST_OA_TOKEN_SAVE_TIME = "prefs_last_oa_token_save_time"
        const val PREFS_USER_INFO = "prefs_user_info"
    }
}

/*
 * Keeps the login screen's authentication state and drives sign-in, sign-out and token refresh
 * against the OneLink repository. At construction the state comes from whether a saved token
 * exists. doLogin then runs a login call followed by a user lookup on the IO dispatcher, and keeps
 * the token only when the user is flagged isSymphonyUser. Connectivity changes may trigger a
 * background refresh, and an exceeded grace period forces sign-out. oneLinkRefreshStatus is shared
 * mutable state written by every refresh and login path, and all state updates use postValue
 * because they run off the main thread.
 */
package com.lanrevel.auroratools.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkApiResponse
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.api.onelink.User
import com.lanrevel.auroratools.data.InternetConnectivityLiveData
import com.lanrevel.auroratools.exceptions.AuthLoginGenericException
import com.lanrevel.auroratools.exceptions.AuthLoginOneLinkException
import com.lanrevel.auroratools.exceptions.AuthLoginUserGenericException
import com.lanrevel.auroratools.exceptions.AuthLoginUserOneLinkException
import com.lanrevel.auroratools.exceptions.AuthRefreshGracePeriodExceededException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the login view.  Orchestrates business logic
 * and lifecycle events around authentication
 */
class LoginViewModel (
    application: Application
) : AndroidViewModel(application){
    //the source of truth
    internal val oneLinkRepository = OneLinkRepository(OneLinkApiFactory.oneLinkApi)
    /**
     * Every successful login or refresh calls setStatusSuccess on this object, and
     * authenticationRefreshStatus reads its currentState to decide whether to sign out.
     */
    internal val oneLinkRefreshStatus = OneLinkRefreshStatus()

    /**
     * Dropping repeated equal connectivity values keeps an unchanged connection from restarting
     * the refresh block below.
     */
    val internetConnectivityLiveData = InternetConnectivityLiveData
        .let { Transformations.distinctUntilChanged(it) }

    /**
     * switchMap starts a new liveData block on each connectivity change and cancels the previous
     * one, so only the latest online or offline value drives a refresh.
     */
    val authenticationRefreshStatus =
        internetConnectivityLiveData.switchMap { isInternetConnected ->
        liveData(Dispatchers.IO) {

            // The refresh runs only when online and when the status reports failing
            // authentication. When offline, the block goes straight to the grace-period check.
            if (isInternetConnected && oneLinkRefreshStatus.shouldShowAuthFailingNotification) {
                emit(AuthRefreshState.Loading)

                with(oneLinkRepository.refreshAuthentication()) {
                    if (this.autoLoginSuccess) {
                        oneLinkRefreshStatus.setStatusSuccess()
                    }
                }
            }

            //sign out once the refresh grace period has run out
            if (oneLinkRefreshStatus.currentState == OneLinkRefreshStatus.State.GRACE_PERIOD_EXCEEDED) {
                logException(AuthRefreshGracePeriodExceededException())
                // doSignOut posts its state with postValue, so it can be called from this IO
                // coroutine.
                doSignOut()
            }

            // This is emitted on every path, including after a sign-out, and carries the same
            // mutable status object each time.
            emit(AuthRefreshState.Success(oneLinkRefreshStatus))
        }
    }.let { Transformations.distinctUntilChanged(it) }

    /**
     * The token is not validated here, so any saved token at all counts as AUTHENTICATED. This
     * initializer reads oneLinkRepository, so it must stay below that property's declaration.
     */
    private val _authenticationState = MutableLiveData<AuthenticationState>().apply {
        value = if (getSavedOAuthToken() == null) {
            AuthenticationState.UNAUTHENTICATED
        } else {
            AuthenticationState.AUTHENTICATED
        }
    }
    val authenticationState: LiveData<AuthenticationState> = _authenticationState

    /**
     * LiveEvent hands each posted message to observers as a one-off event rather than a sticky
     * value.
     */
    private val _genericError = LiveEvent<String>()
    val genericError: LiveData<String> = _genericError

    fun doLogin(username: String, password: String) = viewModelScope.launch(Dispatchers.IO) {
        val oneLinkAuth = oneLinkRepository.login(username, password)
        var oAuthToken: OAuthToken? = null
        // Only GenericErrorResponse shows a message to the user. EmptyResponse and
        // OneLinkErrorResponse just leave oAuthToken null.
        when(oneLinkAuth){
            is OneLinkApiResponse.EmptyResponse -> {}
            is OneLinkApiResponse.GenericErrorResponse -> {
                Timber.d("OneLinkApiResponse.GenericErrorResponse.Auth -> ${oneLinkAuth.errorMessage}")
                logException(AuthLoginGenericException(oneLinkAuth.errorMessage))
                _genericError.postValue(oneLinkAuth.errorMessage)}
            is OneLinkApiResponse.OneLinkErrorResponse -> {
                Timber.d("OneLinkApiResponse.OneLinkErrorResponse.Auth -> ${oneLinkAuth.error.errorDescription}")
                logException(AuthLoginOneLinkException(oneLinkAuth.error.errorDescription))
            }
            is OneLinkApiResponse.SuccessResponse -> {
                oAuthToken = oneLinkAuth.body

                Timber.d("OneLinkApiResponse.SuccessResponse.Auth")
            }
        }

        // Any non-success login response ends up here, clears any stored token and reports
        // INVALID_AUTHENTICATION without calling the user lookup.
        if (oAuthToken == null) {
            //make sure no existing auth
            oneLinkRepository.removeOAuthToken()
            _authenticationState.postValue(AuthenticationState.INVALID_AUTHENTICATION)

            return@launch
        }

        val oneLinkUser: OneLinkApiResponse<User> = oneLinkRepository.getUserInfo(oAuthToken)

        // Only a successful lookup can yield true. Every failure branch logs its error and falls
        // through as false, which rejects the login.
        val isSymphonyUser: Boolean = when(oneLinkUser){
            is OneLinkApiResponse.EmptyResponse -> {
                logException(AuthLoginUserGenericException("EmptyResponse"))
                false
            }
            is OneLinkApiResponse.GenericErrorResponse -> {
                Timber.d("OneLinkApiResponse.GenericErrorResponse.User -> ${oneLinkUser.errorMessage}")
                logException(AuthLoginUserGenericException(oneLinkUser.errorMessage))
                _genericError.postValue(oneLinkUser.errorMessage)
                false
            }
            is OneLinkApiResponse.OneLinkErrorResponse -> {
                Timber.d("OneLinkApiResponse.OneLinkErrorResponse.User -> ${oneLinkUser.error.errorDescription}")
                logException(AuthLoginUserOneLinkException(oneLinkUser.error.errorDescription))
                false
            }
            is OneLinkApiResponse.SuccessResponse -> {
                val user = oneLinkUser.body
                // The user info is persisted before the isSymphonyUser check, so it is kept even
                // when the login is then rejected.
                oneLinkRepository.persistUserInfo(user)

                //set crash data with the user's sub as the identifier
                FirebaseCrashlytics.getInstance().setUserId(user.sub ?: "")

                Timber.d("OneLinkApiResponse.SuccessResponse.User -> $user")
                user.isSymphonyUser
            }
        }

        val authentication: AuthenticationState = if (isSymphonyUser) {
            // This is the only place the login token is saved, and it happens only after the user
            // check passes.
            persistOAuthToken(oAuthToken)
            oneLinkRefreshStatus.setStatusSuccess()
            AuthenticationState.AUTHENTICATED
        } else {
            oneLinkRepository.removeOAuthToken()
            // The crash-report user id set above is cleared again for a rejected user.
            FirebaseCrashlytics.getInstance().setUserId("")
            AuthenticationState.INVALID_AUTHENTICATION
        }

        _authenticationState.postValue(authentication)
    }

    /**
     * The emitted value acts as a done flag: false while working, then true once the refresh
     * attempt finishes, whether it succeeded or not.
     */
    fun doUserInitAuthRefresh(): LiveData<Boolean> = liveData(Dispatchers.IO) {
        emit(false)

        with(oneLinkRepository.refreshAuthentication()) {
            if (this.autoLoginSuccess) {
                oneLinkRefreshStatus.setStatusSuccess()
            }
        }

        emit(true)
    }

    /**
     * Unlike doSignOut, this leaves any stored token in place and only changes the observed state.
     */
    fun refuseAuthentication() {
        _authenticationState.postValue(AuthenticationState.UNAUTHENTICATED)
    }

    fun doSignOut() {
        oneLinkRepository.removeOAuthToken()
        _authenticationState.postValue(AuthenticationState.UNAUTHENTICATED)
    }

    private fun persistOAuthToken(oAuthToken: OAuthToken) {
        oneLinkRepository.persistOAuthToken(oAuthToken)
    }

    private fun getSavedOAuthToken(): OAuthToken? {
        return oneLinkRepository.getSavedOAuthToken()
    }

    /**
     * simple wrapper to use Firebase Crashlytics
     */
    internal fun logException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}

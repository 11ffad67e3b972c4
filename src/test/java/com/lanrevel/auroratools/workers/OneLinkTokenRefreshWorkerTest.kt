package com.lanrevel.auroratools.workers

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkApiResponse
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.ui.login.AuthRefreshState
import com.lanrevel.auroratools.ui.login.AuthenticationState
import com.lanrevel.auroratools.ui.login.LoginViewModel
import com.lanrevel.auroratools.ui.login.SignInStandInRule
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.TECH_PASSWORD
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.TECH_USER
import com.lanrevel.auroratools.waitFor
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The background token refresh, its "auth revoked" notice and the grace period, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class OneLinkTokenRefreshWorkerTest {

    @get:Rule
    val standIn = SignInStandInRule()

    /**
     * A new repository is built on every access over the shared API, so tokens saved through one
     * instance are read through another.
     */
    private val repository get() = OneLinkRepository(OneLinkApiFactory.oneLinkApi)

    /** Signs the technician in with the password grant and saves the token, as login does. */
    private fun signedIn(): OAuthToken = runBlocking {
        val token = (repository.login(TECH_USER, TECH_PASSWORD) as OneLinkApiResponse.SuccessResponse).body
        repository.persistOAuthToken(token)
        token
    }

    private fun runWorker(): Result {
        // One single-thread executor serves as the worker's background executor and, wrapped, as
        // its task executor. It is shut down once doWork returns.
        val executor = Executors.newSingleThreadExecutor()
        // The arguments are a fresh id, empty input data, no tags, default runtime extras and run
        // attempt 0.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            object : ProgressUpdater {
                // Progress and foreground updates are not supported here; any call to them throws.
                override fun updateProgress(context: Context, id: UUID, data: Data): ListenableFuture<Void> =
                    throw UnsupportedOperationException()
            },
            object : ForegroundUpdater {
                override fun setForegroundAsync(context: Context, id: UUID, foregroundInfo: ForegroundInfo): ListenableFuture<Void> =
                    throw UnsupportedOperationException()
            })
        // doWork is called under runBlocking, so the test gets its Result directly.
        return runBlocking { OneLinkTokenRefreshWorker(standIn.app, params).doWork() }.also { executor.shutdown() }
    }

    @Test
    fun theWorkerRefreshesTheSavedToken() {
        val old = signedIn()
        assertEquals(Result.success(), runWorker())
        val saved = repository.getSavedOAuthToken()!!
        // Both the access token and the refresh token must change, so the refresh really replaced
        // the saved token.
        assertNotEquals(old.accessToken, saved.accessToken)
        assertNotEquals(old.refreshToken, saved.refreshToken)
        // The new token is good for the user info; the stand-in took the old refresh token back.
        assertTrue(runBlocking { repository.getUserInfo(saved) } is OneLinkApiResponse.SuccessResponse)
        assertTrue(runBlocking { repository.refreshToken(old) }.let {
            it is OneLinkApiResponse.OneLinkErrorResponse && it.error.isInvalidGrant
        })
        assertEquals(OneLinkRefreshStatus.State.OK, OneLinkRefreshStatus().currentState)
    }

    @Test
    fun aRevokedSignInIsRemovedAndTheUserIsToldToSignInAgain() {
        // The token is revoked at the service after it is saved, so the worker's refresh is
        // refused. The worker's Result is not checked here.
        standIn.signIn.revokeRefreshToken(signedIn().refreshToken)
        runWorker()
        assertNull(repository.getSavedOAuthToken())
        val notification = shadowOf(standIn.app.getSystemService(NotificationManager::class.java))
            .getNotification(OneLinkTokenRefreshWorker.NOTIFICATION_AUTH_REVOKED_ID)
        assertNotNull(notification)
        assertEquals(standIn.app.getString(R.string.notification_auth_revoked_title),
            shadowOf(notification).contentTitle.toString())
        // Tapping it opens the login screen (the deep link ids NavDeepLinkBuilder writes).
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The ids are the navigation graph and then the login destination, as NavDeepLinkBuilder
        // stores them in the intent extra.
        assertArrayEquals(intArrayOf(R.id.main_aurora_navigation, R.id.login_dest),
            intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds"))
    }

    @Test
    fun whenRefreshKeepsFailingTheUserIsSignedOutAfterTheGracePeriod() {
        signedIn()
        // The last good refresh was four days ago and the token service keeps failing.
        PreferenceManager.getDefaultSharedPreferences(standIn.app).edit()
            .putLong(OneLinkRepository.PREFS_LAST_OA_TOKEN_SAVE_TIME, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
            .commit()
        // From here on the token service fails every refresh.
        standIn.signIn.setUnavailable(true)
        assertEquals(Result.failure(), runWorker())
        val status = OneLinkRefreshStatus()
        assertEquals(OneLinkRefreshStatus.State.DISPLAY_GRACE_PERIOD_NOTIFICATION, status.currentState)
        // The worker keeps the saved token even though the refresh failed.
        assertNotNull(repository.getSavedOAuthToken())

        // The app tells the user (MainActivity), which starts the 72-hour grace period; here that
        // was 73 hours ago, and refreshing still fails.
        status.notifiedUserFailingTimeMs = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(73)
        assertEquals(Result.failure(), runWorker())
        // Even past the grace period the worker keeps the token; the removal comes later, through
        // LoginViewModel.
        assertNotNull(repository.getSavedOAuthToken())

        // Once the app checks the refresh status again, it signs out.
        val loginViewModel = LoginViewModel(standIn.app)
        assertEquals(AuthenticationState.AUTHENTICATED, loginViewModel.authenticationState.value)
        // The empty observer keeps the refresh status LiveData active, so the check behind it
        // runs. It is removed again after the sign-out.
        val observer = Observer<AuthRefreshState> { }
        loginViewModel.authenticationRefreshStatus.observeForever(observer)
        // The sign-out comes from the refresh check, not from this thread, so the test polls for
        // UNAUTHENTICATED and then checks the saved token is gone.
        waitFor("the sign-out", stepMs = 0) { loginViewModel.authenticationState.value == AuthenticationState.UNAUTHENTICATED }
        loginViewModel.authenticationRefreshStatus.removeObserver(observer)
        assertNull(repository.getSavedOAuthToken())
    }
}

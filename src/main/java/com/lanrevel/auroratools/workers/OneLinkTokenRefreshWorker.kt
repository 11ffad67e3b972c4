/*
 * Refreshes the OneLink authentication and reports failures that last too long. doWork tags crash
 * reports with the saved user's ID and asks OneLinkRepository to refresh. When the result says the
 * token must be removed, it posts a notification that opens the login screen. When automatic login
 * fails, it checks how long ago a token was last saved; past LAST_REFRESH_LOGOUT_TIME_DAYS it
 * records that moment in OneLinkRefreshStatus and sends one Crashlytics exception. A successful
 * refresh marks the status as good; any exception is reported and ends the run as a failure.
 */
package com.lanrevel.auroratools.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshResult
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.exceptions.AuthRefreshMaxFailExceededException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import splitties.init.appCtx
import splitties.systemservices.notificationManager
import timber.log.Timber

/**
 * Worker to ensure the OneLink auth tokens stay up to date.
 */
class OneLinkTokenRefreshWorker (context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    private val oneLinkRepository: OneLinkRepository = OneLinkRepository(OneLinkApiFactory.oneLinkApi)
    /**
     * Holds maxFailuresExceededTimeMs, which doWork uses as a one-time flag for the long-failure
     * report; it is marked good after a successful refresh.
     */
    private val oneLinkRefreshStatus = OneLinkRefreshStatus()

    override suspend fun doWork(): Result = coroutineScope {
        setCrashlyticsUserId()

        try {
            val oneLinkRefreshResult: OneLinkRefreshResult =
                oneLinkRepository.refreshAuthentication()

            // This check is independent of autoLoginSuccess: the notification is shown and the
            // check below still runs.
            if (oneLinkRefreshResult.tokenNeedsRemovedNeedsUserLogin) {
                displayAuthRevokedNotification()
            }

            if (!oneLinkRefreshResult.autoLoginSuccess) {
                //Check to see how much time has elapsed since the last successful refresh.
                val millisSinceLastTokenSave = oneLinkRepository.millisSinceLastOAuthTokenSave
                    ?: return@coroutineScope Result.failure()

                Timber.d("millisSinceLastTokenSave -> $millisSinceLastTokenSave")

                //If it has been more than 3 days since the last refresh, and we have not set the
                //flag yet, set it and record a crash report
                if ((oneLinkRefreshStatus.maxFailuresExceededTimeMs == null)
                    && (millisSinceLastTokenSave > TimeUnit.DAYS.toMillis(LAST_REFRESH_LOGOUT_TIME_DAYS))) {
                        Timber.d("Setting isAuthRefreshFailMaxExceeded due to extended time without refresh.")
                        oneLinkRefreshStatus.maxFailuresExceededTimeMs = System.currentTimeMillis()
                        val e = AuthRefreshMaxFailExceededException()
                        FirebaseCrashlytics.getInstance().recordException(e)
                }

                // Failure is returned whether or not the report was sent.
                return@coroutineScope Result.failure()
            }

            //Indicate that the current status is good.
            oneLinkRefreshStatus.setStatusSuccess()

            Result.success()
        } catch (e: Exception) {
            // Any exception from the refresh or the checks above is recorded and turned into a
            // failure result instead of being rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure()
        }
    }

    private fun displayAuthRevokedNotification() {
        // Deep link to the login destination of the main navigation graph; tapping the
        // notification opens it.
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.main_aurora_navigation)
            .setDestination(R.id.login_dest)
            .createPendingIntent()

        val title = appCtx.resources.getString(R.string.notification_auth_revoked_title)
        val content = appCtx.resources.getString(R.string.notification_auth_revoked_content)
        // The expanded text is built by passing the short content string into the format resource.
        val contentBig = appCtx.resources.getString(
            R.string.notification_auth_revoked_content_big_sub, content)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        // setAutoCancel removes the notification when it is tapped. Posting again under
        // NOTIFICATION_AUTH_REVOKED_ID replaces the earlier notification instead of adding
        // another.
        val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_AUTH_REVOKED_CHANNEL_ID)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentBig))
            .setSmallIcon(R.drawable.ic_wfi_aidtool)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        //Send the notification
        notificationManager.notify(NOTIFICATION_AUTH_REVOKED_ID, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // High importance, unlike the low-importance preload channel, so that the revocation
        // notice is shown prominently.
        val channel = NotificationChannel(
            NOTIFICATION_AUTH_REVOKED_CHANNEL_ID,
            NOTIFICATION_AUTH_REVOKED_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = appCtx.resources.getString(R.string.notification_channel_auth_revoked)
        // Register the channel with the system
        notificationManager.createNotificationChannel(channel)
    }

    private fun setCrashlyticsUserId() {
        try {
            //To know which user is getting a crash, set the ID
            val userId = oneLinkRepository.getSavedUserInfo()?.sub ?: ""
            FirebaseCrashlytics.getInstance().setUserId(userId)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        const val NOTIFICATION_AUTH_REVOKED_ID = 200
        const val NOTIFICATION_AUTH_REVOKED_CHANNEL_ID = "notification_refresh_auth_revoked"
        const val NOTIFICATION_AUTH_REVOKED_CHANNEL_NAME = "Logout Event"
        const val TAG_WORK_NAME = "OneLinkTokenRefreshWorker"
        const val UNIQUE_WORK_NAME = "OneLinkTokenRefreshWorkerUnique"

        const val LAST_REFRESH_LOGOUT_TIME_DAYS = 3L //3 days
    }
}

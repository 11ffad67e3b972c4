/*
 * Builds, posts and cancels the ongoing notification shown while a direct Wi-Fi link to the
 * contractor device is active. The intents and the builder are created once, on first use of the
 * object, from the application context. Tapping the notification reopens the app's launch
 * activity, and the Disconnect action sends a broadcast to AwlAidToolDisconnectReceiver carrying
 * the notification id so that receiver can cancel it. On Android O and later,
 * createNotificationChannel must run before anything is posted, because the builder targets
 * channelId. AccConnectionService reuses the same builder and id for its foreground notification.
 */
package com.lanrevel.auroratools.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.receivers.AwlAidToolDisconnectReceiver

import splitties.init.appCtx
import splitties.systemservices.notificationManager

@Suppress("unused")
object AwlAidToolConnectedNotification {
    /**
     * The launch intent gets NEW_TASK because it is started from outside an activity;
     * RESET_TASK_IF_NEEDED brings an existing task forward as a launcher tap would.
     */
    private val resumeAppIntent: Intent? = appCtx.packageManager?.getLaunchIntentForPackage(appCtx.packageName)
        ?.setPackage(null)
        ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    private val resumeAppIntentPendingIntent: PendingIntent = PendingIntent.getActivity(appCtx, 0, resumeAppIntent, PendingIntent.FLAG_IMMUTABLE)

    private val channelId = "auroratools_acc_wifi_connection"
    private val channelName = "Aurora Contractor Connect Connection"

    /**
     * The notification id travels as an extra so the receiver can cancel exactly this
     * notification.
     */
    private val disconnectIntent = Intent(appCtx, AwlAidToolDisconnectReceiver::class.java)
        .setAction(
            "ACTION_DISCONNECT"
        )
        .putExtra("EXTRA_NOTIFICATION_ID", notificationId)
    /**
     * CANCEL_CURRENT replaces any earlier broadcast PendingIntent with request code 0, so the
     * extras always match this intent.
     */
    private val disconnectPendingIntent =
        PendingIntent.getBroadcast(appCtx, 0, disconnectIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /**
     * The builder is shared, not rebuilt per post. It is ongoing so the user cannot swipe it away,
     * and setDefaults(0) turns off the default sound, vibration and lights.
     */
    val notificationBuilder = NotificationCompat.Builder(appCtx, channelId)
        .setSmallIcon(R.drawable.ic_wfi_aidtool)
        .setContentTitle("Aurora Contractor Connect Wi-Fi Connected")
        .setContentText("A direct Wi-Fi connection to the Aurora Contractor Connect is active.")
        .setStyle(
            NotificationCompat.BigTextStyle().bigText("A direct Wi-Fi connection to the Aurora Contractor Connect is active. Your mobile device will use cellular data for any network communications outside the Symphony Contractor Connect app.")
        )
        .setDefaults(0)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setOngoing(true)
        .setContentIntent(resumeAppIntentPendingIntent)
        .addAction(
            NotificationCompat.Action.Builder(
                R.drawable.ic_wfi_times_circle_light,
                "Disconnect",
                disconnectPendingIntent
            ).build()
        )

    /**
     * One id serves posting, cancelling, the foreground service and the disconnect extra.
     */
    const val notificationId = 1

    /**
     * The importance only takes effect the first time the channel is created; recreating an
     * existing channel keeps its importance. Below O this does nothing.
     */
    fun createNotificationChannel(importance: Int) {
        if (SDK_INT >= Build.VERSION_CODES.O) {

            val newChannel = NotificationChannel(
                channelId, channelName,
                importance
            ).apply {
                description = appCtx.resources.getString(R.string.channel_description)
            }

            notificationManager.createNotificationChannel(newChannel)

        }
    }

    fun updateNotification(
        isConnected: Boolean
    ) {
        // When disconnected, the notification is cancelled and nothing is posted.
        if (!isConnected) {
            with(NotificationManagerCompat.from(appCtx)) {
                cancel(notificationId)
            }
            return
        }

        // Skip posting if the notification is already showing
        if (SDK_INT >= Build.VERSION_CODES.M) {
            // activeNotifications lists only this app's notifications and exists from M onward, so
            // older versions always repost.
            notificationManager.activeNotifications.forEach {
                if (it.id == notificationId) {
                    return
                }
            }
        }

        NotificationManagerCompat.from(appCtx).notify(
            notificationId,
            notificationBuilder.build()
        )
    }
}

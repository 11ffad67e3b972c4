/*
 * Handles the notification's Disconnect action. If a non-blank saved BSSID exists, it asks
 * WifiUtils to disconnect it as a PAIRED_ACC device. It then cancels the notification whose id
 * came with the intent and logs the action.
 */
package com.lanrevel.auroratools.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.WifiDeviceType

import timber.log.Timber

class AwlAidToolDisconnectReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = PrefUtils.aidLinkBssid?.let {
        if (it.isNotBlank()) {
            WifiUtils.disconnectFromWifiNetwork(it, WifiDeviceType.PAIRED_ACC)
        }
    }.let {
        NotificationManagerCompat.from(context)
            .cancel(intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1))

        Timber.d(
            "Action: ${intent.action}\n" + "URI: ${intent.toUri(Intent.URI_INTENT_SCHEME)}\n"
        )
    }
}

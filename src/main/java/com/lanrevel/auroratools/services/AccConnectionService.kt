/*
 * Keeps a foreground service running for as long as the shared Wi-Fi connectivity LiveData reports
 * a connected PAIRED_ACC device. onCreate starts observing the deduplicated connection stream and
 * promotes the service to foreground with the shared connection notification. The observer stops
 * the service as soon as the state is anything else, and onDestroy removes the observer. Bound
 * clients reach the instance through WifiConnectionServiceBinder.
 */
package com.lanrevel.auroratools.services

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder

import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged

import com.lanrevel.auroratools.data.AccAwlWifiConnectionModel
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.WifiDeviceType
import com.lanrevel.auroratools.notifications.AwlAidToolConnectedNotification

class AccConnectionService : Service() {

    inner class WifiConnectionServiceBinder : Binder() {
        val service: AccConnectionService
            get() {
                // Return this service instance so clients can call public methods
                return this@AccConnectionService
            }
    }

    private val wifiConnectionServiceBinder = WifiConnectionServiceBinder()

    /**
     * For example, connected with PAIRED_ACC keeps the service running. Connected with another
     * device type, or not connected at all, stops it.
     */
    private val accConnectionObserver = Observer<AccAwlWifiConnectionModel> {
        if (!(it.isConnected && it.deviceType == WifiDeviceType.PAIRED_ACC)) {
            stopSelf()
        }
    }

    /**
     * distinctUntilChanged drops repeated equal values, so the observer runs only when the model
     * changes.
     */
    private val accConnection = AccAwlWifiConnectivityLiveData.distinctUntilChanged()

    override fun onBind(intent: Intent): IBinder = wifiConnectionServiceBinder


    override fun onCreate() {
        super.onCreate()
        // observeForever has no lifecycle owner, so the observer stays attached until the
        // removeObserver call in onDestroy.
        accConnection.observeForever(accConnectionObserver)

        // From Q onward, startForeground also takes a service type, and location is declared here.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                AwlAidToolConnectedNotification.notificationId,
                createNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(
                AwlAidToolConnectedNotification.notificationId,
                createNotification()
            )
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, and onCreate then
     * subscribes again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        super.onDestroy()
        accConnection.removeObserver(accConnectionObserver)
    }

    private fun createNotification(): Notification {
        AwlAidToolConnectedNotification.createNotificationChannel(NotificationManager.IMPORTANCE_DEFAULT)
        // The channel is created first so the notification has a channel on O and later.
        // setOnlyAlertOnce modifies the shared builder, so later posts from updateNotification
        // also alert only once.
        return AwlAidToolConnectedNotification.notificationBuilder.setOnlyAlertOnce(true).build()
    }
}

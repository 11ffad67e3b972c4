/*
 * Tests the "connected" foreground notification of AccConnectionService and its Disconnect action.
 * The test first joins the paired access point and grants the network request, idling the main
 * looper so the connection settles. Only then does it create and start the service through
 * Robolectric. Sending the notification's single action should drop the network request, mark
 * AccAwlWifiConnectivityLiveData as disconnected and make the service stop itself.
 */
package com.lanrevel.auroratools.services

import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.WifiDeviceType
import com.lanrevel.auroratools.ui.statusdialog.AccWifiHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The background link: the "ACC connected" notification of the connection service and its Disconnect action. */
@RunWith(RobolectricTestRunner::class)
class AccConnectionServiceTest {

    @get:Rule
    val standIn = PairedStandIn()

    /**
     * Runs every task posted to the paused main looper. Connectivity callbacks and the service's
     * own posts reach the test only through this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun notificationDisconnectsTheAcc() {
        WifiUtils.connectBssidWifi(PairedStandIn.ACC_BSSID, WifiDeviceType.PAIRED_ACC)
        AccWifiHost.grantNetworkRequest(standIn.wifi)
        idle()
        // create() is followed by startCommand with flags 0 and start id 1, as the system would
        // start the service.
        val controller = Robolectric.buildService(AccConnectionService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        idle()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Aurora Contractor Connect Wi-Fi Connected", NotificationCompat.getContentTitle(notification))
        assertEquals("auroratools_acc_wifi_connection", notification.channelId)
        val app = RuntimeEnvironment.getApplication()
        // A foreground notification needs its channel registered, so the channel id has to resolve
        // in NotificationManager.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
        assertFalse(shadowOf(service).isStoppedBySelf)

        // single() also asserts that the notification carries exactly one action.
        val disconnect = notification.actions.single()
        assertEquals("Disconnect", disconnect.title)
        // The action is a PendingIntent. Sending it only queues the delivery, and the idle that
        // follows runs it.
        disconnect.actionIntent.send()
        idle()

        assertFalse(AccWifiHost.isNetworkRequested())
        assertFalse(AccAwlWifiConnectivityLiveData.value!!.isConnected)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Destroying the controller ends the service's lifecycle within this test.
        controller.destroy()
    }
}

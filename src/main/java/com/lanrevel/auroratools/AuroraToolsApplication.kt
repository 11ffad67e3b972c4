package com.lanrevel.auroratools

import android.app.Application
import android.app.NotificationManager
import android.net.wifi.WifiManager
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrevel.auroratools.notifications.AwlAidToolConnectedNotification
import io.noties.markwon.Markwon
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.file.FileSchemeHandler
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import splitties.init.appCtx
import splitties.init.injectAsAppCtx
import timber.log.Timber

class AuroraToolsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Log output in debug builds only (once per process).
        if (BuildConfig.DEBUG && Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // appCtx, which the notifications use, is set here too where App Startup does not run first.
        injectAsAppCtx()
        AwlAidToolConnectedNotification.createNotificationChannel(NotificationManager.IMPORTANCE_DEFAULT)
    }

    /**
     * A fresh builder for the ACC/AWL on each access (callers add path segments and queries to it).
     * The setting "acc_base_url" names the device; without it the device is the gateway of the
     * Wi-Fi network the phone has joined, i.e. the ACC/AWL's own access point.
     */
    val accHttpUrlBuilder: HttpUrl.Builder
        get() {
            val url = PreferenceManager.getDefaultSharedPreferences(this).getString(PREF_ACC_BASE_URL, null)
                ?: "http://${wifiGatewayAddress()}/"
            return url.toHttpUrl().newBuilder()
        }

    @Suppress("DEPRECATION")
    private fun wifiGatewayAddress(): String {
        val gateway = (getSystemService(WIFI_SERVICE) as WifiManager).dhcpInfo.gateway
        return (0..3).joinToString(".") { ((gateway shr (it * 8)) and 0xff).toString() }
    }

    companion object {
        const val PREF_ACC_BASE_URL = "acc_base_url"

        val markwonDefault: Markwon by lazy {
            Markwon.builder(appCtx)
                .usePlugin(ImagesPlugin.create { it.addSchemeHandler(FileSchemeHandler.createWithAssets(appCtx)) })
                .build()
        }

        val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appCtx) }
    }
}

package com.lanrevel.auroratools.ui.login

import SignInStandIn
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.common.PrefUtils
import java.nio.file.Path
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The sign-in stand-in on 127.0.0.1 with the users of stubs/signin-users.txt, the app's OneLink
 * base URL pointed at it, and the phone online. Use as a JUnit rule in a Robolectric test.
 */
class SignInStandInRule : ExternalResource() {
    lateinit var signIn: SignInStandIn
        private set
    lateinit var app: AuroraToolsApplication
        private set

    override fun before() {
        app = TestHost.start()
        signIn = SignInStandIn(Path.of("stubs/signin-users.txt"))
        prefUtilsPreferences.edit().putString(PrefUtils.PREF_ONELINK_BASE_URL, signIn.baseUrl() + "/").commit()
        // Online: the default network has validated internet access.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    override fun after() = signIn.stop()

    companion object {
        /** stubs/signin-users.txt: a technician with the app's permission ... */
        const val TECH_USER = "tech"
        const val TECH_PASSWORD = "aurora-tech-1"
        const val TECH_NAME = "Tess Technician"
        /** ... and a homeowner without it. */
        const val OWNER_USER = "owner"
        const val OWNER_PASSWORD = "aurora-owner-1"

        /** PrefUtils keeps the preferences of the first application of the test process. */
        val prefUtilsPreferences: SharedPreferences
            get() = PrefUtils::class.java.getDeclaredField("sharedPreferences")
                .apply { isAccessible = true }.get(null) as SharedPreferences
    }
}

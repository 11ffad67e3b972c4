package com.lanrevel.auroratools

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app starts from its launcher intent, and its drawer reaches each top-level menu. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var app: AuroraToolsApplication
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller!!.get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun signIn() = OneLinkRepository(OneLinkApiFactory.oneLinkApi)
        .persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))

    @Test
    fun signedOutTheAppStartsAtLoginOverHome() {
        val nav = launch().navController
        assertEquals(R.id.login_dest, nav.currentDestination?.id)
        nav.popBackStack()
        assertEquals(R.id.home_dest, nav.currentDestination?.id)
    }

    @Test
    fun signedInTheAppStartsAtHome() {
        signIn()
        assertEquals(R.id.home_dest, launch().navController.currentDestination?.id)
    }

    @Test
    fun eachDrawerEntryOpensItsDestination() {
        signIn()
        val activity = launch()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        assertTrue(menu.size() > 1)
        for (i in menu.size() - 1 downTo 0) {
            val item = menu.getItem(i)
            assertTrue(menu.performIdentifierAction(item.itemId, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(item.title.toString(), item.itemId, activity.navController.currentDestination?.id)
        }
    }
}

/*
 * Robolectric tests that launch MainActivity from the package's launcher intent and read the
 * NavHostFragment's controller to check where navigation lands. setUp runs TestHost.start before
 * each test, so providers and WorkManager are rebuilt on that test's application. launch keeps the
 * ActivityController so that tearDown can pause, stop and destroy the activity. Signed-in state
 * comes from a token persisted by signIn before launch. After each menu action the main looper is
 * idled, so the navigation it posts has run before the destination is read.
 */
package com.lanrevel.auroratools

import android.os.Looper
import android.widget.Button
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.ui.login.SignInStandInRule
import com.lanrevel.auroratools.ui.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app starts from its launcher intent, its drawer reaches each top-level menu and its toolbar
 * the connection status; signing out brings up login again (against the sign-in stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val signInStandIn = SignInStandInRule()

    private lateinit var app: AuroraToolsApplication
    /**
     * Stays null until launch runs, so tearDown skips tests that never launched.
     */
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
        // Idling lets posted start-up work, such as the first navigation, finish before the caller
        // reads the destination.
        return controller!!.get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * A persisted token makes a following launch start at home, as signedInTheAppStartsAtHome
     * checks, so this must be called before launch.
     */
    private fun signIn() = OneLinkRepository(OneLinkApiFactory.oneLinkApi)
        .persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))

    @Test
    fun signedOutTheAppStartsAtLoginOverHome() {
        val nav = launch().navController
        assertEquals(R.id.login_dest, nav.currentDestination?.id)
        // Login sits on top of home, so popping it leaves home current.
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
        // Requiring more than one item keeps the loop from passing on an empty or single-entry
        // menu.
        assertTrue(menu.size() > 1)
        // Walks the menu from last item to first and expects each item's id to equal its
        // destination id. The item's title is shown if the assertion fails.
        for (i in menu.size() - 1 downTo 0) {
            val item = menu.getItem(i)
            assertTrue(menu.performIdentifierAction(item.itemId, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(item.title.toString(), item.itemId, activity.navController.currentDestination?.id)
        }
    }

    @Test
    fun theToolbarOpensTheConnectionStatusFromHome() {
        signIn()
        val activity = launch()
        val menu = activity.findViewById<MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.status_dialog_dest).isVisible)
        assertTrue(menu.performIdentifierAction(R.id.status_dialog_dest, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.status_dialog_dest, activity.navController.currentDestination?.id)
    }

    @Test
    fun signingOutBringsUpLoginAndSigningInAgainPopsBack() {
        signIn()
        val activity = launch()
        // Settings is opened from the drawer. Its fragment then becomes the nav host's primary
        // navigation fragment, which holds the log-out preference.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.settings_dest, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment)
            .findPreference<Preference>("log_out_action")!!.performClick()
        // Polls on Robolectric's clock instead of idling once, until login is current and its
        // button is in the view tree.
        waitFor("login") { activity.navController.currentDestination?.id == R.id.login_dest && activity.findViewById<Button>(R.id.loginButton) != null }

        activity.findViewById<TextInputEditText>(R.id.loginEmailInput).setText(SignInStandInRule.TECH_USER)
        activity.findViewById<TextInputEditText>(R.id.loginPasswordInput).setText(SignInStandInRule.TECH_PASSWORD)
        activity.findViewById<Button>(R.id.loginButton).performClick()
        // Reaching home means the successful sign-in removed login from the back stack.
        waitFor("home") { activity.navController.currentDestination?.id == R.id.home_dest }
    }
}

/*
 * Exercises each Settings entry on a real SettingsFragment. setUp starts the application and
 * starts a DeviceStandIn from the register file. It then stores the device's base URL under the
 * ACC base URL preference, so the screens that talk to the ACC reach that device. openSettings
 * builds the FragmentHost and keeps it in host for tearDown. Tests click preferences and then read
 * the result back through SharedPreferences, PrefUtils, the started intents or the latest dialog.
 * tearDown closes any host and stops the device, so a test that never opened Settings still stops
 * it.
 */
package com.lanrevel.auroratools.ui.settings

import DeviceStandIn
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.login.AuthenticationState
import com.lanrevel.auroratools.ui.login.LoginViewModel
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.prefUtilsPreferences
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each entry of the Settings screen; the ACC is the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var app: AuroraToolsApplication
    private lateinit var device: DeviceStandIn
    /**
     * Nullable because a test may never open Settings, and one test closes and reopens it;
     * tearDown closes only the one held last.
     */
    private var host: FragmentHost? = null

    @Before
    fun setUp() {
        app = TestHost.start()
        device = DeviceStandIn(Path.of("stubs/device-registers.txt"), null)
        // commit writes synchronously, so the URL is stored before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(AuroraToolsApplication.PREF_ACC_BASE_URL, device.baseUrl() + "/").commit()
    }

    @After
    fun tearDown() {
        host?.close()
        device.stop()
    }

    private fun openSettings(): SettingsFragment {
        host = FragmentHost(R.id.settings_dest)
        // The cast fails if the destination hosts another kind of fragment.
        return host!!.fragment as SettingsFragment
    }

    /**
     * The !! makes a missing key fail at the lookup.
     */
    private fun SettingsFragment.pref(key: String): Preference = findPreference(key)!!

    /**
     * The cast assumes that the last shown dialog is a MaterialDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun accIdShowsThePairedIdAndOpensTheScanner() {
        // Removing the key gives the unpaired state.
        prefUtilsPreferences.edit().remove("awl_aid_tool_bssid").commit()
        assertEquals("Not Paired", openSettings().pref("awl_aid_tool_bssid").summary)
        // Closed so that the next open reads the new preference value; host then refers to the
        // second screen.
        host!!.close()

        prefUtilsPreferences.edit().putString("awl_aid_tool_bssid", "02aacc112233").commit()
        val accId = openSettings().pref("awl_aid_tool_bssid")
        // The stored 12 hex characters are shown in upper case, in pairs separated by spaces:
        // 02aacc112233 becomes 02 AA CC 11 22 33.
        assertEquals("02 AA CC 11 22 33", accId.summary)
        accId.performClick()
        val started = shadowOf(host!!.activity).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, started.component!!.className)
        // The default is -1, so 0 shows the extra was present with value 0; likewise the default
        // of false for the torch flag.
        assertEquals(0, started.getIntExtra("barcodeScanAction", -1))
        assertTrue(started.getBooleanExtra("torchEnabledOnStart", false))
    }

    @Test
    fun dealerInfoDialogStoresTheSixFields() {
        val settings = openSettings()
        settings.pref("dealer_info_set").performClick()
        val dialog = latestDialog()
        val values = mapOf(
            R.id.dealerInfoDialogNameTextInput to "Northside Heating",
            R.id.dealerInfoDialogPhoneTextInput to "555-0100",
            R.id.dealerInfoDialogAddress1TextInput to "12 Loop Road",
            R.id.dealerInfoDialogAddress2TextInput to "Springfield",
            R.id.dealerInfoDialogEmailTextInput to "service@northside.example",
            R.id.dealerInfoDialogWebsiteTextInput to "https://northside.example"
        )
        // Fills each input of the custom view before the positive button is clicked, which saves
        // them.
        values.forEach { (id, text) -> dialog.getCustomView().findViewById<TextInputEditText>(id).setText(text) }
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Lets the work queued by the click run before PrefUtils is read.
        host!!.idle()
        assertEquals("Northside Heating", PrefUtils.dealerName)
        assertEquals("555-0100", PrefUtils.dealerPhone)
        assertEquals("12 Loop Road", PrefUtils.dealerAddress1)
        assertEquals("Springfield", PrefUtils.dealerAddress2)
        assertEquals("service@northside.example", PrefUtils.dealerEmail)
        assertEquals("https://northside.example", PrefUtils.dealerWebsite)
        // The summary shows what was saved, read on opening the screen again: its change listener only
        // hears PrefUtils' writes while this test's application is the first of the test process.
        host!!.close()
        val reopened = openSettings()
        // Compares against PrefUtils' own formatting rather than a fixed string.
        assertEquals(PrefUtils.getDealerInfoString(), reopened.pref("dealer_info_set").summary)

        // The dialog opens with what was saved.
        reopened.pref("dealer_info_set").performClick()
        assertEquals("555-0100", latestDialog().getCustomView()
            .findViewById<TextInputEditText>(R.id.dealerInfoDialogPhoneTextInput).text.toString())
    }

    @Test
    fun sharingSwitchesStoreTheChoice() {
        val settings = openSettings()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        settings.pref("pref_share_analytics").performClick()
        // The default is true, so reading false proves the click stored false.
        assertFalse(prefs.getBoolean("pref_share_analytics", true))
        settings.pref("pref_share_crashes").performClick()
        assertFalse(prefs.getBoolean("pref_share_crashes", true))
        // Turning crash sharing off also shows a dialog with this title.
        assertEquals("Crash Sharing Disabled", latestDialog().view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        settings.pref("pref_share_crashes").performClick()
        // A second click turns it back on; the default is now false, so true proves the write.
        assertTrue(prefs.getBoolean("pref_share_crashes", false))
    }

    @Test
    fun privacyAndEulaLinksOpenTheirPages() {
        val settings = openSettings()
        settings.pref("pref_privacy_policy_link").performClick()
        // Each entry starts a view intent for its page's address.
        var started = shadowOf(host!!.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://portal.example/privacy"), started.data)
        settings.pref("pref_eula_link").performClick()
        started = shadowOf(host!!.activity).nextStartedActivity
        assertEquals(Uri.parse("https://portal.example/terms"), started.data)
    }

    @Test
    fun resetOnboardingClearsTheFlag() {
        // Set first, so the click's effect can be seen.
        PrefUtils.isOnboardingComplete = true
        openSettings().pref("pref_reset_onboarding").performClick()
        assertFalse(PrefUtils.isOnboardingComplete)
    }

    @Test
    fun signOutRemovesTheSavedSignIn() {
        val repository = OneLinkRepository(OneLinkApiFactory.oneLinkApi)
        repository.persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))
        val settings = openSettings()
        // ViewModelProvider on the activity returns the instance that the screen shares.
        val loginViewModel = ViewModelProvider(host!!.activity)[LoginViewModel::class.java]
        // The saved token yields the authenticated state before signing out.
        assertEquals(AuthenticationState.AUTHENTICATED, loginViewModel.authenticationState.value)
        settings.pref("log_out_action").performClick()
        host!!.idle()
        // Both the stored token and the state are cleared.
        assertNull(repository.getSavedOAuthToken())
        assertEquals(AuthenticationState.UNAUTHENTICATED, loginViewModel.authenticationState.value)
    }

    @Test
    fun appVersionShowsTheInstalledVersion() {
        // Comes from the test build's version name.
        assertEquals("1.0", openSettings().pref("app_version").summary)
    }

    @Test
    fun accVersionShowsTheVersionTheAccReports() {
        val accVersion = openSettings().pref("acc_version")
        // The ACC reports its version to the screen some time after it opens, so the summary is
        // polled rather than read once.
        host!!.waitFor { accVersion.summary == DeviceStandIn.FIRMWARE_VERSION }
    }

    @Test
    fun debugBuildsShowTheDebugEntries() {
        val settings = openSettings()
        assertNotNull(settings.findPreference<Preference>("app_debug"))

        // Simulating refresh failures marks them past the limit and closes the app.
        settings.pref("debug_simulate_auth_failures_exceeded").performClick()
        // Confirms the dialog, which is what performs the simulation.
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        // A fresh OneLinkRefreshStatus reads the state that the click left.
        assertEquals(OneLinkRefreshStatus.State.DISPLAY_GRACE_PERIOD_NOTIFICATION, OneLinkRefreshStatus().currentState)
        assertTrue(host!!.activity.isFinishing)
        // Sets the status back to success so that the state is not left past the limit.
        OneLinkRefreshStatus().setStatusSuccess()

        settings.pref("debug_testing").performClick()
        host!!.idle()
        // Clicking the debug testing entry navigates to its fragment.
        assertEquals(R.id.debug_testing_fragment_dest, host!!.navController.currentDestination!!.id)
    }
}

/*
 * Builds the app's settings screen from an XML preference resource and attaches a click action to
 * each actionable entry. onCreatePreferences resolves the two lateinit preferences that onStart,
 * onViewCreated and the summary helpers later rely on. It also fills the initial summaries. Dealer
 * details are edited in a dialog and written through PrefUtils, and a shared-preference listener
 * registered only while resumed refreshes the dealer summary when those keys change. The ACC
 * version summary comes from SettingsViewModel LiveData, fetched once when the view is created and
 * again on each tap, and debug-only entries survive only in qa and debug builds.
 */
package com.lanrevel.auroratools.ui.settings

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.BuildConfig
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.login.LoginViewModel
import splitties.intents.start

class SettingsFragment : PreferenceFragmentCompat() {

    private val loginViewModel: LoginViewModel by activityViewModels()
    internal val settingsViewModel: SettingsViewModel by viewModels()

    private lateinit var accBssidPreference: Preference
    private lateinit var dealerInfoSetPreference: Preference

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Only these six dealer keys re-render the dealer summary, and any other key is ignored. The
     * listener is held in a field so that the same instance can be unregistered in onPause.
     */
    private val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                when(key) {
                    "dealer_info_name",
                    "dealer_phone",
                    "dealer_address_1",
                    "dealer_address_2",
                    "dealer_email",
                    "dealer_website" -> updateDealerInfoSummary()

                }
            }

    /**
     * Installing the summary provider again makes the pairing preference re-read PrefUtils. This
     * lets the summary pick up a pairing made while the fragment was stopped, for example in the
     * scanner activity.
     */
    override fun onStart() {
        super.onStart()
        aidLinkIdUpdateSummary()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Observing with viewLifecycleOwner ties the subscription to this view instance, so the
        // summary update stops when the view is destroyed.
        settingsViewModel.fetchAccVersion().observe(viewLifecycleOwner, {
            populateAccVersionSummary(it)
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The `!!` makes a missing key in the XML fail right away, instead of failing later when
        // onStart or onViewCreated touch the lateinit fields.
        accBssidPreference = findPreference<Preference>("awl_aid_tool_bssid")!!
        dealerInfoSetPreference = findPreference<Preference>("dealer_info_set")!!

        aidLinkIdUpdateSummary()
        updateDealerInfoSummary()
        setupSignOutClickListener()
        setupLegalLinkListeners()
        setupAppOnboardingResetListener()
        setupDataSharingListeners()
        setupAccVersionClickListener()


        // Debug actions are wired only for the qa and debug build types. For any other build type
        // the whole debug category is removed from the screen.
        if(listOf("qa", "debug").contains(BuildConfig.BUILD_TYPE)) {
            val debugTestingAction = findPreference<Preference>("debug_testing")
            debugTestingAction?.setOnPreferenceClickListener {
                findNavController().navigate(R.id.debug_testing_fragment_dest, null )
                true
            }


            val simLimitsMaxed = findPreference<Preference>("debug_simulate_auth_failures_exceeded")
            simLimitsMaxed?.setOnPreferenceClickListener {
                MaterialDialog(requireContext()).show {
                    title(R.string.dialog_sim_auth_failing_title)
                    message(R.string.dialog_sim_auth_failing_message)
                    negativeButton(R.string.cancel)
                    // Confirming closes the hosting activity, while cancelling leaves the screen
                    // unchanged.
                    positiveButton(R.string.do_continue) {
                        val refreshStatus = OneLinkRefreshStatus().apply {
                            maxFailuresExceededTimeMs = System.currentTimeMillis()
                            notifiedUserFailingTimeMs = null
                        }
                        activity?.finish()
                    }
                }
                true
            }
        } else {
            // remove debugging prefs before they can be used otherwise in non-qa builds
            val debugCategory = findPreference<Preference>("app_debug")
            preferenceScreen.removePreference(debugCategory!!)
        }
    }

    private fun setupDataSharingListeners() {
        findPreference<Preference>("pref_share_analytics")?.setOnPreferenceClickListener { pref ->
            val isAnalyticsOn = sharedPreferences.getBoolean(pref.key, true)
            AuroraToolsApplication.firebaseAnalytics.setAnalyticsCollectionEnabled(isAnalyticsOn)
            true
        }

        findPreference<Preference>("pref_share_crashes")?.setOnPreferenceClickListener { pref ->
            val isCrashOn = sharedPreferences.getBoolean(pref.key, true)
            with(FirebaseCrashlytics.getInstance()) {
                setCrashlyticsCollectionEnabled(isCrashOn)
            }

            MaterialDialog(requireContext()).show {
                // The title reflects the state just applied, e.g. "Crash Sharing Disabled" after
                // switching it off.
                title(text = "Crash Sharing ${ if(isCrashOn) "Enabled" else "Disabled" }")
                message(text = "Please restart the app for this to take effect.")
                positiveButton(R.string.dismiss)
            }
            true
        }
    }

    private fun setupLegalLinkListeners() {
        // Each legal link hands a fixed URL to whatever app handles ACTION_VIEW.
        findPreference<Preference>("pref_privacy_policy_link")?.setOnPreferenceClickListener {
            val privacyIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/privacy"))
            startActivity(privacyIntent)
            true
        }

        findPreference<Preference>("pref_eula_link")?.setOnPreferenceClickListener {
            val eulaIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/terms"))
            startActivity(eulaIntent)
            true
        }
    }

    private fun setupAppOnboardingResetListener() {
        findPreference<Preference>("pref_reset_onboarding")?.setOnPreferenceClickListener {
            // The flag is cleared before navigating, so the home destination can read the reset
            // state. popBackStack with inclusive=false keeps home_dest itself on top.
            PrefUtils.isOnboardingComplete = false
            findNavController().popBackStack(R.id.home_dest, false)
            true
        }
    }

    private fun setupSignOutClickListener() {
        val preference = findPreference<Preference>("log_out_action")
        preference?.setOnPreferenceClickListener {
            // Sign-out is triggered on the activity-scoped view model, which is shared beyond this
            // fragment, before this screen is popped.
            loginViewModel.doSignOut()
            findNavController().popBackStack()
            true
        }
    }

    private fun setupAccVersionClickListener() {
        val preference = findPreference<Preference>("acc_version")
        preference?.setOnPreferenceClickListener {
            // Each tap starts a new fetch and writes the result into the same summary that
            // onCreateView fills.
            settingsViewModel.fetchAccVersion().observe(viewLifecycleOwner, {
                populateAccVersionSummary(it)
            })
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These listeners capture the fragment and the view, so they are set here and cleared in
        // onDestroyView. That way each view instance gets its own pair.
        setupAccIdClickListener()
        setupDealerInfo(view)
        populateAppVersion(view)
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so the dealer summary reacts to changes only while
        // the screen is resumed.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onPause() {
        super.onPause()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private fun aidLinkIdUpdateSummary() {
        accBssidPreference.setSummaryProvider {
            // A null pairing id is shown as "Not Paired".
            PrefUtils.getAidLinkIdUserView() ?: "Not Paired"
        }
    }

    private fun setupAccIdClickListener() {
        accBssidPreference.setOnPreferenceClickListener {
            // The scanner is launched through its extras spec, with the torch requested on start.
            start(BarcodeScannerActivity) { _, extrasSpec ->
                extrasSpec.barcodeScanAction = 0
                extrasSpec.torchEnabledOnStart = true
            }
            true
        }
    }

    private fun setupDealerInfo(view: View) {
        // The dialog is built from view.context, which is why this setup needs the view and runs
        // from onViewCreated.
        dealerInfoSetPreference.setOnPreferenceClickListener {
            MaterialDialog(view.context).show {
                customView(viewRes = R.layout.dialog_dealer_info_input, scrollable = true)

                title(R.string.app_settings_dealer_info)

                val customView = getCustomView()
                val nameEditText = customView.findViewById<TextInputEditText>(R.id.dealerInfoDialogNameTextInput)
                val phoneEditText = customView.findViewById<TextInputEditText>(R.id.dealerInfoDialogPhoneTextInput)
                val address1EditText = customView.findViewById<TextInputEditText>(R.id.dealerInfoDialogAddress1TextInput)
                val address2EditText = customView.findViewById<TextInputEditText>(R.id.dealerInfoDialogAddress2TextInput)
                val emailEditText = customView.findViewById<TextInputEditText>(R.id.dealerInfoDialogEmailTextInput)
                val websiteEditText = customView.findViewById<TextInputEditText>(R.id.dealerInfoDialogWebsiteTextInput)

                //prefill previous data
                val prefUtilInfo = PrefUtils.getDealerInfo()
                nameEditText.setText(prefUtilInfo.name)
                phoneEditText.setText(prefUtilInfo.phone)
                address1EditText.setText(prefUtilInfo.address1)
                address2EditText.setText(prefUtilInfo.address2)
                emailEditText.setText(prefUtilInfo.email)
                websiteEditText.setText(prefUtilInfo.website)

                negativeButton(R.string.cancel)
                // Only the save button persists anything. Every field is written, including empty
                // ones, and cancelling discards all edits.
                positiveButton(R.string.save) {
                    PrefUtils.dealerName = nameEditText.text.toString()
                    PrefUtils.dealerPhone = phoneEditText.text.toString()
                    PrefUtils.dealerAddress1 = address1EditText.text.toString()
                    PrefUtils.dealerAddress2 = address2EditText.text.toString()
                    PrefUtils.dealerEmail = emailEditText.text.toString()
                    PrefUtils.dealerWebsite = websiteEditText.text.toString()
                }
            }
            true
        }
    }
    private fun updateDealerInfoSummary() {
        // The summary is rebuilt from PrefUtils as a whole rather than from the single changed
        // key.
        dealerInfoSetPreference.summary = PrefUtils.getDealerInfoString()
    }

    private fun populateAppVersion(view: View) {
        // If the package manager is unavailable, pInfo is null and the version summary is cleared
        // to null.
        val pInfo = view.context.packageManager?.getPackageInfo(view.context.packageName, 1)
        findPreference<Preference>("app_version")?.summary = pInfo?.versionName
    }

    /**
     * This is internal so that code outside this class, such as the LiveData observers, can push a
     * version string into the summary.
     */
    internal fun populateAccVersionSummary(inSummary: String) {
        findPreference<Preference>("acc_version")?.summary = inSummary
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The preference objects outlive the view, so clearing these listeners drops the
        // references to the destroyed view. onViewCreated installs fresh ones for the next view.
        accBssidPreference.onPreferenceClickListener = null
        dealerInfoSetPreference.onPreferenceClickListener = null
    }
}

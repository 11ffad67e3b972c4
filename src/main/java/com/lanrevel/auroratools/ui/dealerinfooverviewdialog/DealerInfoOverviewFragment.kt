/*
 * Shows dealer contact details from two sources side by side: the thermostat's copy and the
 * app-settings copy. Fields whose texts differ are highlighted. The view model's screenState
 * LiveData drives the screen: Loading shows progress bars and disables the four buttons, Success
 * fills the text views, caches the model and highlights differences, and Error reports a message.
 * The button handlers act on the cached model from the last Success, not on the text views.
 * Reloads are requested on resume, from the options menu's refresh item, and when the
 * screen-disabled overlay's callback reports that the screen should not be disabled.
 */
package com.lanrevel.auroratools.ui.dealerinfooverviewdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay

import splitties.init.appCtx
import splitties.resources.drawable
import splitties.toast.longToast

class DealerInfoOverviewFragment : BaseFragment() {
    /**
     * Created through the fragment's viewModels() delegate, so it keeps its state across
     * configuration changes while the view, and its observer, are recreated.
     */
    val viewModel: DealerInfoOverviewViewModel by viewModels()

    /**
     * Assigned only in populateDealerOverviewInfo. Every button handler reads it, and reading a
     * lateinit property before assignment throws. The handlers therefore depend on
     * updateUiLoadingState keeping the buttons disabled until a first Success.
     */
    private lateinit var cachedDealerInfo: DealerInfoScreenModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are not invoked,
        // and the refresh item never appears.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_dealer_info_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses viewLifecycleOwner, so the observer is removed when the view is destroyed. The
        // requireView() calls inside it then never run without a view.
        setupScreenStateObserver()
        setupButtonListeners()
        setupScreenDisabledOverlay()
    }

    private fun setupScreenStateObserver() {
        viewModel.screenState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is DealerInfoScreenState.Loading -> {
                    updateUiLoadingState(isLoading = true)
                }
                is DealerInfoScreenState.Error -> {
                    // A toast is shown and the loading state is cleared. The buttons stay disabled
                    // until a first Success has filled the snapshot they act on.
                    longToast(it.errorMessage)
                    updateUiLoadingState(isLoading = false, buttonsEnabled = ::cachedDealerInfo.isInitialized)
                }
                is DealerInfoScreenState.Success -> {
                    // This branch does not clear the loading state itself;
                    // populateDealerOverviewInfo does that as its last step.
                    populateDealerOverviewInfo(it.dealerInfo)
                }
            }
        })
    }

    private fun setupButtonListeners() {
        requireView().findViewById<Button>(R.id.dealerInfoOverviewTStatEditButton)
            .setOnClickListener {
                // A new dialog is built on each click. customView must come before
                // prepopulateInputDealerInfo, because that method finds the input fields through
                // getCustomView().
                MaterialDialog(requireContext()).apply {
                    customView(
                        R.layout.dialog_dealer_info_input,
                        scrollable = true,
                        horizontalPadding = false,
                        noVerticalPadding = false
                    )
                    title(R.string.thermostat_dealer_info)
                    // The inputs start with the thermostat values from the last Success, not with
                    // anything typed in an earlier dialog.
                    prepopulateInputDealerInfo(this, cachedDealerInfo.tStatData)
                    negativeButton(R.string.cancel)
                    positiveButton(R.string.write_to_thermostat) {
                        // The positive-button callback receives the dialog itself. The inputs are
                        // read into a new model at the moment of the click, and that model is sent
                        // to the thermostat.
                        val inputDealerInfo = getInputDealerInfo(it)
                        viewModel.writeEditedDealerInfoToTStat(inputDealerInfo)
                    }
                }.show()
            }

        requireView().findViewById<Button>(R.id.dealerInfoOverviewTStatSaveButton)
            .setOnClickListener {
                // Copies the cached thermostat values into app settings as they are, with no
                // dialog or editing step.
                viewModel.saveDealerInfoToAppSettings(cachedDealerInfo.tStatData)
            }

        requireView().findViewById<Button>(R.id.dealerInfoOverviewAppSettingsEditButton)
            .setOnClickListener {
                MaterialDialog(requireContext()).apply {
                    customView(
                        R.layout.dialog_dealer_info_input,
                        scrollable = true,
                        horizontalPadding = false,
                        noVerticalPadding = false
                    )
                    title(R.string.app_settings_dealer_info)
                    prepopulateInputDealerInfo(this, cachedDealerInfo.appSettingsData)
                    negativeButton(R.string.cancel)
                    positiveButton(R.string.save) {
                        val inputDealerInfo = getInputDealerInfo(it)
                        viewModel.saveDealerInfoToAppSettings(inputDealerInfo)
                    }
                }.show()
            }

        requireView().findViewById<Button>(R.id.dealerInfoOverviewAppSettingsWriteButton)
            .setOnClickListener {
                // The reverse of the save button: the cached app-settings values are sent to the
                // thermostat unchanged.
                viewModel.writeAppSettingsToTStat(cachedDealerInfo.appSettingsData)
            }
    }

    private fun populateDealerOverviewInfo(dealerInfo: DealerInfoScreenModel) {
        // Cached before the views are filled, so that any later button press acts on exactly the
        // values now displayed.
        cachedDealerInfo = dealerInfo

        requireView().findViewById<TextView>(R.id.dealerInfoOverviewTStatName).text =
            dealerInfo.tStatData.name
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewTStatPhone).text =
            dealerInfo.tStatData.phone
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewTStatAddress1).text =
            dealerInfo.tStatData.address1
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewTStatAddress2).text =
            dealerInfo.tStatData.address2
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewTStatEmail).text =
            dealerInfo.tStatData.email
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewTStatWebsite).text =
            dealerInfo.tStatData.website

        requireView().findViewById<TextView>(R.id.dealerInfoOverviewAppSettingsName).text =
            dealerInfo.appSettingsData.name
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewAppSettingsPhone).text =
            dealerInfo.appSettingsData.phone
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewAppSettingsAddress1).text =
            dealerInfo.appSettingsData.address1
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewAppSettingsAddress2).text =
            dealerInfo.appSettingsData.address2
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewAppSettingsEmail).text =
            dealerInfo.appSettingsData.email
        requireView().findViewById<TextView>(R.id.dealerInfoOverviewAppSettingsWebsite).text =
            dealerInfo.appSettingsData.website

        // highlightDifferences compares the texts of the views, not the model, so it must run
        // after every view above has been set.
        highlightDifferences()
        // Called with the default, so the buttons are re-enabled here. Because the cache was set
        // above, the handlers are now safe to read it.
        updateUiLoadingState(isLoading = false)
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including a return from another screen. The overlay callback
        // and the menu can request a reload as well, so more than one request may be made in a
        // row.
        viewModel.updateDealerInfo()
    }

    /**
     * buttonsEnabled defaults to the opposite of isLoading. Loading gives visible bars and
     * disabled buttons; Success gives hidden bars and enabled buttons. Error passes its own value,
     * so bars can be hidden while the buttons stay off.
     */
    private fun updateUiLoadingState(isLoading: Boolean, buttonsEnabled: Boolean = !isLoading) {
        requireView().findViewById<ProgressBar>(R.id.dealerInfoOverviewTStatProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<ProgressBar>(R.id.dealerInfoOverviewAppSettingsProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.dealerInfoOverviewTStatEditButton).isEnabled =
            buttonsEnabled
        requireView().findViewById<Button>(R.id.dealerInfoOverviewTStatSaveButton).isEnabled =
            buttonsEnabled
        requireView().findViewById<Button>(R.id.dealerInfoOverviewAppSettingsEditButton).isEnabled =
            buttonsEnabled
        requireView().findViewById<Button>(R.id.dealerInfoOverviewAppSettingsWriteButton).isEnabled =
            buttonsEnabled
    }

    /**
     * Requires a dialog already set up with R.layout.dialog_dealer_info_input as its custom view.
     * If that layout lacks one of these ids, findViewById returns null and the call fails.
     */
    fun prepopulateInputDealerInfo(materialDialog: MaterialDialog, dealerInfo: DealerInfoModel) {
        val dialogLayout = materialDialog.getCustomView()
        dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogNameTextInput)
            .setText(dealerInfo.name)
        dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogPhoneTextInput)
            .setText(dealerInfo.phone)
        dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogAddress1TextInput)
            .setText(dealerInfo.address1)
        dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogAddress2TextInput)
            .setText(dealerInfo.address2)
        dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogEmailTextInput)
            .setText(dealerInfo.email)
        dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogWebsiteTextInput)
            .setText(dealerInfo.website)
    }

    /**
     * Reads the same six inputs that prepopulateInputDealerInfo fills. Each value is taken exactly
     * as typed, with no trimming or validation, and a new DealerInfoModel is returned.
     */
    fun getInputDealerInfo(materialDialog: MaterialDialog): DealerInfoModel {
        val dialogLayout = materialDialog.getCustomView()

        // The with block assigns the fields on the new model and ends with this, so the filled
        // model is its result.
        return with(DealerInfoModel()) {
            name =
                dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogNameTextInput).text.toString()
            phone =
                dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogPhoneTextInput).text.toString()
            address1 =
                dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogAddress1TextInput).text.toString()
            address2 =
                dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogAddress2TextInput).text.toString()
            email =
                dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogEmailTextInput).text.toString()
            website =
                dialogLayout.findViewById<TextInputEditText>(R.id.dealerInfoDialogWebsiteTextInput).text.toString()

            this
        }
    }

    private fun highlightDifferences() {
        // Works on pairs, so both views of a pair are always highlighted or cleared together. For
        // example, names "A" and "B" highlight both views, while equal names clear both.
        fun setDifferenceHighlight(tStatVal: TextView, appSettingsVal: TextView) {
            if (tStatVal.text != appSettingsVal.text) {
                // The color resource is loaded as a drawable and used as the view background.
                tStatVal.background = appCtx.drawable(R.color.wfi_dealer_info_highlight)
                appSettingsVal.background = appCtx.drawable(R.color.wfi_dealer_info_highlight)
            } else {
                // The else branch is needed because the same views are reused on each refresh.
                // Without it, a difference resolved by a save or write would stay highlighted.
                tStatVal.background = null
                appSettingsVal.background = null
            }
        }

        setDifferenceHighlight(
            requireView().findViewById(R.id.dealerInfoOverviewTStatName),
            requireView().findViewById(R.id.dealerInfoOverviewAppSettingsName)
        )
        setDifferenceHighlight(
            requireView().findViewById(R.id.dealerInfoOverviewTStatPhone),
            requireView().findViewById(R.id.dealerInfoOverviewAppSettingsPhone)
        )
        setDifferenceHighlight(
            requireView().findViewById(R.id.dealerInfoOverviewTStatAddress1),
            requireView().findViewById(R.id.dealerInfoOverviewAppSettingsAddress1)
        )
        setDifferenceHighlight(
            requireView().findViewById(R.id.dealerInfoOverviewTStatAddress2),
            requireView().findViewById(R.id.dealerInfoOverviewAppSettingsAddress2)
        )
        setDifferenceHighlight(
            requireView().findViewById(R.id.dealerInfoOverviewTStatEmail),
            requireView().findViewById(R.id.dealerInfoOverviewAppSettingsEmail)
        )
        setDifferenceHighlight(
            requireView().findViewById(R.id.dealerInfoOverviewTStatWebsite),
            requireView().findViewById(R.id.dealerInfoOverviewAppSettingsWebsite)
        )
    }

    /**
     * Hands the overlay the coordinator layout. Whenever the callback reports shouldDisableScreen
     * as false, a reload is requested, and its result reaches the screen through the screenState
     * observer.
     */
    private fun setupScreenDisabledOverlay() {
        setScreenDisabledOverlay(
            ScreenDisabledOverlay(
                requireView().findViewById(R.id.dealerInfoOverviewCoordinatorLayout),
                enableIfEnabledInstalled = true
            ) { shouldDisableScreen, _, _ ->
                if (!shouldDisableScreen) {
                    viewModel.updateDealerInfo()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.dealer_info_overview_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Any other item id falls through with no action here.
            R.id.dealer_info_overview_menu_opt_refresh -> viewModel.updateDealerInfo()
        }

        // The superclass result is returned even for the refresh item, so this method does not
        // itself report that click as consumed.
        return super.onOptionsItemSelected(item)
    }
}

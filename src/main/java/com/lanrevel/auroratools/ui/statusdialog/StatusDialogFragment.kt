/*
 * Shows, in a dialog, the ACC link state, the Wi-Fi message and the unit the app works on, each
 * drawn from its own LiveData in StatusDialogViewModel. The link status observer sets both the
 * status text and the one action button: pairing opens the barcode scanner for the ACC ID,
 * connecting or disconnecting goes through the view model, and a not-found state opens the connect
 * helper. The unit status observer shows the model and serial and reveals the manual entry group
 * only while the system is disconnected. Once the view exists, the location permission is
 * requested through PermissionsDispatcher, and only a granted request scans Wi-Fi and refreshes
 * the link status.
 */
package com.lanrevel.auroratools.ui.statusdialog

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.common.showPermissionRationale
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import splitties.intents.start
import splitties.toast.longToast
import java.util.Locale

/**
 * The state of the link to the ACC (paired, found, connected) with the action that moves it on,
 * and the unit the app works on; while no unit is connected, its model and serial number can be
 * set by hand or scanned.
 */
@RuntimePermissions
class StatusDialogFragment : DialogFragment() {

    private val viewModel: StatusDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_status_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accIdText = view.findViewById<TextView>(R.id.statusDialogAccIdText)
        val accStatusText = view.findViewById<TextView>(R.id.statusDialogAccStatusText)
        val accActionButton = view.findViewById<Button>(R.id.statusDialogAccActionButton)

        // The ACC ID text is rebuilt on each emission from the string template, with the emitted
        // ID as its only argument.
        viewModel.accId.observe(viewLifecycleOwner) { accIdText.text = getString(R.string.status_dialog_acc_id, it) }
        // Observed so that each change of the unit refreshes both statuses.
        viewModel.globalUnitInfo.observe(viewLifecycleOwner) { }
        // In the CONNECTED state the text is built from accId's current value rather than from the
        // status; every other state shows the title the status carries.
        viewModel.aidLinkConnectionStatus.observe(viewLifecycleOwner) { info ->
            accStatusText.text = when (info.state) {
                AidLinkConnectionState.CONNECTED -> getString(R.string.status_dialog_acc_connected, viewModel.accId.value)
                else -> info.title
            }
            // Each state maps to a label and a click action. NOT_PAIRED and
            // PAIRED_WITH_UNSUPPORTED_DEVICE both give the pair label with pairAcc, and any state
            // not listed gives null.
            val action: Pair<Int, () -> Unit>? = when (info.state) {
                AidLinkConnectionState.NOT_PAIRED,
                AidLinkConnectionState.PAIRED_WITH_UNSUPPORTED_DEVICE -> R.string.status_dialog_pair to ::pairAcc
                AidLinkConnectionState.NOT_FOUND -> R.string.status_dialog_connect_help to {
                    findNavController().navigate(StatusDialogFragmentDirections.actionStatusDialogDestToConnectHelperDest())
                }
                AidLinkConnectionState.READY_TO_CONNECT -> R.string.status_dialog_connect to { viewModel.changeAidLinkWifiConnection(true) }
                AidLinkConnectionState.CONNECTED -> R.string.status_dialog_disconnect to { viewModel.changeAidLinkWifiConnection(false) }
                else -> null
            }
            // The button is shown only when the state has an action. Its label and listener are
            // replaced on each emission, so a click runs the action of the latest state.
            accActionButton.isVisible = action != null
            action?.let { (label, onClick) ->
                accActionButton.setText(label)
                accActionButton.setOnClickListener { onClick() }
            }
        }
        viewModel.wifiConnectionStatus.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.statusDialogWifiMessageText).text = it
        }
        // The unit line and the visibility of the override group both come from the same system
        // connection status.
        viewModel.systemConnectionStatus.observe(viewLifecycleOwner) { info ->
            view.findViewById<TextView>(R.id.statusDialogUnitStatusText).text = info.title
            val unit = info.globalUnitInfo
            // A missing or blank model number counts as no unit, even if a serial is present.
            // Otherwise a missing serial falls back to an empty string, so the model still shows.
            view.findViewById<TextView>(R.id.statusDialogUnitText).text =
                if (unit?.modelNumber.isNullOrBlank()) getString(R.string.status_dialog_unit_none)
                else getString(R.string.status_dialog_unit_model_serial, unit?.modelNumber, unit?.serialNumber ?: "")
            // Manual entry and scanning are offered in DISCONNECTED and DISCONNECTED_OVERRIDDEN,
            // so an override can be replaced. ABC_CONNECTED, AIDLINK_CONNECTED and UNKNOWN hide
            // them.
            view.findViewById<View>(R.id.statusDialogOverrideGroup).isVisible =
                info.state == SystemConnectionState.DISCONNECTED || info.state == SystemConnectionState.DISCONNECTED_OVERRIDDEN
        }

        view.findViewById<Button>(R.id.statusDialogSetUnitButton).setOnClickListener { setUnitByHand(view) }
        // Scanning here uses the GLOBAL_UNIT scan action, so the scanner reads the unit's model
        // and serial labels.
        view.findViewById<Button>(R.id.statusDialogScanUnitButton).setOnClickListener {
            start(BarcodeScannerActivity) { _, extrasSpec ->
                extrasSpec.barcodeScanAction = BarcodeScanAction.GLOBAL_UNIT.ordinal
            }
        }
        view.findViewById<Button>(R.id.statusDialogCloseButton).setOnClickListener { dismiss() }

        // Runs on every view creation. PermissionsDispatcher either calls requireLocation directly
        // or goes through the rationale, denied or never-ask-again callbacks below.
        requireLocationWithPermissionCheck()
    }

    /** The model and serial typed in become the unit the app works on (an override). */
    private fun setUnitByHand(view: View) {
        val modelLayout = view.findViewById<TextInputLayout>(R.id.statusDialogModelInputLayout)
        val serialLayout = view.findViewById<TextInputLayout>(R.id.statusDialogSerialInputLayout)
        // Both inputs are trimmed and upper-cased with Locale.ROOT, so " abc12 " becomes "ABC12"
        // whatever the device language.
        val model = view.findViewById<TextInputEditText>(R.id.statusDialogModelInput).text.toString().trim().uppercase(Locale.ROOT)
        val serial = view.findViewById<TextInputEditText>(R.id.statusDialogSerialInput).text.toString().trim().uppercase(Locale.ROOT)
        // Both fields are checked before returning, so two empty fields are flagged at once, and a
        // field that is now filled has its old error cleared.
        modelLayout.error = if (model.isEmpty()) getString(R.string.status_dialog_required) else null
        serialLayout.error = if (serial.isEmpty()) getString(R.string.status_dialog_required) else null
        if (model.isEmpty() || serial.isEmpty()) return
        // Marked as an override with neither AWL nor ABC connected, so the unit is set by hand
        // rather than read from a device.
        viewModel.updateUnit(
            GlobalUnitInfoModel(
                modelNumber = model,
                serialNumber = serial,
                isAwlConnected = false,
                isAbcConnected = false,
                isOverride = true
            )
        )
    }

    private fun pairAcc() {
        // Scans the ACC ID label with the torch already on.
        start(BarcodeScannerActivity) { _, extrasSpec ->
            extrasSpec.barcodeScanAction = BarcodeScanAction.ACC_ID.ordinal
            extrasSpec.torchEnabledOnStart = true
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The framework result is passed on to PermissionsDispatcher's handler, which routes it to
        // requireLocation or to one of the callbacks below.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /** The scan results, and so the ACC, are only visible with the location permission. */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun requireLocation() {
        // A Wi-Fi scan is started first, then the link status is asked for again.
        WifiUtils.scanWifi()
        viewModel.updateAidLinkConnectionStatus()
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onShowRationaleForFineLocation(request: PermissionRequest) {
        // The rationale dialog gets the request, so the user's choice there proceeds with or
        // cancels the permission request.
        requireContext().showPermissionRationale(request, R.string.location_permission_title, R.string.location_permission_rationale)
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onFineLocationDenied() {
        // A denial only shows a toast. The dialog stays usable, but no scan is started.
        longToast(getString(R.string.location_permission_denied))
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onFineLocationNeverAskAgain() {
        // The system will not ask again, so the toast is the only feedback.
        longToast(getString(R.string.location_permission_never_ask_again))
    }
}

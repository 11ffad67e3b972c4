/*
 * Each time the page resumes, requireLocationWithPermissionCheck makes sure fine location is
 * granted, and only then does requireLocation start the view model's Wi-Fi scan polling. Pausing
 * stops the polling and resets the view model, so each visit starts over. The view model's
 * aidLinkScanStatus drives the page: the spinner shows only while SCANNING, the open-status button
 * shows only on SUCCESS, and the message text shows in every state.
 */
package com.lanrevel.auroratools.ui.connecthelper.scan

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.showPermissionRationale
import com.lanrevel.auroratools.ui.connecthelper.ConnectHelperFragmentDirections
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import splitties.toast.longToast

/**
 * Help page: scans for the paired ACC while shown, and once it is found opens the status dialog
 * to connect to it.
 */
@RuntimePermissions
class ConnectHelperAidLinkScanFragment : Fragment(R.layout.fragment_connect_helper_aid_link_scan) {

    private val viewModel: ConnectHelperAidLinkScanViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openStatusButton = view.findViewById<Button>(R.id.connectHelperScanOpenStatusButton)
        openStatusButton.setOnClickListener {
            findNavController().navigate(ConnectHelperFragmentDirections.actionConnectionHelperOpenStatusDialog())
        }
        // Tied to the view's lifecycle, so the observer goes away with the view. A FAILURE hides
        // both the spinner and the button and leaves only the message.
        viewModel.aidLinkScanStatus.observe(viewLifecycleOwner) { scan ->
            view.findViewById<View>(R.id.connectHelperScanProgress).isVisible = scan.status == ConnectHelperScanStatus.SCANNING
            view.findViewById<TextView>(R.id.connectHelperScanStatusText).text = scan.message
            openStatusButton.isVisible = scan.status == ConnectHelperScanStatus.SUCCESS
        }
    }

    override fun onResume() {
        super.onResume()
        requireLocationWithPermissionCheck()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopWifiScanPolling()
        viewModel.resetToInitialState()
    }

    /**
     * Hands the result to PermissionsDispatcher, which then calls requireLocation,
     * onFineLocationDenied or onFineLocationNeverAskAgain. Without this forwarding, none of them
     * would run after the system dialog.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /** Scan results are only visible with the location permission. */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun requireLocation() {
        viewModel.startWifiScanPolling()
        viewModel.updateAidLinkScanResult()
    }

    /**
     * PermissionsDispatcher waits until the request passed to showPermissionRationale is proceeded
     * or cancelled.
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onShowRationaleForFineLocation(request: PermissionRequest) {
        requireContext().showPermissionRationale(request, R.string.location_permission_title, R.string.location_permission_rationale)
    }

    /**
     * Only shows a toast: polling is not started, and the next resume asks again.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onFineLocationDenied() {
        longToast(getString(R.string.location_permission_denied))
    }

    /**
     * The system no longer shows its dialog, so every later resume ends here with the same toast.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onFineLocationNeverAskAgain() {
        longToast(getString(R.string.location_permission_never_ask_again))
    }

    companion object {
        fun newInstance(): ConnectHelperAidLinkScanFragment = ConnectHelperAidLinkScanFragment()
    }
}

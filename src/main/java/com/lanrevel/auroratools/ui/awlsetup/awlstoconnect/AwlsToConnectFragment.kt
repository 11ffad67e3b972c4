/*
 * Scans start only through requireLocationWithPermissionCheck, which the permission library
 * supplies for the annotated methods below. It calls requireLocation once fine location is held,
 * and otherwise shows one of the three dialogs. The view model reports the scan through
 * screenState. showAwls then stores the AWLs and rebuilds the Epoxy list, whose rows read both
 * awls and viewModel.awlToConnect at build time. Tapping a row records the choice and joins that
 * AWL's network through WifiUtils. awlNetworkConnectedEvent then moves on to the customer network
 * step, with that AWL as its argument.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlstoconnect

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.WifiDeviceType
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.awlsetup.AvailableAwl
import com.lanrevel.auroratools.ui.awlsetup.epoxymodels.awlScanItemEpoxyHolder
import com.lanrevel.auroratools.ui.awlsetup.epoxymodels.awlScanNoneItemEpoxyHolder
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * First step of the AWL setup: the phone scans for AWL access points ("AWL-XX-XX-XX"), the user
 * picks one and the phone joins it. Once joined, the customer's network step opens with that AWL.
 */
@RuntimePermissions
class AwlsToConnectFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the chosen AWL and the screen state survive a rotation, which
     * the first-scan check below relies on.
     */
    private val viewModel: AwlsToConnectViewModel by viewModels()

    /**
     * The AWLs of the last scan; the list is rebuilt from it when it or the chosen AWL changes.
     */
    private var awls: List<AvailableAwl> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_awls_to_connect, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once when set and again on each requestModelBuild, so a change to awls or to the
        // chosen AWL shows only after that call.
        view.findViewById<EpoxyRecyclerView>(R.id.awlsToConnectRecyclerView).withModels {
            if (awls.isEmpty()) {
                awlScanNoneItemEpoxyHolder {
                    id("awl_scan_none")
                    // The rescan goes through the permission check again, as the scan button does.
                    rescanButtonClickListener { requireLocationWithPermissionCheck() }
                }
            } else {
                awls.forEach { awl ->
                    awlScanItemEpoxyHolder {
                        // Keyed by bssid, so each access point keeps its row across scans even
                        // when its signal changes.
                        id(awl.bssid)
                        ssid(awl.ssid)
                        signalLevel(getString(R.string.awl_setup_signal_level, awl.calculatedSignalLevel))
                        // Compared with ==, that is equals, against the AWL stored by
                        // connectToAwl.
                        checked(awl == viewModel.awlToConnect)
                        itemClickListener { connectToAwl(awl) }
                    }
                }
            }
        }

        view.findViewById<Button>(R.id.awlsToConnectScanButton).setOnClickListener {
            requireLocationWithPermissionCheck()
        }
        view.findViewById<Button>(R.id.awlsToConnectHelpButton).setOnClickListener {
            findNavController().navigate(AwlsToConnectFragmentDirections.actionAwlSetupDestToAwlHelpFragment())
        }

        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            val scanning = state is AwlsToConnectScreenState.Loading || state is AwlsToConnectScreenState.ScanningWifi
            // While loading or scanning, the progress bar shows and the list hides; every other
            // state shows the list.
            view.findViewById<ProgressBar>(R.id.awlsToConnectProgress).isVisible = scanning
            view.findViewById<EpoxyRecyclerView>(R.id.awlsToConnectRecyclerView).isVisible = !scanning
            // Fresh scan results and data already held by the view model fill the list the same
            // way; other states only change visibility.
            when (state) {
                is AwlsToConnectScreenState.ScanDataAvailable -> showAwls(state.awls)
                is AwlsToConnectScreenState.ExistingDataAvailable -> showAwls(state.awls)
                else -> Unit
            }
        }

        // Observing the connection state keeps the check for the chosen AWL's network running.
        viewModel.wifiNetworkConnectionLiveData.observe(viewLifecycleOwner) { }
        viewModel.awlNetworkConnectedEvent.observe(viewLifecycleOwner) { awl ->
            view.findViewById<TextView>(R.id.awlsToConnectStatus).text = getString(R.string.awl_setup_connected_to, awl.ssid)
            // The AWL travels to the next destination as its navigation argument.
            findNavController().navigate(AwlsToConnectFragmentDirections.actionNavToCustomerNetworkDest(awl))
        }

        // Scans by itself only on a first creation with no state yet in the view model, so a
        // rotation or a return from help keeps the results already shown.
        if (savedInstanceState == null && viewModel.screenState.value == null) {
            requireLocationWithPermissionCheck()
        }
    }

    private fun showAwls(foundAwls: List<AvailableAwl>) {
        awls = foundAwls
        requireView().findViewById<EpoxyRecyclerView>(R.id.awlsToConnectRecyclerView).requestModelBuild()
    }

    /**
     * Joins the AWL's open access point; the connection is reported through the view model.
     */
    private fun connectToAwl(awl: AvailableAwl) {
        // The choice is stored before the rebuild, so the tapped row is the one drawn as checked.
        viewModel.awlToConnect = awl
        requireView().findViewById<TextView>(R.id.awlsToConnectStatus).text = getString(R.string.awl_setup_connecting_to, awl.ssid)
        requireView().findViewById<EpoxyRecyclerView>(R.id.awlsToConnectRecyclerView).requestModelBuild()
        WifiUtils.connectBssidWifi(awl.bssid, WifiDeviceType.AWL)
    }

    /**
     * Handing the result to the permission library is what runs requireLocation, or a denial
     * dialog, after the system prompt closes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Wi-Fi scan results are only given to apps with fine location.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun requireLocation() {
        viewModel.startWifiScan()
    }

    /**
     * Dismiss proceeds with the request, so the system prompt follows.
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onShowRationaleForFineLocation(request: PermissionRequest) {
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.awl_setup_location_title)
        dialog.message(R.string.awl_setup_location_rationale)
        dialog.positiveButton(R.string.dismiss) {
            request.proceed()
        }
        dialog.show()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onFineLocationDenied() {
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.awl_setup_location_title)
        dialog.message(R.string.awl_setup_location_denied)
        dialog.positiveButton(R.string.dismiss)
        dialog.show()
    }

    /**
     * Once the system stops asking, each scan attempt ends at this dialog instead of a prompt.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onFineLocationNeverAskAgain() {
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.awl_setup_location_title)
        dialog.message(R.string.awl_setup_location_never_ask)
        dialog.positiveButton(R.string.dismiss)
        dialog.show()
    }
}

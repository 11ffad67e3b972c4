/*
 * Asks the AWL passed in as connectedAwl for a scan through the view model and renders every state
 * of availableAps. While scanning or sending it shows progress and disables the scan button; after
 * a scan it shows the network list; each error gets its own status line. Choosing a network sends
 * it through connectAwlToWifi, with or without a typed key. On success the phone disconnects from
 * the AWL's network and moves to the success step. aps holds the last scan so the Epoxy list can
 * be rebuilt from it.
 */
package com.lanrevel.auroratools.ui.awlsetup.customernetwork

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
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.awlsetup.AvailableWifiAp
import com.lanrevel.auroratools.ui.awlsetup.customernetwork.CustomerNetworkScreenState.*
import com.lanrevel.auroratools.ui.awlsetup.epoxymodels.wifiScanItemEpoxyHolder

/**
 * Second step of the AWL setup, with the phone on the AWL's access point: the AWL scans for the
 * customer's networks, the user picks one (and types its key if it is secured) and the AWL is
 * sent the network's SSID, security and key.
 */
class CustomerNetworkFragment : BaseFragment() {

    /**
     * connectedAwl comes from the previous step: its bssid addresses every scan and the final
     * disconnect, and its ssid fills the labels.
     */
    private val args: CustomerNetworkFragmentArgs by navArgs()
    private val viewModel: CustomerNetworkViewModel by viewModels()

    /**
     * The networks of the AWL's last scan.
     */
    private var aps: List<AvailableWifiAp> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here rather than in onViewCreated, and only when not restored, so neither a
        // rotation nor a return to this screen's view starts another scan.
        if (savedInstanceState == null) {
            viewModel.fetchAwlScanData(args.connectedAwl.bssid)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_network, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.customerNetworkAwlName).text =
            getString(R.string.awl_setup_connected_to, args.connectedAwl.ssid)

        // Built from aps on each requestModelBuild; an empty scan leaves the list empty, and the
        // status line says so.
        view.findViewById<EpoxyRecyclerView>(R.id.customerNetworkRecyclerView).withModels {
            aps.forEach { ap ->
                wifiScanItemEpoxyHolder {
                    // Ids by bssid keep a network's row stable across rescans.
                    id(ap.bssid)
                    ssid(ap.ssid)
                    signalLevel(getString(R.string.awl_setup_rssi, ap.rssi))
                    securityType(ap.getSecurityName())
                    // The channel text is filled with the AP's frequency value.
                    channel(getString(R.string.awl_setup_channel, ap.frequency))
                    itemClickListener { onApSelected(ap) }
                }
            }
        }

        view.findViewById<Button>(R.id.customerNetworkScanButton).setOnClickListener {
            viewModel.fetchAwlScanData(args.connectedAwl.bssid)
        }

        viewModel.availableAps.observe(viewLifecycleOwner) { state ->
            val busy = state is ScanLoading || state is ConnectingAwlToWifi
            view.findViewById<ProgressBar>(R.id.customerNetworkProgress).isVisible = busy
            view.findViewById<Button>(R.id.customerNetworkScanButton).isEnabled = !busy
            val status = view.findViewById<TextView>(R.id.customerNetworkStatus)
            when (state) {
                is ScanLoading -> status.setText(R.string.awl_setup_awl_scanning)
                is ScanSuccess -> {
                    // aps is replaced before the rebuild, so the list reflects this scan.
                    status.setText(if (state.data.isEmpty()) R.string.awl_setup_no_networks else R.string.awl_setup_choose_network)
                    aps = state.data
                    view.findViewById<EpoxyRecyclerView>(R.id.customerNetworkRecyclerView).requestModelBuild()
                }
                is AwlNotConnectedError -> status.text = getString(R.string.awl_setup_awl_not_connected, args.connectedAwl.ssid)
                is ScanError -> status.setText(R.string.awl_setup_scan_error)
                is ConnectingAwlToWifi -> status.setText(R.string.awl_setup_sending)
                is ConnectAwlToWifiSuccess -> {
                    // The AWL leaves its access point to join the customer's network, so the
                    // phone lets go of it.
                    viewModel.disconnectFromWifi(args.connectedAwl.bssid)
                    findNavController().navigate(CustomerNetworkFragmentDirections.actionNavigateToAwlSetupSuccess())
                }
                is ConnectAwlToWifiError -> status.setText(R.string.awl_setup_send_error)
            }
        }
    }

    /**
     * An open network is sent at once; a secured one first asks for its key.
     */
    private fun onApSelected(ap: AvailableWifiAp) {
        // Security "0" takes the open path, and any passphrase the AP carries is replaced by null.
        if (ap.security == "0") {
            viewModel.connectAwlToWifi(ap.copy(passphrase = null))
            return
        }
        val dialog = MaterialDialog(requireContext())
        dialog.title(text = ap.ssid)
        dialog.customView(R.layout.dialog_wifi_passphrase)
        dialog.negativeButton(R.string.cancel)
        // The key is read when Connect is pressed and sent as typed, so an empty field sends an
        // empty key; Cancel sends nothing.
        dialog.positiveButton(R.string.awl_setup_connect) {
            val key = it.getCustomView().findViewById<TextInputEditText>(R.id.wifiPassphraseInput).text.toString()
            viewModel.connectAwlToWifi(ap.copy(passphrase = key))
        }
        dialog.show()
    }
}

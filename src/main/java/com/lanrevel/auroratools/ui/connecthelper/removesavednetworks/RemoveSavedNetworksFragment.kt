package com.lanrevel.auroratools.ui.connecthelper.removesavednetworks

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.lanrevel.auroratools.R

/**
 * Help page: forget the saved Wi-Fi networks the phone could join instead of the device's network
 * (first page of the connect helper and of the AWL setup help).
 */
class RemoveSavedNetworksFragment : Fragment(R.layout.fragment_connect_helper_remove_saved_networks) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.removeSavedNetworksWifiSettingsButton).setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    companion object {
        fun newInstance(): RemoveSavedNetworksFragment = RemoveSavedNetworksFragment()
    }
}

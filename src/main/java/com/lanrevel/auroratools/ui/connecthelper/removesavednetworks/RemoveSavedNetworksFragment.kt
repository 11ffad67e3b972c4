package com.lanrevel.auroratools.ui.connecthelper.removesavednetworks

import androidx.fragment.app.Fragment
import com.lanrevel.auroratools.R

/**
 * Help page: saved Wi-Fi networks the phone would rather join get in the way of joining an ACC or
 * AWL, so they should be removed first.
 */
class RemoveSavedNetworksFragment : Fragment(R.layout.fragment_remove_saved_networks) {

    companion object {
        fun newInstance(): RemoveSavedNetworksFragment = RemoveSavedNetworksFragment()
    }
}

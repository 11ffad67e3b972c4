package com.lanrevel.auroratools.ui.connecthelper.poweron

import androidx.fragment.app.Fragment
import com.lanrevel.auroratools.R

/**
 * Help page: check that the ACC has power, and power it off and on.
 */
class ConnectHelperPowerFragment : Fragment(R.layout.fragment_connect_helper_power) {

    companion object {
        fun newInstance(): ConnectHelperPowerFragment = ConnectHelperPowerFragment()
    }
}

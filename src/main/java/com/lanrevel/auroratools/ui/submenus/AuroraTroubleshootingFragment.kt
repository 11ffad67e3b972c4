/*
 * Shows the troubleshooting menu, where each of its three buttons opens the shared troubleshooting
 * flow at a different starting step. The button listeners pass that step's id to toTShootFlowId.
 * Unlike the accessory menu, this screen passes no extra NavOptions when it navigates.
 */
package com.lanrevel.auroratools.ui.submenus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import splitties.views.selectable.SelectableTextView

class AuroraTroubleshootingFragment : BaseFragment() {

  /**
   * Inflates without attaching to the container, because the fragment manager adds the returned
   * view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_aurora_troubleshoot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // get a refrence to the views for the buttons
        val noPowerToControlsNavButton = requireView().findViewById<SelectableTextView>(R.id.noPowerToControlsNavButton)
        // assign the action to navigate when the button is pressed
        noPowerToControlsNavButton.setOnClickListener { toTShootFlowId(R.id.ts_flow_no_power_begin) }

        val e19TroubleshootingNavButton = requireView().findViewById<SelectableTextView>(R.id.e19TroubleshootingNavButton)
        e19TroubleshootingNavButton.setOnClickListener { toTShootFlowId(R.id.ts_flow_e19_using_communicating_devices) }

        val commTStatTShootNavButton = requireView().findViewById<SelectableTextView>(R.id.commTStatTShootNavButton)
        commTStatTShootNavButton.setOnClickListener { toTShootFlowId(R.id.ts_flow_comm_tstat_using_communicating_tstat) }
    }

    /**
     * The start step id travels as the flow's argument, so one flow destination serves every entry
     * point; for example, the no-power button passes ts_flow_no_power_begin.
     */
    private fun toTShootFlowId(startStepId: Int) {
        val directions = AuroraTroubleshootingFragmentDirections.actionNavToTshootFlow(startStepId)
        findNavController().navigate(directions)
    }
}

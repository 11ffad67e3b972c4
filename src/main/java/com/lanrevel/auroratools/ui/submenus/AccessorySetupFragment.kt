/*
 * Shows the accessory setup menu and wires each of its six buttons to a navigation target. Four
 * buttons navigate straight to a destination id with no arguments. The tstat and iz2 setup buttons
 * instead build directions to a shared config screen, passing a menu resource id and a title read
 * from string resources. Every navigation here uses WfiNav.defaultNavOpts, and the views are
 * looked up only after onCreateView has inflated the layout.
 */
package com.lanrevel.auroratools.ui.submenus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.helpers.WfiNav
import splitties.init.appCtx
import splitties.views.selectable.SelectableTextView

class AccessorySetupFragment : BaseFragment() {

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_accessory_setup, container, false)
    }

    /**
     * requireView is safe to call from here on, because the inflated view already exists; lookups
     * throw if an id is missing from the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // get a refrence to the view for the "tstat wiring" button
        val tstatWiringNavButton = requireView().findViewById<SelectableTextView>(R.id.allTStatWiringNavButton)
        // assign the action to navigate when the button is pressed
        tstatWiringNavButton.setOnClickListener { findNavController().navigate(
            R.id.all_tstat_wiring_dest,
            null,
            WfiNav.defaultNavOpts)
        }

        // Opens the loop volume and freeze protection calculator directly by destination id, with
        // no arguments.
        val loopVolAndFreezeProtectionCalcNavButton =
            requireView().findViewById<SelectableTextView>(R.id.LoopVolAndFreezeProtectionCalcNavButton)
        loopVolAndFreezeProtectionCalcNavButton.setOnClickListener { findNavController().navigate(
            R.id.loop_vol_freeze_protection_calc_dest,
            null,
            WfiNav.defaultNavOpts)
        }

        val tstatSetupNavButton = requireView().findViewById<SelectableTextView>(R.id.tstatSetupNavButton)
        tstatSetupNavButton.setOnClickListener {
            // The title is read when the button is clicked, not when the view is created.
            val commTStatSetupMenuNavTitle = appCtx.resources.getString(R.string.communicating_thermostats_config_label)
            // The tstat and iz2 buttons reuse one action into the config screen and differ only in
            // menu resource id and title, so the target screen chooses its content from these two
            // arguments.
            val directions = AccessorySetupFragmentDirections.actionAccessorySetupDestToConfigScreenDest(R.id.tstat_config_comm_dealer_menu, commTStatSetupMenuNavTitle)
            findNavController().navigate(directions, WfiNav.defaultNavOpts)
        }

        val iz2SetupNavButton = requireView().findViewById<SelectableTextView>(R.id.iz2SetupNavButton)
        iz2SetupNavButton.setOnClickListener {
            val iz2SetupMenuNavTitle = appCtx.resources.getString(R.string.intellizone_2_setup_menu_label)
            val directions = AccessorySetupFragmentDirections.actionAccessorySetupDestToConfigScreenDest(R.id.tstat_config_iz2_dealer_menu, iz2SetupMenuNavTitle)
            findNavController().navigate(directions, WfiNav.defaultNavOpts)
        }

        // Navigates straight to the awl setup destination, like the wiring and antifreeze buttons.
        val awlSetupNavButton = requireView().findViewById<SelectableTextView>(R.id.awlSetupNavButton)
        awlSetupNavButton.setOnClickListener {
            findNavController().navigate(
                R.id.awl_setup_dest,
                null,
                WfiNav.defaultNavOpts
            )
        }

        // get a refrence to the view for the "antifreeze level info" button
        val antifreezeLevelNavButton =
            requireView().findViewById<SelectableTextView>(R.id.antifreezeLevelNavButton)
        // assign the action to navigate when the button is pressed
        antifreezeLevelNavButton.setOnClickListener { findNavController().navigate(
            R.id.antifreeze_level_dest,
            null,
            WfiNav.defaultNavOpts)
        }
    }
}

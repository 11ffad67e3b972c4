/*
 * Shows the unit startup assist menu with three buttons: the startup checklist, the checklist
 * history and unit commissioning. onCreateView inflates the layout, and onViewCreated attaches one
 * click listener per button. Each listener navigates by destination id with no arguments and
 * WfiNav.defaultNavOpts.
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

import splitties.views.selectable.SelectableTextView

class UnitStartupAssistFragment : BaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_startup_assist, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Listeners are set after super.onViewCreated, once the view from onCreateView exists. Each
    // tap calls navigate directly rather than going through UnitStartupAssistFragmentDirections.
    requireView().findViewById<SelectableTextView>(R.id.startupAssistUnitStartupNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.unit_startup_checklist_parent_dest, null, WfiNav.defaultNavOpts)
      }

    requireView().findViewById<SelectableTextView>(R.id.startupAssistStartupChecklistHistoryNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.startup_checklist_history_dest, null, WfiNav.defaultNavOpts)
      }

    requireView().findViewById<SelectableTextView>(R.id.startupAssistCommissionUnitNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.commission_unit_dest, null, WfiNav.defaultNavOpts)
      }
  }
}

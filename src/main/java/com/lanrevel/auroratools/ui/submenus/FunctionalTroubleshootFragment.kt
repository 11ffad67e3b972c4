/*
 * Shows the functional troubleshooting menu, whose three entries open the fault lockout
 * troubleshooting, component troubleshooting submenu and Aurora troubleshooting menu destinations.
 * After the layout is inflated without attaching, onViewCreated binds each SelectableTextView to a
 * navigate call that uses its destination id, no arguments and WfiNav.defaultNavOpts.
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

class FunctionalTroubleshootFragment : BaseFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_functional_troubleshoot, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<SelectableTextView>(R.id.funcTshootFaultLockoutTshootingNavButton)
      .setOnClickListener { findNavController().navigate(R.id.fault_lockout_troubleshooting_dest, null, WfiNav.defaultNavOpts) }
    view.findViewById<SelectableTextView>(R.id.funcTshootComponentTshootingNavButton)
      .setOnClickListener { findNavController().navigate(R.id.component_troubleshooting_submenu_dest, null, WfiNav.defaultNavOpts) }
    // Unlike the other two, this button id has no funcTshoot prefix, so it must be found under
    // this exact name in fragment_functional_troubleshoot.
    view.findViewById<SelectableTextView>(R.id.auroraTroubleshootingNavButton)
      .setOnClickListener { findNavController().navigate(R.id.aurora_troubleshooting_menu_dest, null, WfiNav.defaultNavOpts) }
  }

}

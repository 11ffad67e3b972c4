/*
 * Shows the diagnostics menu and routes its two entries to the functional troubleshooting and
 * performance diagnostics destinations. The layout is inflated unattached in onCreateView.
 * onViewCreated then binds each SelectableTextView to a navigate call that uses the destination
 * id, no arguments and WfiNav.defaultNavOpts.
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

class DiagnosticsFragment : BaseFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_diagnostics, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<SelectableTextView>(R.id.diagnosticsFunctionalTsNavButton)
      .setOnClickListener { findNavController().navigate(R.id.functional_troubleshoot_dest, null, WfiNav.defaultNavOpts) }
    // Goes to performance_diagnostics_dest, while DiagnosticsFragmentDirections names its action
    // for a performance troubleshoot destination.
    view.findViewById<SelectableTextView>(R.id.diagnosticsPerformanceDiagnosticsNavButton)
      .setOnClickListener { findNavController().navigate(R.id.performance_diagnostics_dest, null, WfiNav.defaultNavOpts) }
  }

}

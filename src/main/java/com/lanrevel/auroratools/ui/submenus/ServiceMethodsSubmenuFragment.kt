/*
 * Shows the service methods submenu and wires five selectable text buttons to their screens.
 * onCreateView inflates the layout, then onViewCreated looks up each button and installs a click
 * listener. Each listener calls the private navigate helper with a fixed destination id. The
 * helper is the single place that applies WfiNav.defaultNavOpts, so changing the options there
 * changes all five transitions.
 */
package com.lanrevel.auroratools.ui.submenus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.helpers.WfiNav

import splitties.views.selectable.SelectableTextView

class ServiceMethodsSubmenuFragment : BaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_service_methods_submenu, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The lookups go through requireView(), which returns the view from onCreateView, since
    // onViewCreated runs after it.
    requireView().findViewById<SelectableTextView>(R.id.serviceMethodsLeakDetectionNavButton)
      .setOnClickListener {
        navigate(R.id.service_methods_leak_detection_dest)
      }

    requireView().findViewById<SelectableTextView>(R.id.serviceMethodsLeakRepairNavButton)
      .setOnClickListener {
        navigate(R.id.service_methods_leak_repair_dest)
      }

    requireView().findViewById<SelectableTextView>(R.id.serviceMethodsPullingAVacuumNavButton)
      .setOnClickListener {
        navigate(R.id.service_methods_pulling_a_vacuum_dest)
      }

    requireView().findViewById<SelectableTextView>(R.id.serviceMethodsChargingAUnitNavButton)
      .setOnClickListener {
        navigate(R.id.service_methods_charging_a_unit_dest)
      }

    requireView().findViewById<SelectableTextView>(R.id.serviceMethodsSystemCleanupAfterBurnOutNavButton)
      .setOnClickListener {
        navigate(R.id.service_methods_system_cleanup_after_burn_out_dest)
      }
  }

  /**
   * Navigates straight to a destination id with no arguments. The expression body returns the Unit
   * from NavController.navigate.
   */
  private fun navigate(@IdRes destResId: Int) =
    findNavController().navigate(destResId, null, WfiNav.defaultNavOpts)
}

/*
 * Shows a submenu of component troubleshooting entries and opens the matching destination when one
 * is tapped. onCreateView inflates the layout, then onViewCreated finds each entry as a
 * SelectableTextView and attaches a listener that passes a fixed destination id to the private
 * navigate helper. Because every listener goes through that helper, all entries share
 * WfiNav.defaultNavOpts and pass no arguments.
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

class ComponentTroubleshootSubmenuFragment : BaseFragment() {

  /**
   * attachToRoot is false because the fragment's host attaches the returned view to container
   * itself, and container serves only for layout parameters.
   */
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_component_troubleshoot_submenu, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Ids are looked up in the view just inflated, so each must exist in
    // fragment_component_troubleshoot_submenu as a SelectableTextView. Renaming a layout id means
    // changing it here too.
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuReversingValveNavButton)
      .setOnClickListener { navigate(R.id.tshoot_reversing_valve_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootPSCFanMotorCheckNavButton)
      .setOnClickListener { navigate(R.id.tshoot_psc_fan_motor_check_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootSeries7VsDriveNavButton)
      .setOnClickListener { navigate(R.id.tshoot_7_series_vs_drive_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootElectricHeatNavButton)
      .setOnClickListener { navigate(R.id.tshoot_electric_heat_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootHwgPumpNavButton)
      .setOnClickListener { navigate(R.id.tshoot_hwg_pump_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootCompressorContactorNavButton)
      .setOnClickListener { navigate(R.id.tshoot_compressor_contactor_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootFreezeDetectionFp1NavButton)
      .setOnClickListener { navigate(R.id.tshoot_freeze_detection_fp1_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootCompressorFragmentNavButton)
      .setOnClickListener { navigate(R.id.tshoot_compressor_dest) }
    // The button and destination names differ here (SpeedEcmVsAnd5SpeedMotors versus
    // ecm_vs_and_5_speed_motors), and only the destination id decides which screen opens.
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootSpeedEcmVsAnd5SpeedMotorsFragmentNavButton)
      .setOnClickListener { navigate(R.id.tshoot_ecm_vs_and_5_speed_motors_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootTxvFragmentNavButton)
      .setOnClickListener { navigate(R.id.tshoot_txv_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootEevFragmentNavButton)
      .setOnClickListener { navigate(R.id.tshoot_eev_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootFixedSpeedPumpsFragmentNavButton)
      .setOnClickListener { navigate(R.id.tshoot_fixed_speed_pumps_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootCapacitorCheckNavButton)
      .setOnClickListener { navigate(R.id.tshoot_capacitor_check_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootTemperatureThermistorsNavButton)
      .setOnClickListener { navigate(R.id.tshoot_temperature_thermistors_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootPressureTransducersNavButton)
      .setOnClickListener { navigate(R.id.tshoot_pressure_transducers_dest) }
    view.findViewById<SelectableTextView>(R.id.tShootSubmenuTShootVsPumpNavButton)
      .setOnClickListener { navigate(R.id.tshoot_variable_speed_pump_dest) }
    // This id lacks the tShootSubmenuTShoot prefix used by the other buttons, so search the layout
    // by this exact name.
    view.findViewById<SelectableTextView>(R.id.tShootTwoStageCompressorModulationSolenoidNavButton)
      .setOnClickListener { navigate(R.id.tshoot_two_stage_compressor_modulation_solenoid_dest) }
  }

  /**
   * Navigates straight to a destination id rather than an action id, with a null argument bundle.
   * Sharing this helper keeps every entry on the same WfiNav.defaultNavOpts.
   */
  private fun navigate(destResId: Int) {
    findNavController().navigate(destResId, null, WfiNav.defaultNavOpts)
  }
}

/*
 * Shows the performance diagnostics menu. onCreateView inflates its layout, and onViewCreated
 * wires five selectable text buttons, each of which navigates to one fixed destination. Every
 * navigation passes no arguments and the shared WfiNav.defaultNavOpts, so all five screens open
 * with the same options.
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

class PerformanceDiagnosticsFragment : BaseFragment() {
  /**
   * Inflates with attachToRoot false, because the fragment manager attaches the returned view to
   * container itself.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_performance_diagnostics, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each button navigates by destination id rather than through the action ids in
    // PerformanceDiagnosticsFragmentDirections, so these taps do not depend on those actions. The
    // lookups use requireView(), the view that onCreateView returned.
    requireView().findViewById<SelectableTextView>(R.id.perfTshootAutoDiagnosisNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.auto_symptom_diagnosis_dest, null, WfiNav.defaultNavOpts)
      }

    requireView().findViewById<SelectableTextView>(R.id.perfTshootWaterAndAirReviewNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.water_and_air_review_dest, null, WfiNav.defaultNavOpts)
      }

    requireView().findViewById<SelectableTextView>(R.id.perfTshootRefrigerationReviewNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.refrigeration_review_dest, null, WfiNav.defaultNavOpts)
      }

    requireView().findViewById<SelectableTextView>(R.id.perfTshootTroubleshootingFormNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.troubleshooting_form_dest, null, WfiNav.defaultNavOpts)
      }

    requireView().findViewById<SelectableTextView>(R.id.wetBulbCalculatorNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.wet_bulb_calculator_dest, null, WfiNav.defaultNavOpts)
      }
  }
}

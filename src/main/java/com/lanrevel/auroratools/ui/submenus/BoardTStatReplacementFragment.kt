/*
 * Shows two navigation entries for board and thermostat replacement. The ABC board entry uses this
 * destination's own action, while the wiring entry goes straight to the all-thermostat-wiring
 * destination by its ID with no arguments. Both pass WfiNav.defaultNavOpts, so their transitions
 * are the same.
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

/**
 * Board and thermostat replacement: the ABC board replacement guide (by this destination's own
 * action) and, for a new thermostat, the thermostat wiring diagrams.
 */
class BoardTStatReplacementFragment : BaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_board_tstat_replacement, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The view is read through requireView(), which at this point is the same view passed in.
    requireView().findViewById<SelectableTextView>(R.id.abcBoardReplacementNavButton)
      .setOnClickListener {
        findNavController().navigate(
          BoardTStatReplacementFragmentDirections.actionBoardTstatReplacementDestToAbcBoardReplacementDest(),
          WfiNav.defaultNavOpts
        )
      }

    requireView().findViewById<SelectableTextView>(R.id.tstatReplacementWiringNavButton)
      .setOnClickListener {
        // Navigates by destination ID with a null argument bundle, rather than through an action
        // of this screen.
        findNavController().navigate(R.id.all_tstat_wiring_dest, null, WfiNav.defaultNavOpts)
      }
  }
}

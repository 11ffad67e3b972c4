/*
 * Supplies the four pages of the connect-helper pager and builds a new fragment for each position
 * when asked; FragmentStateAdapter keeps and restores those fragments.
 */
package com.lanrevel.auroratools.ui.connecthelper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrevel.auroratools.ui.connecthelper.poweron.ConnectHelperPowerFragment
import com.lanrevel.auroratools.ui.connecthelper.removesavednetworks.RemoveSavedNetworksFragment
import com.lanrevel.auroratools.ui.connecthelper.repair.ConnectHelperRePairAidLinkFragment
import com.lanrevel.auroratools.ui.connecthelper.scan.ConnectHelperAidLinkScanFragment

class ConnectHelperAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
  /**
   * This count must match the branches in createFragment, or the pager asks for a position that
   * throws.
   */
  override fun getItemCount(): Int = 4

  override fun createFragment(position: Int): Fragment = when (position) {
    0 -> RemoveSavedNetworksFragment.newInstance()
    1 -> ConnectHelperPowerFragment.newInstance()
    2 -> ConnectHelperRePairAidLinkFragment.newInstance()
    3 -> ConnectHelperAidLinkScanFragment.newInstance()
    else -> throw IndexOutOfBoundsException("No fragment is defined for position $position")
  }
}

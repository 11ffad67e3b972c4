/*
 * Supplies the three charge-assist tabs to a view pager, with each position mapped to a fragment
 * instance and a title string resource. getItem and getPageTitle both read the same map, so a
 * position outside 0..2 throws IndexOutOfBoundsException instead of returning null. Titles are
 * resolved through the application context.
 */
package com.lanrevel.auroratools.ui.chargeassist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.chargeassist.activechargeassist.ActiveChargeAssistFragment
import com.lanrevel.auroratools.ui.chargeassist.chargecalculator.ChargeCalculatorFragment
import com.lanrevel.auroratools.ui.chargeassist.manualcharge.ManualChargeFragment
import splitties.init.appCtx

class ChargeAssistPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    data class TabInfo(val fragment: Fragment, val titleResId: Int)

    /**
     * Keys must run from 0 to count minus 1, because getCount returns the map size. All three
     * fragments are built once, when the adapter is created.
     */
    private val tabMap = mapOf(
        Pair(0, TabInfo(ChargeCalculatorFragment(), R.string.charge_assist_charge_calculator_label)),
        Pair(1, TabInfo(ManualChargeFragment(), R.string.charge_assist_manual_charge_label)),
        Pair(2, TabInfo(ActiveChargeAssistFragment(), R.string.charge_assist_active_charge_assist_label))
    )

    override fun getCount(): Int {
        return tabMap.count()
    }

    override fun getItem(position: Int): Fragment {
        return tabMap[position]?.fragment ?: tabNotFound()
    }

    override fun getPageTitle(position: Int): CharSequence {
        val title = tabMap[position]?.titleResId ?: tabNotFound()
        return appCtx.resources.getText(title)
    }

    /**
     * Returning Nothing lets this call sit on the right of the elvis operator in both lookups.
     */
    private fun tabNotFound(): Nothing {
        throw IndexOutOfBoundsException("Unknown tab position.")
    }
}

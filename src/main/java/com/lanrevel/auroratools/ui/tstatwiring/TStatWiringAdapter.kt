/*
 * Supplies a ViewPager2 with one page per thermostat in a fixed list. Each page is a
 * TStatWiringItemFragment whose arguments hold that model's title and two asset paths.
 * getItemCount and createFragment both read the same tStats list, so its order sets the page
 * order. TStatWiringFragment also reads this list by position for the tab labels, so a page and
 * its tab always match.
 */
package com.lanrevel.auroratools.ui.tstatwiring

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TStatWiringAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Public so the host fragment can label tabs by the same index. Positions run from 0 until
     * size, and the adapter only asks for those.
     */
    val tStats = listOf(
        TStatWiringModel("TP32S01", "img_tp32s01_backplate.png", "img_tp32s01_wiring.png"),
        TStatWiringModel("TP32S02", "img_tp32s02_backplate.png", "img_tp32s02_wiring.png"),
        TStatWiringModel("TP32U03", "img_tp32u03_backplate.png", "img_tp32u03_wiring.png"),
        TStatWiringModel("TP32U04", "img_tp32u04_backplate.png", "img_tp32u04_wiring.png"),
        TStatWiringModel("TP32U05", "img_tp32u05_backplate.png", "img_tp32u05_wiring.png"),
        TStatWiringModel("TP32W03", "img_tp32w03_backplate.png", "img_tp32w03_wiring.png"),
        TStatWiringModel("TPCC32U01", "img_tpcc32u01_backplate.png", "img_tpcc32u01_wiring.png"),
        TStatWiringModel("TPCM32U03A", "img_tpcm32u03a_backplate.png", "img_tpcm32u03a_wiring.png"),
        TStatWiringModel("TPCM32U04A", "img_tpcm32u04a_backplate.png", "img_tpcm32u04a_wiring.png")
    )

    override fun getItemCount(): Int = tStats.size

    override fun createFragment(position: Int): Fragment {

        return TStatWiringItemFragment().apply {
            // Values are passed through arguments rather than setters so the framework can
            // recreate the page fragment with the same data.
            arguments = Bundle().apply {
                putString(TStatWiringItemFragment.T_STAT_NAME, tStats[position].title)
                putString(TStatWiringItemFragment.BACK_PLATE_IMAGE_PATH, tStats[position].backPlateImagePath)
                putString(TStatWiringItemFragment.WIRING_DIAGRAM_IMAGE_PATH, tStats[position].wiringDiagramPath)
            }
        }
    }
}

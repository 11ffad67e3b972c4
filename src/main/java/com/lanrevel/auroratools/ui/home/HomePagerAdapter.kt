/*
 * Supplies the four home tabs to a ViewPager from a fixed position map, each entry pairing a
 * fragment with its title string resource. getItem and getPageTitle read the same map, and a
 * position missing from it throws.
 */
package com.lanrevel.auroratools.ui.home

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.home.about.HomeAboutFragment
import com.lanrevel.auroratools.ui.home.firmware.HomeFirmwareFragment
import com.lanrevel.auroratools.ui.home.overview.HomeOverviewFragment
import com.lanrevel.auroratools.ui.home.problems.HomeProblemsFragment
import splitties.init.appCtx

/**
 * With this behavior only the page on screen is moved to the resumed state; the others stop at
 * started.
 */
class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val tabMap = mapOf(
        0 to TabInfo(HomeOverviewFragment(), R.string.home_overview_label),
        1 to TabInfo(HomeFirmwareFragment(), R.string.home_firmware_label),
        2 to TabInfo(HomeAboutFragment(), R.string.home_about_label),
        3 to TabInfo(HomeProblemsFragment(), R.string.home_problems_label)
    )


    override fun getCount() =
        tabMap.size

    override fun getItem(position: Int) =
        tabMap[position]?.fragment ?: tabNotFound()

    override fun getPageTitle(position: Int) =
        appCtx.resources.getText(
            tabMap[position]?.titleResId ?: tabNotFound()
        )

    /**
     * Returns Nothing, so it fits as the right side of both elvis fallbacks.
     */
    private fun tabNotFound(): Nothing =
        throw IndexOutOfBoundsException("Unknown tab position.")

    data class TabInfo(val fragment: Fragment, @StringRes val titleResId: Int)
}

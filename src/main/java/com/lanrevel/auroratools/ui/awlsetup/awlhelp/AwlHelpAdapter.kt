/*
 * Supplies the pages of a ViewPager2 help walkthrough from a fixed list of fragment factories. The
 * pager reads getItemCount for the page count, then calls createFragment for each position it
 * shows, and the matching factory builds that page. There are four pages, so valid positions run
 * from 0 to 3. None of the shared-layout pages is given a title, so each of them shows only an
 * image and a description.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlhelp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.connecthelper.removesavednetworks.RemoveSavedNetworksFragment

class AwlHelpAdapter(
        fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Each page is built anew whenever the pager asks for it; the first page comes from another
     * screen and the rest share one layout.
     */
    private val helpScreens: List<() -> Fragment> = listOf(
            { RemoveSavedNetworksFragment.newInstance() },
            { AwlHelpFragmentScreen.newInstance(
                    drawableResId = R.drawable.img_awl_help_awl_port_plugin,
                    description = "Plug one end of the provided cable into the ABC port on the AWL."
            ) },
            { AwlHelpFragmentScreen.newInstance(
                    drawableResId = R.drawable.img_awl_help_unit_port_plugin,
                    description = "Plug other end of the provided cable into the AID Tool port on the front of the unit."
            ) },
            { AwlHelpFragmentScreen.newInstance(
                    drawableResId = R.drawable.img_awl_help_mode_button_leds,
                    description = "Press and hold the AWL Mode button for 5 or more seconds to enter Local Mode. " +
                            "The Green LED will go from mostly solid to a fast flash. " +
                            "The AWL must be in Local Mode to begin the initial configuration."
            ) }
    )

    override fun getItemCount(): Int {
        return helpScreens.size
    }

    override fun createFragment(position: Int): Fragment {
        // getOrNull turns a position outside 0..3 into null, and the elvis operator turns that
        // null into an IndexOutOfBoundsException that names the position.
        return helpScreens.getOrNull(position)?.invoke()
                ?: throw IndexOutOfBoundsException("No fragment is defined for position $position")
    }

}

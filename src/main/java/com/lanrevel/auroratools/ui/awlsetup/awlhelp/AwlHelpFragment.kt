/*
 * Inflates the AWL setup help layout, then, once the view exists, gives its pager an
 * AwlHelpAdapter built on this fragment and ties the dot indicator to that pager.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlhelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import me.relex.circleindicator.CircleIndicator3

/**
 * Help for the AWL setup: pages to swipe through, with a dot for each page.
 */
class AwlHelpFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_awl_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager2>(R.id.awlHelpViewPager)
        viewPager.adapter = AwlHelpAdapter(this)
        // The adapter is set before this line so the indicator can read how many pages it must
        // draw dots for.
        view.findViewById<CircleIndicator3>(R.id.awlHelpViewPagerIndicator).setViewPager(viewPager)
    }
}

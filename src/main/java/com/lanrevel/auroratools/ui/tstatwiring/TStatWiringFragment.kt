/*
 * Hosts the thermostat wiring pager. On view creation it builds the adapter and sets it on the
 * ViewPager2. It then links the TabLayout through TabLayoutMediator, titling each tab from the
 * adapter's list, and finally fills the video link view. The adapter field is only set in
 * onViewCreated, so the tab callback relies on that order.
 */
package com.lanrevel.auroratools.ui.tstatwiring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView

class TStatWiringFragment : BaseFragment() {

    private lateinit var tStatAdapter: TStatWiringAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tstat_wiring, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tStatAdapter = TStatWiringAdapter(this)
        val viewPager2 = requireView().findViewById<ViewPager2>(R.id.tStatWiringViewPager)
        viewPager2.adapter = tStatAdapter
        // attach() needs the pager's adapter to be set already, which is why the adapter is
        // assigned first.
        val tabLayoutMediator = TabLayoutMediator(requireView().findViewById(R.id.tStatWiringTabLayout), requireView().findViewById(R.id.tStatWiringViewPager)) { tab: TabLayout.Tab, position: Int ->
            tab.text = tStatAdapter.tStats[position].title
        }
        tabLayoutMediator.attach()

        addVideoLinks()
    }

    private fun addVideoLinks() {
        // Looks up one tech-tip video by a fixed id and passes the result to the link view.
        requireView().findViewById<WfiVideoLinkView>(R.id.tStatWiringVideoLink).setVideo(
            TechTipVideosData.getVideoByWfiId("0703")
        )
    }
}

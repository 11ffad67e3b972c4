/*
 * Hosts the connect-helper walkthrough: it inflates a layout with a ViewPager2 and a circle
 * indicator, attaches a ConnectHelperAdapter once the activity exists, and then binds the
 * indicator to the same pager so the dots follow the page.
 */
package com.lanrevel.auroratools.ui.connecthelper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import me.relex.circleindicator.CircleIndicator3

class ConnectHelperFragment : BaseFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_connect_helper, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The adapter is given this fragment, so the pages are child fragments tied to its lifecycle.
    val adapter: ConnectHelperAdapter = ConnectHelperAdapter(this)
    requireView().findViewById<ViewPager2>(R.id.connectHelperViewPager).apply {
      setAdapter(adapter)
    }
    // This runs after setAdapter above, so the pager already has its adapter when the indicator
    // attaches to it.
    requireView().findViewById<CircleIndicator3>(R.id.connectHelperViewPagerIndicator)
      .setViewPager(requireView().findViewById<ViewPager2>(R.id.connectHelperViewPager))
  }

  companion object {
    fun newInstance(): ConnectHelperFragment = ConnectHelperFragment()
  }
}

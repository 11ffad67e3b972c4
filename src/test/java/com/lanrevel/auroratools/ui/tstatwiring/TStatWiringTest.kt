/*
 * Robolectric test that opens the all-thermostat wiring screen in a FragmentHost and checks it
 * from the outside: it reads every tab title, selects one tab, then waits for the ViewPager2 page
 * showing that thermostat. On that page it checks that both diagram images are loaded and
 * zoomable. setUp has to call TestHost.start() before it builds the host, and tearDown closes the
 * host after each test.
 */
package com.lanrevel.auroratools.ui.tstatwiring

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.tabs.TabLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.FragmentHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tab and a page for each thermostat, with its back plate and wiring diagram from the assets. */
@RunWith(RobolectricTestRunner::class)
class TStatWiringTest {
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        TestHost.start()
        host = FragmentHost(R.id.all_tstat_wiring_dest)
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun eachThermostatHasATabAndZoomableDiagrams() {
        val view = host.fragment.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tStatWiringTabLayout)
        // Reading the titles by index keeps the tab order, so the assert also fixes the order of
        // the thermostats, not just the set.
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("TP32S01", "TP32S02", "TP32U03", "TP32U04", "TP32U05", "TP32W03", "TPCC32U01", "TPCM32U03A", "TPCM32U04A"), titles)

        // Choosing a tab shows that thermostat's page.
        tabs.getTabAt(7)!!.select()
        // Selecting a tab changes the pager's page later, not at once, so the test polls until the
        // shown title matches. Until the page fragment exists, currentPage() returns null, the
        // safe call yields the string "null", and the wait goes on.
        host.waitFor { currentPage()?.findViewById<TextView>(R.id.tStatWiringItemTitle)?.text.toString() == "TPCM32U03A" }
        val page = currentPage()!!
        listOf(R.id.tStatWiringItemBackplateImage, R.id.tStatWiringItemWiringDiagramImage).forEach { id ->
            val image = page.findViewById<SubsamplingScaleImageView>(id)
            assertTrue(image.hasImage())
            assertTrue(image.isZoomEnabled)
        }

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tStatWiringVideoLink).visibility)
    }

    private fun currentPage(): View? {
        val pager = host.fragment.requireView().findViewById<ViewPager2>(R.id.tStatWiringViewPager)
        // ViewPager2's FragmentStateAdapter tags each child fragment "f" plus its item id. The
        // page is found by that tag for the current item, and the result is null while no such
        // fragment has been created.
        return host.fragment.childFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(pager.currentItem)}")?.view
    }
}

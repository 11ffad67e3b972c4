/*
 * Tests the board / thermostat replacement menu and the ABC board replacement guide, hosted in a
 * FragmentHost with a small graph built in setUp. Only the two screens under test are real
 * fragments. The scanner, troubleshooting flow and wiring destinations are plain Fragments
 * declared with the argument types their actions pass. As a result, tests check which back-stack
 * entry and which arguments a click produced, not what those screens show. Clicks go through
 * click, which idles the main looper before the assertions.
 */
package com.lanrevel.auroratools.ui.abcboardreplacement

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.data.videos.TechTipVideo
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.submenus.BoardTStatReplacementFragment
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Board / thermostat replacement: the menu, and the ABC board replacement guide and its steps. */
@RunWith(RobolectricTestRunner::class)
class AbcBoardReplacementTest {
    /**
     * A new host is built in setUp and closed in tearDown for each test.
     */
    private lateinit var screen: FragmentHost

    @Before
    fun setUp() {
        TestHost.start()
        // The barcode scanner, the troubleshooting flow and the wiring diagrams are other screens'
        // work: plain screens stand in for them, with the global actions' arguments.
        screen = FragmentHost(R.id.board_tstat_replacement_dest) { nav ->
            nav.createGraph(startDestination = R.id.board_tstat_replacement_dest) {
                fragment<BoardTStatReplacementFragment>(R.id.board_tstat_replacement_dest) {
                    // This action is the only route from the menu to the guide, and it is defined
                    // on the menu destination.
                    action(R.id.action_board_tstat_replacement_dest_to_abc_board_replacement_dest) {
                        destinationId = R.id.abc_board_replacement_dest
                    }
                }
                fragment<AbcBoardReplacementFragment>(R.id.abc_board_replacement_dest)
                fragment<Fragment>(R.id.all_tstat_wiring_dest)
                fragment<Fragment>(R.id.barcode_scan_dest) {
                    // Declaring the argument as an enum type lets the test read it back with
                    // getSerializable as a BarcodeScanAction.
                    argument("scan_action") { type = NavType.EnumType(BarcodeScanAction::class.java) }
                }
                fragment<Fragment>(R.id.tshoot_flow_dest) {
                    // The layout resource id of the flow's first screen travels as a plain Int.
                    argument("tshoot_screen_res_id") { type = NavType.IntType }
                }
                // These actions are defined at graph level, so the guide can fire them although
                // they are not declared on its destination.
                action(R.id.barcode_scan) { destinationId = R.id.barcode_scan_dest }
                action(R.id.action_nav_to_tshoot_flow) { destinationId = R.id.tshoot_flow_dest }
            }
        }
    }

    @After
    fun tearDown() = screen.close()

    private fun click(id: Int) {
        // The view is looked up in whichever fragment is on top now, so after navigation click
        // reaches the new screen.
        screen.fragment.requireView().findViewById<TextView>(id).performClick()
        // Idling runs work the click posted to the main looper before the caller asserts.
        screen.idle()
    }

    private fun openGuide() {
        click(R.id.abcBoardReplacementNavButton)
        assertEquals(R.id.abc_board_replacement_dest, screen.navController.currentDestination!!.id)
    }

    @Test
    fun theBoardReplacementGuideOpensFromTheMenu() {
        openGuide()
        val text = screen.fragment.requireView().findViewById<TextView>(R.id.abcBoardReplacementMarkdown).text.toString()
        // The guide's markdown is rendered into a TextView, so its plain text is compared.
        assertTrue(text.startsWith("Before removing the old board"))
        assertTrue(text.contains("write the unit's model and serial number"))
    }

    @Test
    fun writingTheModelAndSerialNumberOpensTheScannerForTheBoard() {
        openGuide()
        click(R.id.abcBoardReplacementWriteModelSerialButton)
        val entry = screen.navController.currentBackStackEntry!!
        assertEquals(R.id.barcode_scan_dest, entry.destination.id)
        // The guide asks the scanner for the board write mode of BarcodeScanAction.
        assertEquals(BarcodeScanAction.ABC_MODEL_SERIAL_WRITE, entry.arguments!!.getSerializable("scan_action"))
    }

    @Test
    fun configuringTheSystemOpensTheConfigAuroraFlow() {
        openGuide()
        click(R.id.abcBoardReplacementConfigAuroraButton)
        val entry = screen.navController.currentBackStackEntry!!
        assertEquals(R.id.tshoot_flow_dest, entry.destination.id)
        // The guide opens the troubleshooting flow at the ts_flow_config_aurora screen.
        assertEquals(R.id.ts_flow_config_aurora, entry.arguments!!.getInt("tshoot_screen_res_id"))
    }

    @Test
    fun theReprogrammingVideoPlays() {
        openGuide()
        val video = screen.fragment.requireView().findViewById<Button>(R.id.abcBoardReplacementVideoButton)
        assertEquals("▷Tech Tip Video: ABC/AXB Reprogramming", video.text.toString())
        video.performClick()
        // The video does not navigate. It starts VideoActivity, which the shadow records as the
        // next started activity.
        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        // The TechTipVideo parcelable in the extras carries the wfiId of the reprogramming video.
        assertEquals("0801", intent.getParcelableExtra<TechTipVideo>(VideoActivity.KEY_VIDEO_DATA)!!.wfiId)
    }

    @Test
    fun thermostatReplacementOpensTheWiringDiagrams() {
        // This starts from the menu itself, without opening the guide first.
        click(R.id.tstatReplacementWiringNavButton)
        assertEquals(R.id.all_tstat_wiring_dest, screen.navController.currentDestination!!.id)
    }
}

/*
 * Opens pages of the Component Troubleshooting menu from its submenu and checks what each page
 * shows. openFromMenu builds a fresh FragmentHost on the submenu for every page, clicks the page's
 * button, checks the destination the navigation reached, then hands the host to a check before
 * closing it. The first test runs a table of Page values through the shared markdown layout, whose
 * title, text, flow button and video link use the same ids on every page; the second covers pages
 * whose layouts use ids of their own, and waits where images load later.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.FragmentHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each page of the Component Troubleshooting menu opens from the menu with its text. */
@RunWith(RobolectricTestRunner::class)
class ComponentPagesTest {

    @Before
    fun setUp() {
        // Only the app host starts here; each page opens and closes its own FragmentHost inside
        // openFromMenu.
        TestHost.start()
    }

    /** Opens [destId] from the menu button [buttonId] and hands the host to [check]. */
    private fun openFromMenu(buttonId: Int, destId: Int, check: (FragmentHost) -> Unit) {
        val host = FragmentHost(R.id.component_troubleshooting_submenu_dest)
        try {
            host.fragment.requireView().findViewById<View>(buttonId).performClick()
            host.idle()
            // The destination is read right after host.idle() with no wait loop, so the click's
            // navigation must already have run by then.
            assertEquals(destId, host.navController.currentDestination!!.id)
            check(host)
        } finally {
            host.close()
        }
    }

    /** A menu button, the page it opens, the page's title, a line of its text and its flow link. */
    private data class Page(val button: Int, val dest: Int, val title: String, val line: String, val flowLink: String?)

    /**
     * Reads a TextView's text by id from the fragment the host shows at the time of the call.
     */
    private fun FragmentHost.text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun eachMarkdownPageShowsItsTitleTextAndFlowLink() {
        /**
         * Thirteen pages share the markdown layout; a null flowLink means the page must hide its
         * flow button, and any other value is the exact label that button must carry.
         */
        listOf(
            Page(R.id.tShootSubmenuReversingValveNavButton, R.id.tshoot_reversing_valve_dest, "Troubleshooting Reversing Valves", "Manually jumper the valve on-the-fly", null),
            Page(R.id.tShootSubmenuTShootPSCFanMotorCheckNavButton, R.id.tshoot_psc_fan_motor_check_dest, "PSC Fan Motor Check", "troubleshoot a PSC motor", null),
            Page(R.id.tShootSubmenuTShootSeries7VsDriveNavButton, R.id.tshoot_7_series_vs_drive_dest, "Troubleshooting the 7 Series VS Drive", "inverter drive", null),
            Page(R.id.tShootSubmenuTShootElectricHeatNavButton, R.id.tshoot_electric_heat_dest, "Troubleshooting Electric Heat", "Auxiliary Heat Kit has power", null),
            Page(R.id.tShootSubmenuTShootHwgPumpNavButton, R.id.tshoot_hwg_pump_dest, "Checking Operation of DHW Pump", "preheat tank", null),
            Page(R.id.tShootSubmenuTShootCompressorContactorNavButton, R.id.tshoot_compressor_contactor_dest, "Troubleshooting Compressor Contactor", "replace the contactor", null),
            Page(R.id.tShootSubmenuTShootCompressorFragmentNavButton, R.id.tshoot_compressor_dest, "Troubleshooting Compressors", "Checking the Compressor Windings", "Verify Compressor Signal thru Controls"),
            Page(R.id.tShootSubmenuTShootSpeedEcmVsAnd5SpeedMotorsFragmentNavButton, R.id.tshoot_ecm_vs_and_5_speed_motors_dest, "Troubleshooting ECM Variable Speed and 5 Speed Motors", "Phase-to-phase test", "Verify ECM Fan Signal thru Controls"),
            Page(R.id.tShootSubmenuTShootTxvFragmentNavButton, R.id.tshoot_txv_dest, "Troubleshooting TXVs", "selective charge in the bulb", "Verify TXV Signal thru Controls"),
            Page(R.id.tShootSubmenuTShootEevFragmentNavButton, R.id.tshoot_eev_dest, "Troubleshooting Electronic Expansion Valves (EEV's)", "EEV Failure Modes", "Verify EEV Signal thru Controls"),
            Page(R.id.tShootSubmenuTShootFixedSpeedPumpsFragmentNavButton, R.id.tshoot_fixed_speed_pumps_dest, "Troubleshooting Fixed Speed Pumps", "check for shaft rotation", "Verify Fixed Spd Pump Signal thru Controls"),
            Page(R.id.tShootSubmenuTShootVsPumpNavButton, R.id.tshoot_variable_speed_pump_dest, "Troubleshooting VS Pump", "Under-Voltage Stop", "Verify VS Spd Pump Signal thru Controls"),
            Page(R.id.tShootTwoStageCompressorModulationSolenoidNavButton, R.id.tshoot_two_stage_compressor_modulation_solenoid_dest, "Two Stage Compressor Modulation Solenoid Test", "Unloader Test Procedure", null),
        ).forEach { (button, dest, title, line, flowLink) ->
            openFromMenu(button, dest) { host ->
                assertEquals(title, host.text(R.id.tshootMarkdownTitle))
                // The line only has to appear somewhere in the page text, and the message names
                // both page and line so a failure inside the loop shows which entry broke.
                assertTrue("$title: $line", host.text(R.id.tshootMarkdownText).contains(line))
                val flowButton = host.fragment.requireView().findViewById<View>(R.id.tshootMarkdownFlowButton)
                // Each visibility check passes the title as the assertion message for the same
                // reason.
                if (flowLink == null) {
                    assertEquals(title, View.GONE, flowButton.visibility)
                } else {
                    assertEquals(title, View.VISIBLE, flowButton.visibility)
                    assertEquals(flowLink, host.text(R.id.tshootMarkdownFlowButton))
                }
                // None of these pages has a video.
                assertEquals(title, View.GONE, host.fragment.requireView().findViewById<View>(R.id.tshootMarkdownVideoLink).visibility)
            }
        }
    }

    @Test
    fun thePagesWithLayoutsOfTheirOwnShowTheirText() {
        // These pages use their own view ids instead of the markdown layout's, so each gets its
        // own check rather than a Page entry.
        openFromMenu(R.id.tShootSubmenuTShootFreezeDetectionFp1NavButton, R.id.tshoot_freeze_detection_fp1_dest) { host ->
            assertTrue(host.text(R.id.tshootFreezeDetectionMarkdown).contains("Checking Freeze Detection Thermistor"))
        }
        openFromMenu(R.id.tShootSubmenuTShootTemperatureThermistorsNavButton, R.id.tshoot_temperature_thermistors_dest) { host ->
            assertTrue(host.text(R.id.tshootTempThermistorMarkdown).contains("Verifying Thermistor Reading"))
        }
        openFromMenu(R.id.tShootSubmenuTShootCapacitorCheckNavButton, R.id.tshoot_capacitor_check_dest) { host ->
            assertTrue(host.text(R.id.tshootCapacitorsMarkdown1).contains("A Practical Method for Measuring a Capacitor Under Load"))
            // The capacitor page splits its text over two views, and each must hold its own line.
            assertTrue(host.text(R.id.tshootCapacitorsMarkdown2).contains("Read the nameplate capacitance"))
            // The calculator sits between the two texts.
            assertNotNull(host.fragment.requireView().findViewById<View>(R.id.capacitorCalcStartWindingAmpsInput))
        }
        openFromMenu(R.id.tShootSubmenuTShootPressureTransducersNavButton, R.id.tshoot_pressure_transducers_dest) { host ->
            assertTrue(host.text(R.id.tshootPressureTransducersMarkdown1).contains("Verifying Pressure Transducer Reading"))
            // Only the presence of the transducer calculator's input is checked, not what it
            // computes.
            assertNotNull(host.fragment.requireView().findViewById<View>(R.id.pressureTransducerCalcInput))
            // Coil loads the three asset images.
            host.waitFor {
                // The wait ends only when all three image views hold a drawable; checking right
                // after the page opens could still find them empty.
                listOf(
                    R.id.tshootPressureTransducersDanfossImage,
                    R.id.tshootPressureTransducersSaginomiyaImage,
                    R.id.tshootPressureTransducersSanhuaImage
                ).all { host.fragment.requireView().findViewById<ImageView>(it).drawable != null }
            }
        }
    }
}

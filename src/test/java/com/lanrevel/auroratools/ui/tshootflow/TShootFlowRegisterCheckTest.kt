/*
 * Runs flow screens that read registers from the device behind PairedStandIn and pick their text
 * and next step from what they read. setUp fetches the ABC info through AwlComm into the global
 * ConnectedUnitInfo before any screen opens. tearDown closes the host and clears that global.
 * Tests set registers, open a flow from a component page or the debug screen, and wait for the
 * text that reflects the registers. They then follow the neutral button and compare the next
 * screen id.
 */
package com.lanrevel.auroratools.ui.tshootflow

import android.widget.Button
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.ui.FragmentHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Flow screens that read the unit (the device stand-in) and go on by what they read. */
@RunWith(RobolectricTestRunner::class)
class TShootFlowRegisterCheckTest {

    @get:Rule
    val standIn = PairedStandIn()

    /**
     * Set by openCompressorFlow or by the test itself before tearDown closes it.
     */
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        // runBlocking waits for the fetch, so the flow screens find a connected unit when they
        // open.
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
    }

    @After
    fun tearDown() {
        host.close()
        // Cleared so no later test inherits this unit.
        ConnectedUnitInfo.connectedAbc = null
    }

    private fun openCompressorFlow() {
        host = FragmentHost(R.id.tshoot_compressor_dest)
        host.fragment.requireView().findViewById<Button>(R.id.tshootMarkdownFlowButton).performClick()
        host.idle()
        // screenArg idles first, so the navigation queued by the click has run.
        assertEquals(R.id.ts_flow_comp_will_not_start_begin, host.screenArg())
    }

    @Test
    fun aLockoutInTheUnitLeadsToItsFault() {
        // Register 25: lockout flag (bit 15) with fault code 5.
        standIn.device.setRegister(25, 0x8005)
        // 0x8005 sets bit 15 and leaves 5 in the low bits, which the fault screen reports as E5.
        openCompressorFlow()

        // The text depends on a register read, so it is waited for and not asserted right after
        // opening.
        host.waitFor { host.screenText().contains("Lockout is active.") }
        // A screen that has read its answer offers only Continue, on the neutral button.
        assertEquals(listOf("Continue"), host.visibleButtons().map { it.text.toString() })

        host.button(R.id.tshootFlowNeutralButton).performClick()
        assertEquals(R.id.ts_flow_comp_will_not_start_check_fault, host.screenArg())
        host.waitFor { host.screenText().contains("Active Fault E5 - Freeze Detection FP1.") }

        // An active fault ends the flow.
        assertEquals(listOf("Restart"), host.visibleButtons().map { it.text.toString() })
        // Restart leaves the flow and returns to the component page it was started from.
        host.button(R.id.tshootFlowNeutralButton).performClick()
        host.idle()
        assertEquals(R.id.tshoot_compressor_dest, host.navController.currentDestination!!.id)
    }

    @Test
    fun noLockoutSkipsTheFaultCheckAndTheVsUnitTakesTheVsBranch() {
        openCompressorFlow()
        // Without the lockout write the screen reads no lockout, and Continue skips the fault
        // check.
        host.waitFor { host.screenText().contains("No lockout.") }

        host.button(R.id.tshootFlowNeutralButton).performClick()
        // The next screen is the variable speed check, not check_fault.
        assertEquals(R.id.ts_flow_comp_will_not_start_check_is_vs_unit, host.screenArg())
        // The stand-in's ABC type is 3, a variable speed unit.
        host.waitFor { host.screenText().contains("Yes is a Variable Speed unit.") }

        host.button(R.id.tshootFlowNeutralButton).performClick()
        assertEquals(R.id.ts_flow_comp_will_not_start_are_delay_timers_satisfied, host.screenArg())
    }

    @Test
    fun theCheckFollowsTheUnitWhileTheScreenIsShown() {
        host = FragmentHost(R.id.tshoot_variable_speed_pump_dest)
        host.fragment.requireView().findViewById<Button>(R.id.tshootMarkdownFlowButton).performClick()
        assertEquals(R.id.ts_flow_vs_loop_pump_begin, host.screenArg())
        // 60 % is the pump output the device reports before any register is changed here.
        host.waitFor { host.screenText().contains("VS pump speed output is 60 %.") }

        // The pump is no longer commanded: the next step asks for a call first.
        standIn.device.setRegister(320, 0)
        // The screen keeps reading while shown, so the new value appears without reopening it.
        host.waitFor { host.screenText().contains("VS pump speed output is 0 %.") }
        host.button(R.id.tshootFlowNeutralButton).performClick()
        // With output 0 the neutral button leads to give_unit_a_call and not to the next check.
        assertEquals(R.id.ts_flow_vs_loop_pump_give_unit_a_call, host.screenArg())
        assertTrue(host.screenText().contains("override the “Y1” input to ON"))
    }

    @Test
    fun theDebugScreenOpensTheConfigAuroraCheck() {
        host = FragmentHost(R.id.debug_testing_fragment_dest)
        host.fragment.requireView().findViewById<Button>(R.id.debugTestingButton).performClick()
        assertEquals(R.id.ts_flow_config_aurora, host.screenArg())
        // The firmware version and board type both come from the device's registers.
        host.waitFor { host.screenText().contains("ABC firmware 3.05, board type ABCVSP.") }

        host.button(R.id.tshootFlowNeutralButton).performClick()
        assertEquals(R.id.ts_flow_e19_review_config_aurora_system_devices, host.screenArg())
    }
}

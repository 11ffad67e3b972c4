/*
 * Opens the fault and lockout troubleshooting screen against the PairedStandIn device. Register 25
 * holds the current lockout and register 26 the last one. setUp fills
 * ConnectedUnitInfo.connectedAbc and marks the unit connected in globalUnitInfoDao before any
 * screen opens. Each test writes its registers before open(), so the screen's first read sees
 * them. host is nullable and set only by open(), so tearDown closes a screen only if one was
 * opened, then clears the global connectedAbc.
 */
package com.lanrevel.auroratools.ui.faultlockouttroubleshooting

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.db.AuroraToolsDb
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
import splitties.init.appCtx

/** Fault / lockout troubleshooting against the device stand-in: registers 25 (lockout status) and 26 (last lockout). */
@RunWith(RobolectricTestRunner::class)
class FaultLockoutTroubleshootingTest {

    @get:Rule
    val standIn = PairedStandIn()

    private var host: FragmentHost? = null

    @Before
    fun setUp() {
        // The ABC info is fetched first and the connected flag is stored second, both blocking, so
        // neither is pending when a test opens the screen.
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
        // What MainActivity records when the unit answers.
        runBlocking { AuroraToolsDb.getInstance(appCtx).globalUnitInfoDao().setIsAbcConnected(true) }
    }

    @After
    fun tearDown() {
        host?.close()
        ConnectedUnitInfo.connectedAbc = null
    }

    /**
     * also() records the host for tearDown before returning it, so a test that fails mid-way still
     * closes it.
     */
    private fun open(): FragmentHost = FragmentHost(R.id.fault_lockout_troubleshooting_dest).also { host = it }

    private fun FragmentHost.view(): View = fragment.requireView()

    private fun FragmentHost.text(id: Int) = view().findViewById<TextView>(id).text.toString()

    private fun FragmentHost.chip() = view().findViewById<Chip>(R.id.faultTsLockoutChip)

    @Test
    fun theCurrentLockoutShowsItsFaultsText() {
        // Lockout flag (bit 15) with fault code 5.
        standIn.device.setRegister(25, 0x8005)
        // The register is set before open(), so the chip appears from the screen's first read.
        val host = open()
        host.waitFor { host.chip().visibility == View.VISIBLE && host.chip().text.toString() == "Current Lockout: E5" }

        // Clicking the chip selects its fault. The outputs and the dropdown fill in on a later
        // frame, which is why the test waits.
        host.chip().performClick()
        host.waitFor { host.text(R.id.faultTsCodeOutput) == "E5" }
        assertEquals("Freeze Detection FP1", host.text(R.id.faultTsFaultName))
        assertEquals(appCtx.getString(R.string.fault_e5_desc), host.text(R.id.faultTsDescriptionOutput))
        // Description and troubleshooting texts are compared with string resources, so rewording
        // them does not break the test.
        assertEquals(appCtx.getString(R.string.fault_e5_tshoot_src_doc), host.text(R.id.faultTsTroubleshootingOutput))
        assertEquals("E5 - Freeze Detection FP1", host.text(R.id.faultTsFaultCodeInputDropdown))
        // E5's tech tip video (0202).
        val videoLink = host.view().findViewById<View>(R.id.faultTsTechTipVideoLink)
        assertEquals(View.VISIBLE, videoLink.visibility)
        // The title text starts with a play symbol; it is the start of the video link's label.
        assertEquals("▷Tech Tip Video: Water Flow/FP1", videoLink.findViewById<TextView>(R.id.wfiVideoLinkTitle).text.toString())
    }

    @Test
    fun withoutACurrentLockoutTheLastOneIsOffered() {
        // Only register 26 has the lockout flag, here with code 2. With register 25 clear, the
        // chip falls back to the last lockout.
        standIn.device.setRegister(26, 0x8002)
        val host = open()
        host.waitFor { host.chip().visibility == View.VISIBLE && host.chip().text.toString() == "Last Lockout: E2" }
    }

    @Test
    fun withNoLockoutThereIsNoChipAndAnyCodeCanBeLookedUp() {
        val host = open()
        // The screen starts on fault 1.
        host.waitFor { host.text(R.id.faultTsCodeOutput) == "E1" }
        // Real time passes and the looper then idles, so a late register read has had its chance
        // to show a chip before GONE is checked.
        Thread.sleep(1500)
        host.idle()
        assertEquals(View.GONE, host.chip().visibility)

        val dropdown = host.view().findViewById<AutoCompleteTextView>(R.id.faultTsFaultCodeInputDropdown)
        // The popup is shown first so that listSelection applies. Item 1 is the second entry, E2,
        // because the list starts at E1, the screen's opening fault.
        dropdown.showDropDown()
        host.idle()
        dropdown.listSelection = 1
        dropdown.performCompletion()
        host.waitFor { host.text(R.id.faultTsCodeOutput) == "E2" }
        assertEquals("High Pressure", host.text(R.id.faultTsFaultName))
        assertTrue(host.text(R.id.faultTsDescriptionOutput).startsWith("The high pressure switch opened"))
    }
}

/*
 * Drives the Commission Unit screen in a FragmentHost reached from the Unit Startup Assist menu,
 * with the stored unit set through setUnit both before and while the screen is open. Each test
 * starts the app host in setUp, opens the screen with the menu button, then reads views and clicks
 * buttons on whatever fragment the host shows at that moment. Clicks that start the barcode
 * scanner are checked through the intent Robolectric records, including its barcodeScanAction
 * extra, and tearDown closes the host before calling DbTestSupport.close on the app.
 */
package com.lanrevel.auroratools.ui.commissionunit

import android.widget.Button
import android.widget.TextView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.startupchecklist.STAND_IN_SERIAL
import com.lanrevel.auroratools.ui.startupchecklist.setUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import splitties.views.selectable.SelectableTextView

/** Commission Unit, opened from the Unit Startup Assist menu. */
@RunWith(RobolectricTestRunner::class)
class CommissionUnitTest {

    private lateinit var app: AuroraToolsApplication
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() {
        host.close()
        DbTestSupport.close(app)
    }

    private fun openFromStartupAssist() {
        host = FragmentHost(R.id.startup_assist_dest)
        host.fragment.requireView().findViewById<SelectableTextView>(R.id.startupAssistCommissionUnitNavButton).performClick()
        // Waiting for both the destination id and the fragment type keeps text and button from
        // reading the startup assist view while the navigation is still under way.
        host.waitFor { host.navController.currentDestination?.id == R.id.commission_unit_dest && host.fragment is CommissionUnitFragment }
    }

    /**
     * Both helpers look the view up through host.fragment on every call, so they follow the
     * fragment the host shows now.
     */
    private fun text(id: Int) = host.fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun button(id: Int) = host.fragment.requireView().findViewById<Button>(id)

    @Test
    fun scanningTheBarcodesSetsTheUnit() {
        // With no model or serial stored, both fields are expected to read Not Set; the wait
        // covers the moment before the screen fills them in.
        setUnit(app, null, null)
        openFromStartupAssist()
        host.waitFor { text(R.id.commissionUnitModelNumber).isNotEmpty() }
        assertEquals("Not Set", text(R.id.commissionUnitModelNumber))
        assertEquals("Not Set", text(R.id.commissionUnitSerialNumber))

        button(R.id.commissionUnitScanBarcodesButton).performClick()
        val started = shadowOf(host.activity).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, started.component!!.className)
        // getIntExtra falls back to -1, so a missing extra fails here as surely as a wrong one;
        // the scan button asks for action 1.
        assertEquals(1, started.getIntExtra("barcodeScanAction", -1))

        // What the scan stores shows up on the screen.
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL)
        host.waitFor { text(R.id.commissionUnitModelNumber) == STAND_IN_MODEL }
        assertEquals(STAND_IN_SERIAL, text(R.id.commissionUnitSerialNumber))
    }

    @Test
    fun onlyAConnectedAbcTakesTheModelAndSerialNumber() {
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL, abcConnected = false)
        openFromStartupAssist()
        host.waitFor { text(R.id.commissionUnitModelNumber) == STAND_IN_MODEL }
        assertFalse(button(R.id.commissionUnitWriteToAbcButton).isEnabled)

        // Changing only abcConnected while the screen stays open must enable the write button
        // without reopening it, and its click asks the scanner for action 2.
        setUnit(app, STAND_IN_MODEL, STAND_IN_SERIAL, abcConnected = true)
        host.waitFor { button(R.id.commissionUnitWriteToAbcButton).isEnabled }
        button(R.id.commissionUnitWriteToAbcButton).performClick()
        val started = shadowOf(host.activity).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, started.component!!.className)
        assertEquals(2, started.getIntExtra("barcodeScanAction", -1))
        assertTrue(button(R.id.commissionUnitScanBarcodesButton).isEnabled)
    }
}

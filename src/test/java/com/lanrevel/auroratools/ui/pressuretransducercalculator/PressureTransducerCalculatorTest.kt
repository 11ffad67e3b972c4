/*
 * Drives the pressure transducer calculator through its screen in Robolectric. Each test types
 * into the input field and then polls the outputs until the background calculation has posted
 * them. It then asserts the formatted voltage, the suction and discharge pressures, or the input
 * error. setUp runs TestHost.start before it builds the FragmentHost, and tearDown closes the
 * host, so each test starts on a fresh fragment.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.FragmentHost
import org.angmarch.views.NiceSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pressure transducer calculator on the Pressure Transducers page. */
@RunWith(RobolectricTestRunner::class)
class PressureTransducerCalculatorTest {

    /**
     * Set anew in setUp for each test; every helper below reads its views through it.
     */
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        TestHost.start()
        host = FragmentHost(R.id.tshoot_pressure_transducers_dest)
    }

    @After
    fun tearDown() = host.close()

    /**
     * Looks the id up in the fragment's current view; requireView throws if the fragment has no
     * view, and T is unchecked, so a wrong type fails with a ClassCastException where the view is
     * used.
     */
    private fun <T : android.view.View> view(id: Int): T = host.fragment.requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Enters [value] and waits for the calculation (it runs off the main thread). */
    private fun enter(value: String, until: () -> Boolean) {
        view<TextInputEditText>(R.id.pressureTransducerCalcInput).setText(value)
        // The condition is what the test expects once the result arrives, so one wait both lets
        // the work finish and checks it; reading the outputs straight after setText could see the
        // old values.
        host.waitFor(condition = until)
    }

    @Test
    fun aDanfossVoltageGivesBothPressures() {
        // Only the voltage is awaited; the two pressures are read right after, so they must
        // already be set by the time the voltage shows.
        enter("2.5") { text(R.id.pressureTransducerCalcVdcOutput) == "2.50 VDC" }
        assertEquals("101.3 PSI", text(R.id.pressureTransducerCalcSuctionPressureOutput))
        assertEquals("347.9 PSI", text(R.id.pressureTransducerCalcDischargePressureOutput))
        assertNull(view<TextInputLayout>(R.id.pressureTransducerCalcInputLayout).error)
    }

    @Test
    fun aSaginomiyaSuctionPressureGivesItsVoltageAndDischargePressure() {
        // Index 1 on both spinners selects the second transducer type and suction pressure lookup,
        // as the awaited hint confirms before any value is typed.
        view<NiceSpinner>(R.id.pressureTransducerCalcTranducerTypeSpinner).selectItem(1)
        view<NiceSpinner>(R.id.pressureTransducerCalcLookupTypeSpinner).selectItem(1)
        host.waitFor { view<TextInputLayout>(R.id.pressureTransducerCalcInputLayout).hint == "Enter a Suction Pressure (PSI)" }

        enter("100") { text(R.id.pressureTransducerCalcVdcOutput) == "1.88 VDC" }
        assertEquals("100.0 PSI", text(R.id.pressureTransducerCalcSuctionPressureOutput))
        assertEquals("250.0 PSI", text(R.id.pressureTransducerCalcDischargePressureOutput))
    }

    @Test
    fun anEmptyFieldIsRefusedAndClearsTheResult() {
        // Gets a result on screen first, so the empty checks below prove it was cleared rather
        // than never set.
        enter("2.5") { text(R.id.pressureTransducerCalcVdcOutput).isNotEmpty() }
        enter("") { view<TextInputLayout>(R.id.pressureTransducerCalcInputLayout).error == "This field is required." }
        host.waitFor { text(R.id.pressureTransducerCalcVdcOutput).isEmpty() }
        assertEquals("", text(R.id.pressureTransducerCalcSuctionPressureOutput))
        assertEquals("", text(R.id.pressureTransducerCalcDischargePressureOutput))
    }

    @Test
    fun aVoltageOutsideTheTransducerRangeIsRefused() {
        // 5.5 lies above the 5.0 bound in the message, so no result is computed and the VDC output
        // stays empty.
        enter("5.5") { view<TextInputLayout>(R.id.pressureTransducerCalcInputLayout).error == "Enter a value between 0.0 and 5.0." }
        assertEquals("", text(R.id.pressureTransducerCalcVdcOutput))
    }
}

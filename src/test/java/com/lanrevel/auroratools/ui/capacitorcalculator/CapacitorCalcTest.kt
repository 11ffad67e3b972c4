/*
 * Types start winding amps and capacitor volts into the Capacitor Check page and reads the
 * capacitance it shows after the main looper is idled.
 */
package com.lanrevel.auroratools.ui.capacitorcalculator

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.FragmentHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The capacitor calculator on the Capacitor Check page: start winding amps × 2652 ÷ capacitor volts. */
@RunWith(RobolectricTestRunner::class)
class CapacitorCalcTest {

    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        TestHost.start()
        host = FragmentHost(R.id.tshoot_capacitor_check_dest)
    }

    @After
    fun tearDown() = host.close()

    /**
     * Sets both fields, idles so the result updates, and returns the output text.
     */
    private fun enter(amps: String, volts: String): String {
        val view = host.fragment.requireView()
        view.findViewById<TextInputEditText>(R.id.capacitorCalcStartWindingAmpsInput).setText(amps)
        view.findViewById<TextInputEditText>(R.id.capacitorCalcCapacitorVoltsInput).setText(volts)
        host.idle()
        return view.findViewById<TextView>(R.id.capacitorCalcCapacitanceOutputValue).text.toString()
    }

    @Test
    fun givesTheCapacitanceInMicrofarads() {
        // 3.2 × 2652 = 8486.4, and 8486.4 ÷ 370 = 22.94, shown as "22.9"; 4 × 2652 ÷ 230 = 46.12,
        // shown as "46.1".
        assertEquals("22.9", enter("3.2", "370"))
        assertEquals("46.1", enter("4", "230"))
    }

    @Test
    fun anEmptyOrUnreadableFieldClearsTheResult() {
        // A valid pair is entered first, so each empty result shows the field clearing it.
        assertEquals("22.9", enter("3.2", "370"))
        assertEquals("", enter("", "370"))
        assertEquals("", enter("3.2", "."))
    }
}

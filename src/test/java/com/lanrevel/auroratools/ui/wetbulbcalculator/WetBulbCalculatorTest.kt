/*
 * Robolectric tests of the wet-bulb calculator screen, driven only through its views. The enter
 * helper sets the dry-bulb field and the variable field, then idles the host so the fragment has
 * handled both before anything is read. output joins the result value and its units, and error
 * reads a field's TextInputLayout error or null. Choosing spinner item 1 switches the screen to
 * the relative-humidity form, which changes the title and the variable field's hint.
 */
package com.lanrevel.auroratools.ui.wetbulbcalculator

import android.view.View
import android.widget.EditText
import android.widget.TextView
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

/** The wet-bulb and relative-humidity calculator. */
@RunWith(RobolectricTestRunner::class)
class WetBulbCalculatorTest {
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        TestHost.start()
        host = FragmentHost(R.id.wet_bulb_calculator_dest)
    }

    @After
    fun tearDown() = host.close()

    /**
     * The view is looked up again through the host on every access, instead of being held from
     * setUp.
     */
    private val view: View get() = host.fragment.requireView()

    private fun enter(dryBulb: String, variable: String) {
        view.findViewById<EditText>(R.id.wetBulbCalculatorDryBulbInput).setText(dryBulb)
        view.findViewById<EditText>(R.id.wetBulbCalculatorVariableInput).setText(variable)
        // The host is idled only after both fields are set, so the asserts see the state after the
        // fragment has reacted to the new text.
        host.idle()
    }

    /**
     * The value and the units are joined with one space. When nothing is computed, this gives an
     * empty value before the units, which is why the test below reads the value cell on its own.
     */
    private fun output() = view.findViewById<TextView>(R.id.wetBulbCalculatorOutputValueText).text.toString() +
        " " + view.findViewById<TextView>(R.id.wetBulbCalculatorOutputUnitsText).text

    /**
     * Returns null when the layout shows no error, which the assertNull check relies on.
     */
    private fun error(id: Int) = view.findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun dryBulbAndHumidityGiveTheWetBulbAndBack() {
        assertEquals("Wet Bulb Calculator", view.findViewById<TextView>(R.id.wetBulbCalculatorTitle).text.toString())
        enter("80", "50")
        assertEquals("67.0 °F", output())

        view.findViewById<NiceSpinner>(R.id.wetBulbCalculatorInputTypeSpinner).selectItem(1)
        host.idle()
        assertEquals("Relative Humidity Calculator", view.findViewById<TextView>(R.id.wetBulbCalculatorTitle).text.toString())
        assertEquals("Wet Bulb Temp (\u00b0F)", view.findViewById<TextInputLayout>(R.id.wetBulbCalculatorVariableInputLayout).hint.toString())
        enter("80", "67")
        // Going back from the rounded 67 °F wet bulb gives 50.5 % rather than exactly the 50 %
        // entered above.
        assertEquals("50.5 %", output())
    }

    @Test
    fun inputsOutOfRangeOrMissingAreFlagged() {
        enter("130", "")
        // 130 is above the 122.0 upper bound. The empty variable field gets the required-field
        // error, and no output is shown while an input is invalid.
        assertEquals("Enter a value between -4.0 and 122.0", error(R.id.wetBulbCalculatorDryBulbInputLayout))
        assertEquals("This field is required", error(R.id.wetBulbCalculatorVariableInputLayout))
        assertEquals("", view.findViewById<TextView>(R.id.wetBulbCalculatorOutputValueText).text.toString())

        // Relative humidity must be 5 to 99 %.
        enter("80", "3")
        // Once a valid dry bulb is entered, its earlier error is cleared to null, so errors do not
        // persist from an earlier input.
        assertNull(error(R.id.wetBulbCalculatorDryBulbInputLayout))
        assertEquals("Enter a value between 5.0 and 99.0", error(R.id.wetBulbCalculatorVariableInputLayout))
    }
}

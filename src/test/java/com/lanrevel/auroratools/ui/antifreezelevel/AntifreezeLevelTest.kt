/*
 * Tests the antifreeze level screen on the app's own graph, started at antifreeze_level_dest in a
 * FragmentHost. calculate picks the antifreeze in the spinner, types the loop temperature and the
 * reading, and clicks the calculate button. Results come back through the bundled antifreeze
 * table, posted to the main looper, so each test waits until the freeze point text is non-empty
 * before asserting. tearDown closes the host first and then the database singleton.
 */
package com.lanrevel.auroratools.ui.antifreezelevel

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.ui.FragmentHost
import org.angmarch.views.NiceSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The antifreeze level from a hydrometer reading or a freeze point, over the bundled antifreeze table. */
@RunWith(RobolectricTestRunner::class)
class AntifreezeLevelTest {
    private lateinit var app: AuroraToolsApplication
    private lateinit var host: FragmentHost

    /**
     * The view is looked up anew on each use, since the fragment on top may change.
     */
    private val view: View get() = host.fragment.requireView()

    @Before
    fun setUp() {
        app = TestHost.start()
        host = FragmentHost(R.id.antifreeze_level_dest)
    }

    @After
    fun tearDown() {
        host.close()
        // The screen opens AuroraToolsDb for its lookups, so the singleton must be closed and
        // dropped for the next test.
        DbTestSupport.close(app)
    }

    @Test
    fun aHydrometerReadingGivesTheFreezePointAndConcentration() {
        // Methanol at a 40 °F loop: specific gravity 0.9824 is the 15 % row.
        calculate(antifreeze = "Methanol", loopTemp = "40", reading = "0.9825")
        host.waitFor { text(R.id.antifreezeLevelFreezePointResult).isNotEmpty() }
        assertEquals("Freeze point: 17.7 °F", text(R.id.antifreezeLevelFreezePointResult))
        assertEquals("Solution by volume: 15.0 %", text(R.id.antifreezeLevelVolPercentResult))
        assertEquals("Solution by weight: 12.3 %", text(R.id.antifreezeLevelWeightPercentResult))
        assertEquals("Methanol at a 40 °F loop", text(R.id.antifreezeLevelSeriesTitle))
        // The series table is shown as text with one row per line, seven lines in all here.
        assertEquals(7, text(R.id.antifreezeLevelSeriesTable).lines().size)
    }

    @Test
    fun aFreezePointGivesTheConcentration() {
        // Propylene glycol, loop 52 °F: the nearest series is 50 °F, the nearest freeze point 13.3 °F.
        view.findViewById<RadioButton>(R.id.antifreezeLevelFreezePointRadio).performClick()
        assertEquals(app.getString(R.string.antifreeze_level_freeze_point_hint),
            view.findViewById<TextInputLayout>(R.id.antifreezeLevelReadingInputLayout).hint.toString())
        // Reading 12 °F resolves to the table's 13.3 °F row, giving 25.0 % by volume.
        calculate(antifreeze = "Propylene Glycol", loopTemp = "52", reading = "12")
        host.waitFor { text(R.id.antifreezeLevelFreezePointResult).isNotEmpty() }
        assertEquals("Freeze point: 13.3 °F", text(R.id.antifreezeLevelFreezePointResult))
        assertEquals("Solution by volume: 25.0 %", text(R.id.antifreezeLevelVolPercentResult))
        assertEquals("Propylene Glycol at a 50 °F loop", text(R.id.antifreezeLevelSeriesTitle))
    }

    @Test
    fun anEmptyFieldIsMarkedAndNothingIsLookedUp() {
        calculate(antifreeze = "Ethanol", loopTemp = "40", reading = "")
        // Validation runs on the click itself. Idling once is enough, because nothing is looked up
        // that could post a later result.
        host.idle()
        val required = app.getString(R.string.antifreeze_level_value_required)
        assertEquals(required, view.findViewById<TextInputLayout>(R.id.antifreezeLevelReadingInputLayout).error)
        // Only the empty field is marked; the filled loop temperature keeps no error.
        assertNull(view.findViewById<TextInputLayout>(R.id.antifreezeLevelLoopTempInputLayout).error)
        // A null screen data value shows that no lookup was started for invalid input.
        assertNull(ViewModelProvider(host.fragment).get(AntifreezeLevelViewModel::class.java).afLevelScreenData.value)
        assertEquals("", text(R.id.antifreezeLevelFreezePointResult))

        // Once both are filled the lookup runs and the mark goes.
        calculate(antifreeze = "Ethanol", loopTemp = "40", reading = "0.9887")
        host.waitFor { text(R.id.antifreezeLevelFreezePointResult).isNotEmpty() }
        // A valid calculation clears the error left by the earlier attempt.
        assertNull(view.findViewById<TextInputLayout>(R.id.antifreezeLevelReadingInputLayout).error)
        assertEquals("Freeze point: 26.0 °F", text(R.id.antifreezeLevelFreezePointResult))
    }

    private fun calculate(antifreeze: String, loopTemp: String, reading: String) {
        val spinner = view.findViewById<NiceSpinner>(R.id.antifreezeLevelTypeSpinner)
        // The spinner holds three antifreeze names, and the first index whose item equals the name
        // is selected. An unknown name makes first throw NoSuchElementException.
        spinner.selectItem((0 until 3).first { spinner.getItemAtPosition(it) == antifreeze })
        view.findViewById<TextInputEditText>(R.id.antifreezeLevelLoopTempInput).setText(loopTemp)
        view.findViewById<TextInputEditText>(R.id.antifreezeLevelReadingInput).setText(reading)
        // The click reads whatever the fields hold at this moment, so the selection and both texts
        // have to be set before it.
        view.findViewById<View>(R.id.antifreezeLevelCalcButton).performClick()
    }

    /**
     * An empty string means the result view has not been filled yet, which is what the waits poll
     * for.
     */
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
}

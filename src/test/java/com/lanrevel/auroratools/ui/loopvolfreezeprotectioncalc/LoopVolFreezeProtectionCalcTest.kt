/*
 * Drives the loop volume and freeze protection calculator screen: pipe types and antifreeze are
 * picked by label through select(), and lengths are typed through text(). calculate() taps the
 * button and idles the host so results are posted before they are read back. setUp opens a fresh
 * screen for each test, and view always reads the current fragment's view. The expected figures
 * are pipe length times gallons per 100 ft, plus the unit's volume, then the antifreeze percentage
 * of that total rounded to one decimal.
 */
package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView
import org.angmarch.views.NiceSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Pipe runs and the heat pump's volume to the loop volume and the antifreeze it needs. */
@RunWith(RobolectricTestRunner::class)
class LoopVolFreezeProtectionCalcTest {
    private lateinit var host: FragmentHost

    /**
     * A getter, so that it always refers to the current fragment's view.
     */
    private val view: View get() = host.fragment.requireView()

    @Before
    fun setUp() {
        TestHost.start()
        host = FragmentHost(R.id.loop_vol_freeze_protection_calc_dest)
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun thePipesGiveTheLoopVolumeAndTheAntifreezeNeeded() {
        // Opens at 15 °F.
        assertEquals("15 °F (-9.4 °C)", spinner(R.id.loopVolLoopCalcFreezeLevelSpinner).selectedItem.toString())

        // 600 ft of 1" SDR11 (4.72 gal/100 ft) and 40 ft of 1 1/4" SDR11 (7.53) plus 2 gal in the
        // unit: 28.3 + 3.0 + 2.0 = 33.3 gal; methanol to 15 °F is 17.1 % of it.
        select(R.id.loopVolPipe1TypeSpinner, "1\" SDR11 PE")
        select(R.id.loopVolPipe2TypeSpinner, "1 1/4\" SDR11 PE")
        text(R.id.loopVolPipe1LengthInput, "600")
        text(R.id.loopVolPipe2LengthInput, "40")
        text(R.id.loopVolHeatPumpVolInput, "2")
        select(R.id.loopVolAntifreezeTypeSpinner, "Methanol")
        calculate()
        // 600 × 4.72 / 100 = 28.32, shown as "28.3".
        assertEquals("28.3", text(R.id.loopVolPipe1VolumeInput))
        // 40 × 7.53 / 100 = 3.012, shown as "3.0".
        assertEquals("3.0", text(R.id.loopVolPipe2VolumeInput))
        assertEquals("33.3", text(R.id.loopVolCalcTotalLoopVolumeInput))
        // 17.1 % of 33.332 is 5.70, so the total is used unrounded.
        assertEquals("5.7", text(R.id.loopVolCalcAntifreezeRequiredInput))

        // The same loop with propylene glycol to 5 °F: 31.7 %.
        select(R.id.loopVolAntifreezeTypeSpinner, "Propylene Glycol")
        select(R.id.loopVolLoopCalcFreezeLevelSpinner, "5 °F (-15.0 °C)")
        calculate()
        assertEquals("33.3", text(R.id.loopVolCalcTotalLoopVolumeInput))
        // 31.7 % of 33.332 = 10.57, shown as "10.6"; the loop volume does not change when the
        // antifreeze or the freeze level changes.
        assertEquals("10.6", text(R.id.loopVolCalcAntifreezeRequiredInput))
    }

    @Test
    fun anEmptyLengthCountsAsNoPipe() {
        select(R.id.loopVolPipe1TypeSpinner, "2\" SDR11 PE")
        text(R.id.loopVolPipe1LengthInput, "300")
        // Pipe 2 has a type but no length; the heat pump volume is left empty too.
        select(R.id.loopVolPipe2TypeSpinner, "3\" SDR11 PE")
        // The freeze level is left at the 15 °F it opens at.
        select(R.id.loopVolAntifreezeTypeSpinner, "Ethanol")
        calculate()
        // 300 ft gives 46.2, about 15.4 gal per 100 ft for 2" SDR11.
        assertEquals("46.2", text(R.id.loopVolPipe1VolumeInput))
        // A type without a length counts as zero gallons and does not fail the calculation.
        assertEquals("0.0", text(R.id.loopVolPipe2VolumeInput))
        assertEquals("46.2", text(R.id.loopVolCalcTotalLoopVolumeInput))
        // Ethanol to 15 °F: 21.6 %.
        assertEquals("10.0", text(R.id.loopVolCalcAntifreezeRequiredInput))

        // All empty: nothing in the loop, nothing needed.
        text(R.id.loopVolPipe1LengthInput, "")
        calculate()
        assertEquals("0.0", text(R.id.loopVolCalcTotalLoopVolumeInput))
        assertEquals("0.0", text(R.id.loopVolCalcAntifreezeRequiredInput))
    }

    @Test
    fun resetClearsEverythingOnceConfirmed() {
        text(R.id.loopVolPipe1LengthInput, "100")
        calculate()
        view.findViewById<View>(R.id.loopVolResetButton).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Lets the reset run before the fields are read.
        host.idle()
        assertEquals("", text(R.id.loopVolPipe1LengthInput))
        assertEquals(" ", text(R.id.loopVolPipe1VolumeInput))
        assertEquals("", text(R.id.loopVolCalcTotalLoopVolumeInput))
        // Every spinner back at its first entry, the freeze level too.
        assertEquals("25 °F (-3.9 °C)", spinner(R.id.loopVolLoopCalcFreezeLevelSpinner).selectedItem.toString())
        // The view model keeps the last result.
        assertTrue(ViewModelProvider(host.fragment).get(LoopVolFreezeProtectionCalcViewModel::class.java).calculatedData.value != null)
    }

    @Test
    fun theVideoLinksShowTheirVideos() {
        val video1 = view.findViewById<WfiVideoLinkView>(R.id.loopVolFreezeProtectionVideo1)
        val video2 = view.findViewById<WfiVideoLinkView>(R.id.loopVolFreezeProtectionVideo2)
        assertEquals(View.VISIBLE, video1.visibility)
        assertEquals(View.VISIBLE, video2.visibility)
        // Only the first link's title is checked for text.
        assertTrue(video1.titleView.text.isNotBlank())
    }

    private fun spinner(id: Int) = view.findViewById<NiceSpinner>(id)

    private fun select(id: Int, item: String) {
        val spinner = spinner(id)
        // Searches only the first 20 positions for an exact label match; a label that is missing
        // or further down makes first throw NoSuchElementException.
        spinner.selectItem((0 until 20).first { spinner.getItemAtPosition(it).toString() == item })
    }

    private fun text(id: Int, value: String) = view.findViewById<EditText>(id).setText(value)

    /**
     * The reading overload, used for both inputs and result fields.
     */
    private fun text(id: Int) = view.findViewById<EditText>(id).text.toString()

    private fun calculate() {
        view.findViewById<View>(R.id.loopVolCalcButton).performClick()
        // Without idling, the result fields could still hold their old values.
        host.idle()
    }
}

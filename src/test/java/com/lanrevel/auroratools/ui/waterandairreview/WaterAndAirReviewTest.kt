/*
 * Robolectric tests of the water and air review screen, fed by the registers of a PairedStandIn
 * device. Most tests open the screen through AppOnStandIn, wait until polled readings fill a cell,
 * and compare the cell texts. Some tests change registers first: before opening to change the unit
 * or a reading, or while the screen is open to check the capture hold. Two tests click a table row
 * and then read the TableView of the parameters fragment it navigates to. One test calls
 * HeHrCalculationModel.evaluateActual directly.
 */
package com.lanrevel.auroratools.ui.waterandairreview

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evrencoskun.tableview.TableView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.data.RangeEvaluation
import com.lanrevel.auroratools.data.unit.HeHrCalculationModel
import com.lanrevel.auroratools.db.UNKNOWN_MODEL
import com.lanrevel.auroratools.ui.AppOnStandIn
import com.lanrevel.auroratools.ui.AppOnStandIn.Companion.texts
import com.lanrevel.auroratools.ui.hehrtable.HeHrTableFragment
import com.lanrevel.auroratools.ui.opparamstable.OpParamsTableFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Water and air review on the stand-in's unit (NVV060 heating at speed 6, EWT 50.0 °F, LWT 44.0 °F,
 * room 68.5 °F, LAT 96.0 °F, HE 30000 Btuh) checked against the unit's rows of the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WaterAndAirReviewTest {
    @get:Rule
    val standIn = PairedStandIn()

    private val app = AppOnStandIn()

    @After
    fun tearDown() = app.close()

    /**
     * Reads the text of the TextView with this id under the receiver as a plain String, so it can
     * be compared with assertEquals.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun readingsAreCheckedAgainstTheUnitsLimitsAndParameters() {
        val view = app.open(R.id.water_and_air_review_dest).requireView()
        // The readings arrive only after the screen polls the device, so every assert below waits
        // until the EWT cell is no longer empty.
        app.waitFor("the readings") { view.text(R.id.waterAirReviewEwt).isNotEmpty() }

        assertEquals("50.0 °F", view.text(R.id.waterAirReviewEwt))
        // Heating limits 20-90 °F.
        assertEquals("Yes", view.text(R.id.waterAirReviewWithinLimitsEwt))
        assertEquals("44.0 °F", view.text(R.id.waterAirReviewLwt))
        // The test expects no limit check for LWT, so its cell reads N/A while EWT gets Yes.
        assertEquals("N/A", view.text(R.id.waterAirReviewWithinLimitsLwt))
        // 6.0 °F against 2.3-4.2 °F at speed 6, EWT 50, 3 gpm/ton: flagged.
        assertEquals("6.0 °F", view.text(R.id.waterAirReviewDtWater))
        assertEquals("No", view.text(R.id.waterAirReviewWithinLimitsDtWater))
        assertEquals("10.0 gpm", view.text(R.id.waterAirReviewFlowRate))
        // 30000 Btuh is below 83 % of the HE the unit's 9 gpm equation gives at EWT 50.
        assertEquals("30000.0 Btuh", view.text(R.id.waterAirReviewHeHr))
        assertEquals("No", view.text(R.id.waterAirReviewWithinLimitsHeHr))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.waterAirReviewHeHrTroubleshootCardView).visibility)
        assertEquals("Heat of Extraction Is Low", view.text(R.id.heHrTroubleshootCardTitle))
        assertEquals("68.5 °F", view.text(R.id.waterAirReviewTStatEat))
        assertEquals("Yes", view.text(R.id.waterAirReviewWithinLimitsTStatEat))
        assertEquals("40%", view.text(R.id.waterAirReviewTStatRelHumid))
        assertEquals("96.0 °F", view.text(R.id.waterAirReviewLat))
        // 27.5 °F against 18.7-24.7 °F: flagged.
        assertEquals("27.5 °F", view.text(R.id.waterAirReviewDtAir))
        assertEquals("No", view.text(R.id.waterAirReviewWithinLimitsDtAir))
        // A 7 Series unit: no loop type to choose, the variable-speed note.
        assertEquals(View.GONE, view.findViewById<View>(R.id.waterAirReviewLoopTypeSpinner).visibility)
        assertEquals(app.activity.getString(R.string.op_params_run_unit_note_vs), view.text(R.id.cardviewOpParamsRunUnitNoteText))
    }

    @Test
    fun aWaterDeltaWithinItsRangeIsAccepted() {
        // LWT 46.5 °F: delta 3.5 °F.
        standIn.device.setRegister(1110, 465)
        val view = app.open(R.id.water_and_air_review_dest).requireView()
        // The wait is on the exact delta text rather than on any text, so the check below never
        // sees an earlier value.
        app.waitFor("the readings") { view.text(R.id.waterAirReviewDtWater) == "3.5 °F" }
        assertEquals("Yes", view.text(R.id.waterAirReviewWithinLimitsDtWater))
    }

    @Test
    fun captureDataHoldsTheReadingsUntilResumed() {
        val view = app.open(R.id.water_and_air_review_dest).requireView()
        app.waitFor("the readings") { view.text(R.id.waterAirReviewEwt) == "50.0 °F" }
        val button = view.findViewById<Button>(R.id.waterAirReviewCaptureDataButton)
        button.performClick()
        assertEquals("Resume Data Updates", button.text.toString())
        // Register 1111 is the EWT in tenths, since 550 must later show as 55.0 °F. It is changed
        // only after the capture, so the held value can be told apart from the new one.
        standIn.device.setRegister(1111, 550)
        val polls = standIn.device.requestCount()
        // Waiting for more than two further requests makes sure at least two polls came in while
        // captured, so an unchanged EWT shows the hold and not a slow poll.
        app.waitFor("two more polls") { standIn.device.requestCount() > polls + 2 }
        assertEquals("50.0 °F", view.text(R.id.waterAirReviewEwt))
        button.performClick()
        assertEquals("Capture Data", button.text.toString())
        // After resume the next poll brings the changed register through, so the cell moves to
        // 55.0 °F.
        app.waitFor("the new EWT") { view.text(R.id.waterAirReviewEwt) == "55.0 °F" }
    }

    @Test
    fun theWaterDeltaRowOpensTheUnitsOperatingParameters() {
        val view = app.open(R.id.water_and_air_review_dest).requireView()
        view.findViewById<View>(R.id.waterAirReviewTableRowDt1).performClick()
        app.waitFor("the table") { app.fragment is OpParamsTableFragment }
        val table = app.fragment.requireView().findViewById<TableView>(R.id.dialogOpParamsTableView)
        app.waitFor("its rows") { table.cellRecyclerView.childCount > 0 }
        assertEquals(listOf("Speed", "Mode", "EWT °F", "Water Temp Delta °F"), texts(table.columnHeaderRecyclerView))
        // The unit's 84 rows for 3 gpm/ton, from speed 1 cooling at EWT 50 on.
        val rows = { (0 until table.cellRecyclerView.childCount).map { texts(table.cellRecyclerView.getChildAt(it)) } }
        // The adapter's itemCount counts every row, while childCount counts only the rows laid out
        // on screen.
        assertEquals(84, table.cellRecyclerView.adapter!!.itemCount)
        assertEquals(listOf("1", "Cooling", "50", "+1 to +3"), rows().first())
        table.cellRecyclerView.scrollToPosition(41)
        // Scrolling is laid out on a later frame, so the test waits for the speed 6 heating row to
        // appear among the visible children instead of asserting at once.
        app.waitFor("speed 6 heating at EWT 50") { listOf("6", "Heating", "50", "-2 to -4") in rows() }
    }

    @Test
    fun theHeHrRowOpensTheUnitsHeHrTable() {
        val view = app.open(R.id.water_and_air_review_dest).requireView()
        view.findViewById<View>(R.id.waterAirReviewTableRowHeHr).performClick()
        app.waitFor("the table") { app.fragment is HeHrTableFragment }
        val table = app.fragment.requireView().findViewById<TableView>(R.id.dialogHeTableView)
        app.waitFor("its rows") { table.cellRecyclerView.childCount > 0 }
        // The unit's six rows (7 Series 060), full load at 9 gpm first.
        assertEquals(6, table.cellRecyclerView.adapter!!.itemCount)
        assertEquals(listOf("Full", "9.0", "28.5", "40.0", "51.6", "60.5"), texts(table.cellRecyclerView.getChildAt(0)))
    }

    @Test
    fun theWetBulbFactorScalesAnHrLimitOnce() {
        // 20.0 from the equation, wet-bulb factor 1.101, closed loop (83 %): the limit is 18277 Btuh.
        val hr = HeHrCalculationModel(0, 0, "hr", 9.0, 0.0, 0.0, 20.0)
        // Scaling once gives 20.0 × 1.101 × 0.83 ≈ 18.28 thousand Btuh, and 19000 passes. Scaling
        // twice would give 20.0 × 1.101² × 0.83 ≈ 20.12 thousand, and 19000 would then fall below
        // the limit.
        assertEquals(RangeEvaluation.WITHIN_RANGE, hr.evaluateActual(19000.0, 90.0, 1.101, isOpenLoop = false))
    }

    @Test
    fun anUnknownModelHasNoParametersToCheckAgainst() {
        // The model number registers are written before the screen opens, so the device reports
        // the unknown model from its first poll. The helper returns address/value pairs.
        AppOnStandIn.modelNumberRegisters(UNKNOWN_MODEL).forEach { (a, v) -> standIn.device.setRegister(a, v) }
        val view = app.open(R.id.water_and_air_review_dest, model = UNKNOWN_MODEL).requireView()
        // N/A in the water-delta check marks that readings for the unknown model have arrived,
        // since the cell starts empty.
        app.waitFor("the unknown model") { view.text(R.id.waterAirReviewWithinLimitsDtWater) == "N/A" }
        // The operating limits are per mode and still apply.
        assertEquals("Yes", view.text(R.id.waterAirReviewWithinLimitsEwt))
        assertEquals("N/A", view.text(R.id.waterAirReviewWithinLimitsHeHr))
        assertEquals("N/A", view.text(R.id.waterAirReviewWithinLimitsDtAir))
        assertEquals(View.GONE, view.findViewById<View>(R.id.waterAirReviewHeHrTroubleshootCardView).visibility)
    }
}

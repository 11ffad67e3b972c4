/*
 * Checks the refrigeration review screen against readings served by the PairedStandIn rule.
 * AppOnStandIn opens the screen, and the test waits until the suction pressure text appears. It
 * then compares each reading and its within-limits verdict. Other tests change the device before
 * opening: one writes a register to move discharge pressure into its range, and one writes the
 * unknown model's registers so no limits apply. A further test clicks the discharge row to reach
 * the operating parameters table. Register changes go through standIn.device before app.open, so
 * the screen reads them when it loads.
 */
package com.lanrevel.auroratools.ui.refrigerationreview

import android.view.View
import android.widget.TextView
import com.evrencoskun.tableview.TableView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.db.UNKNOWN_MODEL
import com.lanrevel.auroratools.ui.AppOnStandIn
import com.lanrevel.auroratools.ui.AppOnStandIn.Companion.texts
import com.lanrevel.auroratools.ui.opparamstable.OpParamsTableFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Refrigeration review on the stand-in's unit (NVV060 heating at speed 6, EWT 50.0 °F: suction
 * 107.0 psi, discharge 320.0 psi, superheat 9.0 °F, subcooling 15.0 °F) against the unit's
 * operating parameters row (suction 105-118, discharge 279-314, superheat 5-12, subcooling 6-13).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class RefrigerationReviewTest {
    @get:Rule
    val standIn = PairedStandIn()

    /**
     * Closed in tearDown after each test.
     */
    private val app = AppOnStandIn()

    @After
    fun tearDown() = app.close()

    /**
     * Reads any view by id as a TextView; an id for another kind of view fails with a
     * ClassCastException.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun pressuresAndTemperaturesAreCheckedAgainstTheOperatingParameters() {
        val view = app.open(R.id.refrigeration_review_dest).requireView()
        // A filled suction pressure is taken as the sign that the readings have loaded; the other
        // fields are asserted without waiting.
        app.waitFor("the readings") { view.text(R.id.refrigReviewSuctPress).isNotEmpty() }

        assertEquals("44.0 °F", view.text(R.id.refrigReviewSuctTemp))
        // The parameter row has no suction temperature range, so there is no verdict.
        assertEquals("N/A", view.text(R.id.refrigReviewWithinLimitsSuctTemp))
        assertEquals("107.0 PSI", view.text(R.id.refrigReviewSuctPress))
        // 107.0 lies within 105-118.
        assertEquals("Yes", view.text(R.id.refrigReviewWithinLimitsSuctPress))
        assertEquals("35.0 °F", view.text(R.id.refrigReviewSaturatedEvaporator))
        assertEquals("9.0 °F", view.text(R.id.refrigReviewSuperheat))
        // 9.0 lies within 5-12.
        assertEquals("Yes", view.text(R.id.refrigReviewWithinLimitsSuperheat))
        // Above 314 psi: flagged.
        assertEquals("320.0 PSI", view.text(R.id.refrigReviewDischargePressure))
        assertEquals("No", view.text(R.id.refrigReviewWithinLimitsDischargePressure))
        assertEquals("100.0 °F", view.text(R.id.refrigReviewSaturatedCondenser))
        // Heating: the liquid line is the heating liquid line sensor.
        assertEquals("Heating Liquid Line Temp", view.text(R.id.refrigReviewLabelLiquidLineTemp))
        assertEquals("85.0 °F", view.text(R.id.refrigReviewLiquidLineTemp))
        assertEquals("Heating Subcooling", view.text(R.id.refrigReviewLabelSubcooling))
        assertEquals("15.0 °F", view.text(R.id.refrigReviewSubcooling))
        // Subcooling is compared as a negative value, so the board's positive 15.0 reads as low.
        assertEquals("No", view.text(R.id.refrigReviewWithinLimitsSubcooling))
    }

    @Test
    fun aDischargePressureWithinItsRangeIsAccepted() {
        // Written before opening, and this value is expected to show as 300.0 PSI, inside 279-314.
        standIn.device.setRegister(904, 3000)
        val view = app.open(R.id.refrigeration_review_dest).requireView()
        // Waits for the exact new value rather than for any text, so the verdict is read after the
        // changed register has reached the screen.
        app.waitFor("the readings") { view.text(R.id.refrigReviewDischargePressure) == "300.0 PSI" }
        assertEquals("Yes", view.text(R.id.refrigReviewWithinLimitsDischargePressure))
    }

    @Test
    fun theDischargeRowOpensTheDischargePressureColumn() {
        val view = app.open(R.id.refrigeration_review_dest).requireView()
        // The click navigates away, so the wait polls app.fragment until the table fragment is
        // current.
        view.findViewById<View>(R.id.refrigReviewTableRowDischargePressure).performClick()
        app.waitFor("the table") { app.fragment is OpParamsTableFragment }
        val table = app.fragment.requireView().findViewById<TableView>(R.id.dialogOpParamsTableView)
        // RecyclerView binds its rows after layout, so childCount is zero at first.
        app.waitFor("its rows") { table.cellRecyclerView.childCount > 0 }
        assertEquals(listOf("Speed", "Mode", "EWT °F", "Discharge Pressure psig"), texts(table.columnHeaderRecyclerView))
        // A lambda, so each poll reads the children bound at that moment; RecyclerView holds views
        // only for laid-out rows, and these change after scrolling.
        val rows = { (0 until table.cellRecyclerView.childCount).map { texts(table.cellRecyclerView.getChildAt(it)) } }
        // Scrolls so that the speed 6 heating row at EWT 50 gets bound; its 279 to 314 is the
        // discharge range given in the class doc.
        table.cellRecyclerView.scrollToPosition(41)
        app.waitFor("speed 6 heating at EWT 50") { listOf("6", "Heating", "50", "279 to 314") in rows() }
    }

    @Test
    fun anUnknownModelHasNoParametersToCheckAgainst() {
        // The registers carry the unknown model before opening, and the same model is passed to
        // open.
        AppOnStandIn.modelNumberRegisters(UNKNOWN_MODEL).forEach { (a, v) -> standIn.device.setRegister(a, v) }
        val view = app.open(R.id.refrigeration_review_dest, model = UNKNOWN_MODEL).requireView()
        // Waits on a verdict turning N/A, so the model has been resolved before the reading and
        // the loop are checked.
        app.waitFor("the unknown model") { view.text(R.id.refrigReviewWithinLimitsSuctPress) == "N/A" }
        assertEquals("107.0 PSI", view.text(R.id.refrigReviewSuctPress))
        for (id in listOf(R.id.refrigReviewWithinLimitsSuctPress, R.id.refrigReviewWithinLimitsSuperheat,
                R.id.refrigReviewWithinLimitsDischargePressure, R.id.refrigReviewWithinLimitsSubcooling)) {
            // All four checked readings lose their verdict, while the reading itself still shows.
            assertEquals("N/A", view.text(id))
        }
    }
}

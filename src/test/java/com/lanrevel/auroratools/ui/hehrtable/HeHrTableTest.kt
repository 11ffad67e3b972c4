/*
 * Opens the HE/HR table dialog through AppOnStandIn and reads the two TableViews' column headers
 * and cell rows as text. rows() turns each laid-out child of a table's cellRecyclerView into its
 * cells' texts, so only rows on screen are seen. The tall screen qualifier keeps all six rows laid
 * out. The second test writes another model number into the PairedStandIn device and checks that
 * both tables stay empty.
 */
package com.lanrevel.auroratools.ui.hehrtable

import com.evrencoskun.tableview.TableView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.ui.AppOnStandIn
import com.lanrevel.auroratools.ui.AppOnStandIn.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The HE/HR table dialog for the stand-in's unit (NVV060: six rows, full and part load at 9, 12 and 15 gpm). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HeHrTableTest {
    @get:Rule
    val standIn = PairedStandIn()

    private val app = AppOnStandIn()

    @After
    fun tearDown() = app.close()

    private fun rows(table: TableView) =
        (0 until table.cellRecyclerView.childCount).map { texts(table.cellRecyclerView.getChildAt(it)) }

    @Test
    fun bothTablesShowTheUnitsRows() {
        val view = app.open(R.id.he_hr_table_dest).requireView()
        val he = view.findViewById<TableView>(R.id.dialogHeTableView)
        val hr = view.findViewById<TableView>(R.id.dialogHrTableView)
        // The rows load after the dialog opens, so both tables are waited on until each shows six.
        app.waitFor("the rows") { he.cellRecyclerView.childCount == 6 && hr.cellRecyclerView.childCount == 6 }

        assertEquals(listOf("Load", "GPM", "30°F", "50°F", "70°F", "90°F"), texts(he.columnHeaderRecyclerView))
        assertEquals(listOf("Full", "9.0", "28.5", "40.0", "51.6", "60.5"), rows(he)[0])
        // Rows alternate full and part load per flow: row 0 is Full at 9, row 2 is Full at 12 and
        // row 5 is Part at 15.
        assertEquals(listOf("Part", "15.0", "11.3", "15.8", "20.4", "23.9"), rows(he)[5])
        // The HR table has one more temperature column than the HE table: 110°F.
        assertEquals(listOf("Load", "GPM", "30°F", "50°F", "70°F", "90°F", "110°F"), texts(hr.columnHeaderRecyclerView))
        assertEquals(listOf("Full", "12.0", "76.6", "76.1", "74.1", "71.5", "68.2"), rows(hr)[2])
        // No row headers; each column is as wide as its widest item, in the header and every row.
        assertEquals(0, he.rowHeaderRecyclerView.childCount)
        val widths = { v: android.view.ViewGroup -> (0 until v.childCount).map { v.getChildAt(it).width } }
        val headerWidths = widths(he.columnHeaderRecyclerView)
        // Every row's cell widths equal the header's widths, so the columns line up down the
        // table.
        for (i in 0 until 6) assertEquals(headerWidths, widths(he.cellRecyclerView.getChildAt(i) as android.view.ViewGroup))
    }

    @Test
    fun aModelWithoutRowsLeavesBothTablesEmpty() {
        // A 7 Series 048: its model number parses, but the database has no HE/HR rows for it.
        AppOnStandIn.modelNumberRegisters("NVV0481101CTL0KN").forEach { (a, v) -> standIn.device.setRegister(a, v) }
        // The registers are written before open() and the model is passed to it as well, so the
        // dialog never sees the default unit.
        val view = app.open(R.id.he_hr_table_dest, model = "NVV0481101CTL0KN").requireView()
        val polls = standIn.device.requestCount()
        // An empty table is also what shows before loading finishes, so the test waits for at
        // least three more device requests as proof that the screen kept reading before it checks.
        app.waitFor("a few more polls") { standIn.device.requestCount() > polls + 2 }
        assertEquals(0, view.findViewById<TableView>(R.id.dialogHeTableView).cellRecyclerView.childCount)
        assertEquals(0, view.findViewById<TableView>(R.id.dialogHrTableView).cellRecyclerView.childCount)
    }
}

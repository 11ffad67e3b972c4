/*
 * Turns one row of strings into a row header and a list of cells, with ids built from the row
 * number the caller passes.
 */
package com.lanrevel.auroratools.ui.hehrtable.models

import com.lanrevel.auroratools.ui.hehrtable.tableview.model.Cell
import com.lanrevel.auroratools.ui.hehrtable.tableview.model.RowHeader

data class HeHrTableRow(
    val values: List<String>,
) {
    fun getRowHeaderWithId(id : Int): RowHeader {
        // Uses the first value as the header, so an empty row throws here.
        return RowHeader("rh$id", values[0])
    }

    fun getCellsWithId(id : Int): List<Cell> {
        return values.mapIndexed { idx, item ->
            Cell("row$id-cell$idx", item)
        }
    }
}

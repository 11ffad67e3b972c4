/*
 * Wraps one row's strings. The first value becomes the row header, so values must not be empty.
 * Every value becomes a cell with id row<rowId>-cell<index>.
 */
package com.lanrevel.auroratools.ui.opparamstable.models

import com.lanrevel.auroratools.ui.opparamstable.tableview.model.Cell
import com.lanrevel.auroratools.ui.opparamstable.tableview.model.RowHeader

data class OpParamsTableRow(
    val values: List<String>
) {
    fun getRowHeaderWithId(rowId: Int): RowHeader =
            RowHeader("rh$rowId", values[0])

    fun getCellsWithId(rowId: Int): List<Cell> =
            values.mapIndexed { index, value -> Cell("row$rowId-cell$index", value) }
}

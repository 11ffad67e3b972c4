/*
 * Pairs a table's column titles with its rows of values.
 */
package com.lanrevel.auroratools.ui.hehrtable.models

import com.lanrevel.auroratools.ui.hehrtable.tableview.model.ColumnHeader

data class HeHrTable(
    private val columnHeaders: List<String>,
    val rowData: List<HeHrTableRow>,
) {
    /**
     * Rebuilt on each read, with ids from the title's index: the first title gets h0, the second
     * h1.
     */
    val headers: List<ColumnHeader> get() {
        return columnHeaders.mapIndexed { idx, item ->
            ColumnHeader("h$idx", item)
        }
    }
}

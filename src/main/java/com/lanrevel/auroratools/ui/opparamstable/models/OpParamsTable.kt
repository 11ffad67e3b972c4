/*
 * Holds table titles and rows. Headers are rebuilt on each access, with ids h0, h1 and so on by
 * position.
 */
package com.lanrevel.auroratools.ui.opparamstable.models

import com.lanrevel.auroratools.ui.opparamstable.tableview.model.ColumnHeader

data class OpParamsTable(
    private val columnHeaders: List<String>,
    val rowData: List<OpParamsTableRow>
) {
    val headers: List<ColumnHeader>
        get() = columnHeaders.mapIndexed { index, title ->
            ColumnHeader("h$index", title)
        }
}

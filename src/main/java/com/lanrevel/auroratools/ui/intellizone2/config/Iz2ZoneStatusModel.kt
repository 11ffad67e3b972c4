/*
 * Holds the row headers and, at the same list index, each row's cells for the zone status table.
 */
package com.lanrevel.auroratools.ui.intellizone2.config

import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.Cell
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.RowHeader

data class Iz2ZoneStatusModel (val rowNames: List<RowHeader>, val dataCells: List<List<Cell>>)

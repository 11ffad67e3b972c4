package com.lanrevel.auroratools.ui.intellizone2.config.tableview.model

/**
 * This class is the ColumnHeader model object class: a cell shown in the column header.
 */
class ColumnHeader(id: String, data: String) : Cell(id, data)

package com.lanrevel.auroratools.ui.opparamstable.tableview.model

/**
 * This class is the ColumnHeader model object class: a cell shown in the column header.
 */
class ColumnHeader(id: String, data: String) : Cell(id, data)

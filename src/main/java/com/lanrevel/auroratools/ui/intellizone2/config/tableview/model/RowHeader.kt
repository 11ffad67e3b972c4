package com.lanrevel.auroratools.ui.intellizone2.config.tableview.model

/**
 * This class is the RowHeader model object class: a cell shown in the row header.
 */
class RowHeader(id: String, data: String) : Cell(id, data)

/*
 * A table cell keeps its id and text. Sorting reads the current data, while filtering matches the
 * text the cell was built with.
 */
package com.lanrevel.auroratools.ui.intellizone2.config.tableview.model

import com.evrencoskun.tableview.filter.IFilterableModel
import com.evrencoskun.tableview.sort.ISortableModel

/**
 * This class is the Cell model object class.
 */

open class Cell(private val mId: String, data: String) : ISortableModel,
    IFilterableModel {
    override fun getId() = mId
    var data: String = data

    /**
     * Copied once, so assigning data later does not change what filtering matches.
     */
    private val mFilterKeyword: String = data
    override fun getContent(): Any = data
    override fun getFilterableKeyword(): String = mFilterKeyword

}

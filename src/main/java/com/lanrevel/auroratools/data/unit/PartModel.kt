/*
 * Holds one part's ids, category, name and number as mutable fields.
 */
package com.lanrevel.auroratools.data.unit

data class PartModel (
    var partId : Int,
    var tableId : Int,
    var category : String,
    var name : String,
    var number : String,
)

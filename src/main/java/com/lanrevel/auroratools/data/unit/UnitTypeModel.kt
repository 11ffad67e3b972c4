/*
 * Holds a unit type's id, unit string and compressor type, plus five integer fields that may be
 * null.
 */
package com.lanrevel.auroratools.data.unit

data class UnitTypeModel (
    var unitTypeId : Int,
    var unit : String,
    var compressorType : Int,
    var opParams : Int?,
    var startupChecklistType : Int?,
    var partsList : Int?,
    var heHr : Int?,
    var heHrCalculation : Int?
)

/*
 * Describes one row of the line_set_sizes Room table, mapping each Kotlin property to a snake_case
 * column, the shape the DAO reads and inserts.
 */
package com.lanrevel.auroratools.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one row per unitSize and isVsUnit pair, so a size may appear twice,
 * once per flag value; only the 80 ft sizes accept null.
 */
@Entity(tableName = "line_set_sizes", primaryKeys = ["unit_size", "is_vs_unit"])
data class LineSetSizesModel(
    @ColumnInfo(name = "unit_size")
    val unitSize: String,
    @ColumnInfo(name = "is_vs_unit")
    val isVsUnit: Boolean,
    @ColumnInfo(name = "air_handler")
    val airHandler: String,
    @ColumnInfo(name = "suction_20_ft")
    val suction20Ft: String,
    @ColumnInfo(name = "liquid_20_ft")
    val liquid20Ft: String,
    @ColumnInfo(name = "suction_40_ft")
    val suction40Ft: String,
    @ColumnInfo(name = "liquid_40_ft")
    val liquid40Ft: String,
    @ColumnInfo(name = "suction_60_ft")
    val suction60Ft: String,
    @ColumnInfo(name = "liquid_60_ft")
    val liquid60Ft: String,
    @ColumnInfo(name = "suction_80_ft")
    val suction80Ft: String?,
    @ColumnInfo(name = "liquid_80_ft")
    val liquid80Ft: String?,
    @ColumnInfo(name = "split_factory_charge_oz")
    val splitFactoryChargeOz: Double,
    @ColumnInfo(name = "charge_amt_with_matched_air_handler_oz")
    val chargeAmtWithMatchedAirHandlerOz: Double
)

/*
 * Room entity for the single global_unit_info row, keyed by id 0, holding model and serial numbers
 * plus connection and override flags.
 */
package com.lanrevel.auroratools.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "global_unit_info")
data class GlobalUnitInfoModel(@PrimaryKey val id: Int = 0, @ColumnInfo(name = "model_number") val modelNumber: String?, @ColumnInfo(name = "serial_number") val serialNumber: String?, @ColumnInfo(name = "is_awl_connected") val isAwlConnected: Boolean, @ColumnInfo(name = "is_abc_connected") val isAbcConnected: Boolean, @ColumnInfo(name = "is_override") val isOverride: Boolean) {

    /**
     * True only when both flags are set; either one false gives false.
     */
    fun isUnitConnected(): Boolean {
        return isAwlConnected && isAbcConnected
    }
}

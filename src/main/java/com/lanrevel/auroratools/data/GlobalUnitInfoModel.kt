package com.lanrevel.auroratools.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 to match the fixed row id that the DAO queries expect.
 */
@Entity(tableName = "globalUnitInfo")
data class GlobalUnitInfoModel(@PrimaryKey val id: Int = 0, @ColumnInfo(name = "modelNumber") val modelNumber: String?, @ColumnInfo(name = "serialNumber") val serialNumber: String?, @ColumnInfo(name = "isAwlConnected") val isAwlConnected: Boolean, @ColumnInfo(name = "isAbcConnected") val isAbcConnected: Boolean, @ColumnInfo(name = "isOverride") val isOverride: Boolean) {

    /**
     * True only when both flags are set. isOverride is not considered.
     */
    fun isUnitConnected(): Boolean {
        return isAwlConnected && isAbcConnected
    }
}

/*
 * Reads the Iz2 zone count and, for each of six zones, its config, active settings and room
 * temperature registers, then turns each response into a table model with one row per configured
 * zone. A register LiveData issues the read, and a Transformations.map converts each response it
 * emits. The result is null when the read failed or carried no register data. The mapping builds
 * row headers and a seven-cell row per zone in the same order as the fixed column header list, so
 * the adapter can place each cell under its header.
 */
package com.lanrevel.auroratools.ui.intellizone2.config

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkResponse
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.awlcomm.registers.RegIz2ZoneActiveSettings
import com.lanrevel.auroratools.awlcomm.registers.RegIz2ZoneConfig
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.Cell
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.ColumnHeader
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.RowHeader

class Iz2ZoneStatusViewModel(application: Application) : AndroidViewModel(application) {

    private val reg = AbcRegisters()

    /**
     * Every register the mapping reads back from the response is requested here, for all six zones
     * whatever the configured count; keep this list and the mapping in step when adding a column.
     */
    private val registers = mutableListOf<RegGeneric>(
        reg.Iz2Config().NumberOfZones(),
        reg.Iz2Zone1Config(),
        reg.Iz2Zone2Config(),
        reg.Iz2Zone3Config(),
        reg.Iz2Zone4Config(),
        reg.Iz2Zone5Config(),
        reg.Iz2Zone6Config(),
        reg.Iz2Zone1ActiveSettings(),
        reg.Iz2Zone2ActiveSettings(),
        reg.Iz2Zone3ActiveSettings(),
        reg.Iz2Zone4ActiveSettings(),
        reg.Iz2Zone5ActiveSettings(),
        reg.Iz2Zone6ActiveSettings(),
        reg.Iz2Zone1RoomTemp(),
        reg.Iz2Zone2RoomTemp(),
        reg.Iz2Zone3RoomTemp(),
        reg.Iz2Zone4RoomTemp(),
        reg.Iz2Zone5RoomTemp(),
        reg.Iz2Zone6RoomTemp()
    )

    private val auroraRegisterLiveData = AuroraRegisterLiveData(
        registersToRead = registers,
        reqSrcTag = ReqSrcTag.Iz2ZoneStatus
    )

    /**
     * Transformations.map runs the conversion once per emitted response, and only while the result
     * has an active observer. A network exception or missing register data yields null, so
     * observers must handle a null model.
     */
    private val zoneStatusData: LiveData<Iz2ZoneStatusModel?> =
        Transformations.map(auroraRegisterLiveData) { response: AidLinkResponse ->
            val registerData = response.registerData
            if (response.networkException == null && registerData != null) {
                getZoneStatusData(registerData)
            } else null
        }

    fun getZoneStatusData(): LiveData<Iz2ZoneStatusModel?> {
        return zoneStatusData
    }

    /**
     * Groups one zone's display name with its three register views so all six zones go through the
     * same row-building code.
     */
    private data class ZoneStatus(
        val zoneName: String,
        val config: RegIz2ZoneConfig,
        val activeSettings: RegIz2ZoneActiveSettings,
        val roomTemp: RegGeneric
    )

    /**
     * Uses the zone count register to decide how many rows to build: only the first count entries,
     * in Z1 to Z6 order, are kept. A count of 3 gives rows Z1, Z2 and Z3, and a count of 0 gives
     * an empty table.
     */
    private fun getZoneStatusData(regData: AbcRegisters): Iz2ZoneStatusModel {
        val numZones = regData.Iz2Config().NumberOfZones().value()
        val zoneStatus = listOf(
            ZoneStatus("Z1", regData.Iz2Zone1Config(), regData.Iz2Zone1ActiveSettings(), regData.Iz2Zone1RoomTemp()),
            ZoneStatus("Z2", regData.Iz2Zone2Config(), regData.Iz2Zone2ActiveSettings(), regData.Iz2Zone2RoomTemp()),
            ZoneStatus("Z3", regData.Iz2Zone3Config(), regData.Iz2Zone3ActiveSettings(), regData.Iz2Zone3RoomTemp()),
            ZoneStatus("Z4", regData.Iz2Zone4Config(), regData.Iz2Zone4ActiveSettings(), regData.Iz2Zone4RoomTemp()),
            ZoneStatus("Z5", regData.Iz2Zone5Config(), regData.Iz2Zone5ActiveSettings(), regData.Iz2Zone5RoomTemp()),
            ZoneStatus("Z6", regData.Iz2Zone6Config(), regData.Iz2Zone6ActiveSettings(), regData.Iz2Zone6RoomTemp())
        )

        // Only the zones configured on the system are shown
        val localZoneStatus = zoneStatus.subList(0, numZones.toInt())

        /**
         * Ids are zero-based while names are one-based, so the second zone gets id z1 and name Z2.
         */
        val rowHeaders = localZoneStatus.mapIndexed { index, it ->
            RowHeader("z${index}", it.zoneName)
        }

        val cellData = localZoneStatus.mapIndexed { index, it ->
            val rowCells = mutableListOf<Cell>()
            val size = it.config.Size().toText()
            val priority = it.config.Priority().toText()
            val norm = it.config.Percentage().toText()
            val coolSpt = it.activeSettings.ActiveCoolingSetpoint().toText()
            val heatSpt = it.activeSettings.ActiveHeatingSetpoint().toText()
            val temp = it.roomTemp.toText()
            val call = it.activeSettings.Call().toText()
            val damper = it.activeSettings.Damper().toText()

            // Cells are added in the h0 to h6 column header order, and the index suffix keeps ids
            // unique per row, so row 2's first cell is size2.
            rowCells.add(Cell("size$index", size))
            rowCells.add(Cell("priority$index", priority))
            rowCells.add(Cell("norm$index", norm))
            // Both setpoints share one column: a cool value of "75" and a heat value of "68" show
            // as "75 / 68".
            rowCells.add(Cell("clht$index", "$coolSpt / $heatSpt"))
            rowCells.add(Cell("temp$index", temp))
            rowCells.add(Cell("call$index", call))
            rowCells.add(Cell("damper$index", damper))

            rowCells.toList()
        }

        return Iz2ZoneStatusModel(
            rowHeaders.toList(),
            cellData.toList()
        )
    }

    /**
     * Seven headers, one for each cell added per row in the mapping; changing one list without the
     * other shifts values under the wrong headers.
     */
    private val _columnNames = listOf(
        ColumnHeader("h0", "Size"),
        ColumnHeader("h1", "Priority"),
        ColumnHeader("h2", "Norm"),
        ColumnHeader("h3", "Cl / Ht"),
        ColumnHeader("h4", "Temp"),
        ColumnHeader("h5", "Call"),
        ColumnHeader("h6", "Damper")
    )

    val columnNames: List<ColumnHeader> = _columnNames
}

/*
 * Loads the saved unit's model number, parses it into a unit, and builds a string table of its
 * operating parameters for one water flow rate and one chosen measurement. Data moves from global
 * unit info to the parsed unit, then to that model's stored parameters, which are filtered and
 * turned into rows. The database and both repositories are created once per view model and shared
 * by every call.
 */
package com.lanrevel.auroratools.ui.opparamstable

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.BaseUnit
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.unit.OperatingParametersRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.opparamstable.models.OpParamsTable
import com.lanrevel.auroratools.ui.opparamstable.models.OpParamsTableRow
import kotlinx.coroutines.Dispatchers

class OpParamsTableViewModel(application: Application) : AndroidViewModel(application) {
    private val db = AuroraToolsDb.getInstance(application)
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())
    private val opParamsRepository = OperatingParametersRepository(db.operatingParametersDao())

    /**
     * The LiveData emits nothing if the stored unit info, its model number or the parsed unit is
     * null. It emits null when no parameters are stored for the model. All work runs on the IO
     * dispatcher.
     */
    fun getOpParamsTableDataLiveData(column: OpParamColumn, waterFlowGpmPerTon: Double): LiveData<OpParamsTable?> =
        liveData(context = Dispatchers.IO) {
            val globalUnitInfoModel = globalUnitInfoRepository.fetchGlobalUnitInfo() ?: return@liveData
            val modelNumber = globalUnitInfoModel.modelNumber ?: return@liveData
            val unit = NomenclatureData(modelNumber).unit ?: return@liveData
            val tableData = getTableData(unit, column, waterFlowGpmPerTon)
            emit(tableData)
        }

    private suspend fun getTableData(unit: BaseUnit, column: OpParamColumn, waterFlowGpmPerTon: Double): OpParamsTable? {
        val fourthColumnTitle = column.displayName()
        // The first column is titled "Stage" for 5-series units and "Speed" for all others. The
        // fourth column takes the selected column's display name.
        val columns = listOf(if (unit.is5Series()) "Stage" else "Speed", "Mode", "EWT °F", fourthColumnTitle)
        val opParams = opParamsRepository.getOpParamsForUnit(unit.modelNumber) ?: return null

        // Only rows matching the selected water flow rate are shown
        val rowsForFlow = opParams.filter { it.waterFlowGpmTon == waterFlowGpmPerTon }
        // Only rows whose stored flow equals waterFlowGpmPerTon exactly are kept. If none match,
        // the table has headers and no rows. Each row gives four strings in header order. toInt
        // drops the fraction, so 68.7 shows as "68".
        val rowData = rowsForFlow.map { row ->
            val rowValues = listOf(
                row.speed.toString(),
                row.mode.capitalize(),
                row.ewtF.toInt().toString(),
                when (column) {
                    // The fourth value matches the chosen column, so its range text sits under
                    // that column's title.
                    OpParamColumn.SUCTION_PRESSURE -> row.suctionPressurePsigRangeText
                    OpParamColumn.DISCHARGE_PRESSURE -> row.dischargePressurePsigRangeText
                    OpParamColumn.SUPERHEAT -> row.superheatRangeText
                    OpParamColumn.SUBCOOLING -> row.subcoolingRangeText
                    OpParamColumn.WATER_TEMP_DELTA -> row.waterTempDeltaAbsFRangeText
                    OpParamColumn.AIR_TEMP_DELTA -> row.airTempDeltaAbsDbRangeText
                }
            )
            OpParamsTableRow(rowValues)
        }
        return OpParamsTable(columns, rowData)
    }
}

/*
 * Builds the data for both tables. It reads the stored unit info, parses its model number into a
 * unit, and fetches that unit's rows from the repository. Each row is then split into a heat of
 * extraction table and a heat of rejection table. The liveData block runs on the IO dispatcher
 * once an observer becomes active.
 */
package com.lanrevel.auroratools.ui.hehrtable

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.BaseUnit
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.unit.HeHrRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.hehrtable.models.HeHrTable
import com.lanrevel.auroratools.ui.hehrtable.models.HeHrTableRow
import com.lanrevel.auroratools.ui.hehrtable.models.HeHrTableScreenModel
import kotlinx.coroutines.Dispatchers

class HeHrTableViewModel(application: Application) : AndroidViewModel(application) {
    private val db = AuroraToolsDb.getInstance(application)
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())
    private val heHrRepository = HeHrRepository(db.heHrDao())

    // Emits nothing when there is no model number or it can't be parsed into a unit.
    val heHrTableData = liveData(context = Dispatchers.IO) {
        // If there is no stored info, no model number, or no unit can be parsed, the block ends
        // without emitting anything.
        val globalUnitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()
        globalUnitInfo?.modelNumber?.let {
            val parser = NomenclatureData(it)

            parser.unit?.let { unit ->
                val data = getTableData(unit)
                emit(data)
            }
        }
    }

    /**
     * Maps every repository row twice, taking heData for one table and hrData for the other, so
     * both tables have the same number of rows. For example, 4 rows give two tables of 4 rows
     * each. Returns null when the repository returns null.
     */
    private suspend fun getTableData(unit: BaseUnit): HeHrTableScreenModel? {
        // Queries by the parsed unit's model number rather than the raw stored string.
        val heHrList = heHrRepository.getHeHrForUnitLiveData(unit.modelNumber)
        return if (heHrList != null) {
            val heatOfExtractionHeaders =
                listOf("Load", "GPM", "30°F", "50°F", "70°F", "90°F")
            // The rejection table has one more temperature column than the extraction table: 7
            // headers against 6.
            val heatOfRejectionHeaders =
                listOf("Load", "GPM", "30°F", "50°F", "70°F", "90°F", "110°F")
            val heatOfExtractionRowData = heHrList.map { row ->
                HeHrTableRow(row.heData)
            }
            val heatOfExtractionData =
                HeHrTable(heatOfExtractionHeaders, heatOfExtractionRowData)
            val heatOfRejectionRowData = heHrList.map { row ->
                HeHrTableRow(row.hrData)
            }
            val heatOfRejectionData = HeHrTable(heatOfRejectionHeaders, heatOfRejectionRowData)

            HeHrTableScreenModel(heatOfExtractionData, heatOfRejectionData)
        } else {
            null
        }
    }
}

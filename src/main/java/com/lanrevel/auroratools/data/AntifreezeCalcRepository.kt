/*
 * Fetches antifreeze lookup-table records by delegating to the DAO given at construction.
 * getRecord picks the DAO query from the input's calculation type and passes the antifreeze type,
 * the loop temperature and the one reading that type needs.
 */
package com.lanrevel.auroratools.data

import com.lanrevel.auroratools.ui.antifreezelevel.AntifreezeLevelCalcType
import com.lanrevel.auroratools.ui.antifreezelevel.AntifreezeLevelInputParamsModel

class AntifreezeCalcRepository(
    private val antifreezeCalcDao: AntifreezeCalcDao) {

    suspend fun getRecord(inputs: AntifreezeLevelInputParamsModel): AntifreezeCalcModel {

        return when (inputs.calcType) {
            // A null hydrometer reading throws IllegalStateException before the DAO is queried.
            // Freeze-point inputs follow the same rule.
            AntifreezeLevelCalcType.HYDROMETER -> antifreezeCalcDao.getByHydrometerReading(
                inputs.antifreezeType,
                inputs.loopTempF,
                inputs.hydrometerReading
                    ?: throw IllegalStateException("Hydrometer reading cannot be null.")
            )
            AntifreezeLevelCalcType.FREEZE_POINT -> antifreezeCalcDao.getByFreezePoint(
                inputs.antifreezeType,
                inputs.loopTempF,
                inputs.freezePoint
                    ?: throw IllegalStateException("Freeze Point reading cannot be null.")
            )
        }
    }

    suspend fun getRecordsForAntifreezeType(inAntifreezeType: String) : List<AntifreezeCalcModel> {
        return antifreezeCalcDao.getRecordsForAntifreezeType(inAntifreezeType)
    }
}

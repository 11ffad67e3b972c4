/*
 * Finds the operating-parameter row that matches a unit's model, compressor speed, mode and
 * entering water temperature, and leaves the query itself to the DAO. One overload takes these
 * values directly. The other works them out from a register snapshot of the connected unit and
 * returns null when any of them cannot be determined. Both overloads use 3.0 GPM per ton as the
 * default water flow.
 */
package com.lanrevel.auroratools.data.unit

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo

class OperatingParametersRepository(private val operatingParametersDao: OperatingParametersDao) {

    suspend fun getOpParamsForUnit(modelNumber: String): List<OperatingParametersModel> {
        return operatingParametersDao.getOpParamsForUnit(modelNumber)
    }

    suspend fun getOpParamForUnitEwt(modelNumber: String, currentSpeed: Int, mode: String, inEwt: Double, waterFlowGpmPerTon: Double = 3.0): OperatingParametersModel? {
        return operatingParametersDao.getOpParamForUnitEwt(modelNumber, currentSpeed, mode, inEwt, waterFlowGpmPerTon)
    }

    suspend fun getOpParamForUnitEwt(modelNumber: String, regData: AbcRegisters, waterFlowGpmPerTon: Double = 3.0): OperatingParametersModel? {
        // Without a connected unit the method returns null at once, before it reads any register.
        val connectedAbc = ConnectedUnitInfo.connectedAbc ?: return null
        val modeOfOperation = regData.ModeOfOperation()
        val hvacZoneCompSpeedActual = regData.VspControlCompSpeedActual()
        val enteringWaterTemperature = regData.EnteringWaterTemp()

        // 7-series units use the actual compressor speed. Other units map stage 1 to speed 1 and
        // stage 2 to speed 2, and any other state gives no speed and a null result.
        val currentSpeed =
            (if (connectedAbc.is7SeriesUnit) hvacZoneCompSpeedActual.value()
            else if (modeOfOperation.isStage1()) 1
            else if (modeOfOperation.isStage2()) 2
            else null) ?: return null

        // The mode must resolve to heating or cooling text, or no lookup is made.
        val currentMode = modeOfOperation.textHeatingCoolingOrNull ?: return null

        // A disabled entering-water-temperature register gives no usable reading, so the method
        // returns null instead of querying.
        if (!enteringWaterTemperature.isEnabled) return null

        // We now have all the data we need to lookup the parameter data.
        return operatingParametersDao.getOpParamForUnitEwt(modelNumber, currentSpeed, currentMode, enteringWaterTemperature.value(), waterFlowGpmPerTon)
    }

}

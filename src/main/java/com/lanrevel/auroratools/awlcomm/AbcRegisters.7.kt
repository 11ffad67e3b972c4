package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.interfaces.ActionButtonable
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt32
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt32

/**
 * Each inner class binds to the registers of this instance's registerDataMap, so it can only be
 * created through an AbcRegisters instance.
 */
class AbcRegisters(workingData: WorkingData) {

    /***** AID TOOL REGISTERS *****/


    inner class SuctionLineTempAidTool : RegSensorKitValue(registerDataMap, listOf(1113), 1, -9999, 9999)
    inner class HotWaterTemp: RegSensorKitValue(registerDataMap, listOf(1114), 1, -9999, 9999)
    inner class DischargePressureAidTool : RegSensorKitValue(registerDataMap, listOf(1115), 1, -9999, 9999)
    inner class SuctionPressureAidTool : RegSensorKitValue(registerDataMap, listOf(1116), 1, -9999, 9999)

    inner class WaterFlowRate : RegUnsignedInt16(registerDataMap, listOf(1117), 1)
    /**
     * The upper bound is 20000, wider than the 9999 used by the other sensor-kit values, so
     * readings past the 1000.0 limit stay in range.
     */
    inner class LoopPumpPressure : RegSensorKitValue(registerDataMap, listOf(1119), 1, -9999, 20000) {
        private val pressureLimit: Double

        init {
            // The threshold for over-pressure display. Both isOverPressure() and the subtraction
            // in value() use it.
            pressureLimit = 1000.0
        }

        /**
         * Reads super.value(), not value(). The override below calls this method, so using value()
         * here would recurse without end. A null reading throws.
         */
        fun isOverPressure(): Boolean {
            return super.value()!! >= pressureLimit
        }

        fun getOverPressureIndicatorOrNull(): String?
        {
            // Returns null when the reading is below the limit or the register is not enabled.
            // Callers prefix the "> " to value(), which then holds only the excess.
            return if (isOverPressure() && isEnabled) "> " else null
        }

        // Negative readings show as 0; readings at or above the limit show the amount over it.
        override fun value(): Double? {
            // Worked numbers: a raw 1250.0 returns 250.0 and isOverPressure() is true. A raw
            // 1000.0 returns 0.0 and is still over pressure. A raw -5.0 returns 0.0. Over-limit
            // results only make sense alongside the indicator.
            val pressure = super.value()!!
            return when {
                pressure < 0 -> 0.0
                isOverPressure() -> pressure - pressureLimit
                else -> pressure
            }
        }
    }
    inner class EvaporatorTempAidTool : RegSensorKitValue(registerDataMap, listOf(1124), 1, -9999, 9999)
    inner class SuperheatRefrigMonitor : RegSensorKitValue(registerDataMap, listOf(1125), 1, -9999, 9999)
    inner class EevOpenPercent : RegUnsignedInt16(registerDataMap, listOf(1126), 0) {
        override fun toText(): String {
            return super.toText() + " %"
        }
    }

    inner class EevPosition : RegInteger(registerDataMap, listOf(1127))

    /**
     * Open only so SaturatedDischargeTemp can reuse its register.
     */
    open inner class CondenserTemp : RegSensorKitValue(registerDataMap, listOf(1134), 1)
    /**
     * Inherits register 1134 unchanged, so this and CondenserTemp always report the same reading
     * under different names.
     */
    inner class SaturatedDischargeTemp : CondenserTemp()
    inner class HeatingSubcooling : RegSignedInt16(registerDataMap, listOf(1135), 1)
    inner class CoolingSubcooling : RegSignedInt16(registerDataMap, listOf(1136), 1)
    inner class AhbFp2Temp : RegSignedInt16(registerDataMap, listOf(1137), 1)

    /**
     * The 32-bit power values span two consecutive registers, listed in order. The same holds for
     * every two-register class here.
     */
    inner class CompressorPower : RegUnsignedInt32(registerDataMap, listOf(1146, 1147), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class BlowerPower : RegUnsignedInt32(registerDataMap, listOf(1148, 1149), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class AuxiliaryPower : RegUnsignedInt32(registerDataMap, listOf(1150, 1151), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class TotalUnitPower : RegUnsignedInt32(registerDataMap, listOf(1152, 1153), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    /**
     * These are signed, unlike the power registers, so negative values are kept.
     */
    inner class HeatOfExtraction : RegSignedInt32(registerDataMap, listOf(1154, 1155), 0)
    inner class HeatOfRejection : RegSignedInt32(registerDataMap, listOf(1156, 1157), 0)
    inner class TotalHeatingCapacity : RegSignedInt32(registerDataMap, listOf(1158, 1159), 0)
    inner class LoopPumpPower : RegUnsignedInt32(registerDataMap, listOf(1164, 1165), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }


    inner class VspControlCompSpeedDesired : RegInteger(registerDataMap, listOf(3021))
    inner class VspControlCompSpeedActual : RegInteger(registerDataMap, listOf(3027)) {
        override fun toText(): String {
            // Zero shows as "Off" only on 7-series units. Other units show the number.
            return when (value() == 0 && connectedAbcInfo.is7SeriesUnit()) {
                true -> "Off"
                else -> value().toString()
            }
        }
    }

    /**
     * The nested fields below are packed into register 3002 and share this 32767 disabled value.
     * Bits 0-3 hold compressor speed, 4-7 blower speed, and 8, 9 and 10 are single flags. Any
     * change to the bit positions must keep the ranges from overlapping.
     */
    inner class ManualModeOverrideControl : RegBitPacked(registerDataMap, listOf(3002), 32767u) {

        /* Manual Mode Spinner Objects ***********/

        inner class CompressorSpeed : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3), Spinnerable {
            override val possibleValues = PossibleValues.VspManualMode.compressorSpeed
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        inner class BlowerSpeed : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7), Spinnerable {
            override val possibleValues = PossibleValues.VspManualMode.blowerSpeed
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        inner class Mode : RegBitSingle(inRegisterMap, registers, disabledValue, 8), Spinnerable {
            override val possibleValues = PossibleValues.VspManualMode.mode
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        inner class AuxHeat : RegBitSingle(inRegisterMap, registers, disabledValue, 9), Spinnerable {
            override val possibleValues = PossibleValues.VspManualMode.auxHeat
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        inner class OilCirculationTime : RegBitSingle(inRegisterMap, registers, disabledValue, 10)

    }

    inner class VspManualOverrideControl : RegInteger(registerDataMap, listOf(3040)), ActionButtonable {

        /**
         * The action button writes 32767. That is the same value isOverrideDisabled() tests, so
         * pressing it makes toText() report "Disabled".
         */
        override val actionValue: String = 32767.toString()

        fun isOverrideDisabled(): Boolean {
            return (value() == 32767)
        }

        override fun toText(): String {
            return when (isOverrideDisabled()) {
                true -> "Disabled"
                else -> "Enabled"
            }
        }
    }

    // Danfoss AOC Variable Speed Drive
    inner class DanfossAocDriveStatus : RegBitPacked(registerDataMap, listOf(3220, 3221))
    inner class DanfossAocDeratingStatus : RegBitPacked(registerDataMap, listOf(3222, 3223))
    inner class DanfossAocSafeModeStatus : RegBitPacked(registerDataMap, listOf(3224, 3225))
    inner class DanfossAocAlarm : RegBitPacked(registerDataMap, listOf(3226, 3227))
    inner class DanfossAocThermoInMode : RegInteger(registerDataMap, listOf(3228))
    inner class DanfossAocDischargePressure : RegSensorKitValue(registerDataMap, listOf(3322), 1)
    inner class DanfossAocSuctionPressure : RegSensorKitValue(registerDataMap, listOf(3323), 1)
    inner class DanfossAocActualCompSpeedPct : RegInteger(registerDataMap, listOf(3324))
    inner class DanfossAocDischargeTemperature : RegSensorKitValue(registerDataMap, listOf(3325), 1)
    inner class DanfossAocAmbientTemp : RegSensorKitValue(registerDataMap, listOf(3326), 1)
    inner class DanfossAocDriveTempDegF : RegSignedInt16(registerDataMap, listOf(3327), 1) {
        override fun toText(): String {
            return super.toText() + " °F"
        }
    }
    inner class DanfossAocEnteringWaterTempDegF : RegSensorKitValue(registerDataMap, listOf(3330), 1)
    inner class DanfossAocLineVoltage : RegSignedInt16(registerDataMap, listOf(3331), 0) {
        override fun toText(): String {
            return super.toText() + " V"
        }
    }

    inner class DanfossAocPowerPct : RegSignedInt16(registerDataMap, listOf(3332), 0) {
            override fun toText(): String {
            return super.toText() + " %"
        }
    }


    // VSD Configuration Registers
    inner class SetVSDCompIdVSCS : RegInteger(registerDataMap, listOf(3333)), Spinnerable {
        override val possibleValues = PossibleValues.VSConfig.vsdCompId_VSCS
        override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    /**
     * Uses the same register 3333 as SetVSDCompIdVSCS and differs only in its value list. Both
     * write the same register. The id reads back through ReadVSDCompId on 3334.
     */
    inner class SetVSDCompIdVSWWB : RegInteger(registerDataMap, listOf(3333)), Spinnerable {
        override val possibleValues = PossibleValues.VSConfig.vsdCompId_VSWWB
        override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    /**
     * Any id not listed, including a null value, shows as "Unknown".
     */
    inner class ReadVSDCompId : RegInteger(registerDataMap, listOf(3334)) {
        override fun toText(): String {
            return when (value()) {
                21 -> "VZH088"
                22 -> "VZH117"
                23 -> "VZH170"
                301 -> "ZPV0212E-2E"
                410 -> "ZPV0282E-2E"
                502 -> "ZPV0342E-2E"
                556 -> "ZPV041CE-2E"
                else -> "Unknown"
            }
        }
    }


// Danfoss MOC drive
    inner class DanfossMocCompressorPower : RegUnsignedInt32(registerDataMap, listOf(3422, 3423), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class DanfossMocSupplyVoltage : RegUnsignedInt32(registerDataMap, listOf(3424, 3425), 0) {
        override fun toText(): String {
            return super.toText() + " V"
        }
    }

    inner class DanfossMocInverterTemp : RegSignedInt16(registerDataMap, listOf(3522), 1)
    inner class DanfossMocDCLinkVoltage : RegSignedInt16(registerDataMap, listOf(3523), 0) {
        override fun toText(): String {
            return super.toText() + " V"
        }
    }

    inner class DanfossMocInternalFanSpeed : RegSignedInt16(registerDataMap, listOf(3524), 0) {
        override fun toText(): String {
            return super.toText() + " %"
        }
    }

    // Danfoss EEV2 driver
    inner class DanfossEev2CtrlStatus: RegBitPacked(registerDataMap, listOf(3804))
    inner class DanfossEev2OpenPercent: RegSignedInt16(registerDataMap, listOf(3808), 0) {
        override fun toText(): String {
            return super.toText() + " %"
        }
    }

}

package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.interfaces.units.TempF
import com.lanrevel.auroratools.awlcomm.registers.RegAbcType
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.awlcomm.registers.RegHomeAutomationAlarmAction
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegPumpType
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt16

/**
 * Each register type is an inner class so it can read this instance's registerDataMap and
 * connectedAbcInfo. It must therefore be created through an AbcRegisters instance. The number in
 * listOf(...) is the register address the type reads.
 */
class AbcRegisters {

    inner class HomeAutomation1AlarmAction :
        RegHomeAutomationAlarmAction(registerDataMap, listOf(409)), Spinnerable {
        override val possibleValues = PossibleValues.HomeAutomation.alarmActionHA1
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class Ha2AlarmLogic : RegInteger(registerDataMap, listOf(410)), Spinnerable {
        /**
         * These name the raw values of register 410 for callers. toText never uses them; it looks
         * the current value up in possibleValues by key.
         */
        val alarmWhenClosed = 0
        val alarmWhenOpen = 1
        override val possibleValues = PossibleValues.closedOpen
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class HomeAutomation2AlarmAction :
        RegHomeAutomationAlarmAction(registerDataMap, listOf(411)), Spinnerable {
        override val possibleValues = PossibleValues.HomeAutomation.alarmActionHA2
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class EnergyMonitoringMode : RegInteger(registerDataMap, listOf(412)), Spinnerable {
        /**
         * Raw register values for 412. A new mode needs an entry in energyOption as well, or
         * toText has nothing to show for it.
         */
        val off = 0
        val compressorMonitoring = 1
        val energyMonitoring = 2
        override val possibleValues = PossibleValues.SensorKit.energyOption
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class PumpType : RegPumpType(registerDataMap, listOf(413)), Spinnerable {
        /**
         * This list is chosen once, when the instance is built. If connectedAbcInfo changes later,
         * the list does not follow. The VS X2 check comes first, so a board reporting both
         * features gets the VS X2 list.
         */
        override val possibleValues = when {
            connectedAbcInfo.axbFeatures.supportsVsX2Pump -> PossibleValues.SensorKit.Pump.pumpTypeVSX2
            connectedAbcInfo.axbFeatures.supports3SpeedPumps -> PossibleValues.SensorKit.Pump.pumpType3Speed
            else -> PossibleValues.SensorKit.Pump.pumpType
        }
    }

    inner class HomeAutomationInputStatus : RegBitPacked(registerDataMap, listOf(414)) {
        /**
         * All three read single bits of the same register 414, at bit positions 0, 1 and 2. A new
         * flag needs an unused position.
         */
        inner class SmartGridStatus : RegBitSingle(inRegisterMap, registers, disabledValue, 0)
        inner class HomeAutomationInput1Status : RegBitSingle(inRegisterMap, registers, disabledValue, 1)
        inner class HomeAutomationInput2Status : RegBitSingle(inRegisterMap, registers, disabledValue, 2)
    }

    /**
     * This is not Spinnerable, so it has no option list and no toText override here.
     */
    inner class SmartGridSupportedOptions : RegInteger(registerDataMap, listOf(415))

    inner class PowerPhaseSelection : RegInteger(registerDataMap, listOf(416)), Spinnerable {
        /**
         * Raw values of register 416. Keep them in step with the keys in powerPhaseSelection.
         */
        val singlePhase = 0
        val threePhase = 1
        override val possibleValues = PossibleValues.SensorKit.powerPhaseSelection
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * The low and high compressor factors share one option list. Changing powerAdjustment changes
     * both.
     */
    inner class CompLowAdjFactor : RegUnsignedInt16(registerDataMap, listOf(417), 3), Spinnerable {
        override val possibleValues = PossibleValues.PowerAdjust.powerAdjustment
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class CompHighAdjFactor : RegUnsignedInt16(registerDataMap, listOf(418), 3), Spinnerable {
        override val possibleValues = PossibleValues.PowerAdjust.powerAdjustment
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class LoopPressureSetting : RegSignedInt16(registerDataMap, listOf(419), 1), Spinnerable {
        override val possibleValues = PossibleValues.loopPressureTrip
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * Addresses here are not contiguous. 480, the 500 range and the 560 range sit apart, and
     * within them the declaration order does not follow the address order.
     */
    inner class AbcType : RegAbcType(registerDataMap, listOf(480))
    inner class TStatActiveSetpoint : RegSignedInt16(registerDataMap, listOf(501), 1)
    inner class TStatRoomTemp : RegSignedInt16(registerDataMap, listOf(502), 1), TempF
    inner class TStatDemand : RegSignedInt16(registerDataMap, listOf(503), 1)
    inner class TStatOutdoorAirTemp : RegSignedInt16(registerDataMap, listOf(513), 1)
    inner class Iz2faults : RegInteger(registerDataMap, listOf(566))
    inner class TStatFirmwareRevision : RegFirmwareRevision(registerDataMap, listOf(500))
    inner class TStatFirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(512))
    inner class Iz2CompressorRunLevel : RegInteger(registerDataMap, listOf(564))
    inner class Iz2BlowerRunLevel : RegInteger(registerDataMap, listOf(565))
    /**
     * For fault counters, the address is 600 plus the fault number. E17 is at 617 and E35 is at
     * 635. A new counter should keep that mapping.
     */
    inner class FaultCounterInputFault : RegSignedInt16(registerDataMap, listOf(601), 0)
    inner class FaultCounterHighPressure : RegSignedInt16(registerDataMap, listOf(602), 0)
    inner class FaultCounterLowPressure : RegSignedInt16(registerDataMap, listOf(603), 0)
    inner class FaultCounterFP2 : RegSignedInt16(registerDataMap, listOf(604), 0)
    inner class FaultCounterFP1 : RegSignedInt16(registerDataMap, listOf(605), 0)
    inner class FaultCounterRSVD : RegSignedInt16(registerDataMap, listOf(606), 0)
    inner class FaultCounterCondensate : RegSignedInt16(registerDataMap, listOf(607), 0)
    inner class FaultCounterOUVoltage : RegSignedInt16(registerDataMap, listOf(608), 0)
    inner class FaultCounterAirflowRPM : RegSignedInt16(registerDataMap, listOf(609), 0)
    inner class FaultCounterCompMonitor : RegSignedInt16(registerDataMap, listOf(610), 0)
    inner class FaultCounterFPSensorError : RegSignedInt16(registerDataMap, listOf(611), 0)
    inner class FaultCounterRefrigPerformnc : RegSignedInt16(registerDataMap, listOf(612), 0)
    inner class FaultCounterNCritAxbSnrErr : RegSignedInt16(registerDataMap, listOf(613), 0)
    inner class FaultCounterCritAxbSnrErr : RegSignedInt16(registerDataMap, listOf(614), 0)
    inner class FaultCounterHotWaterLimit : RegSignedInt16(registerDataMap, listOf(615), 0)
    inner class FaultCounterVarSpdPumpErr : RegSignedInt16(registerDataMap, listOf(616), 0)
    inner class FaultCounterE17 : RegSignedInt16(registerDataMap, listOf(617), 0)
    inner class FaultCounterNCritCommFault : RegSignedInt16(registerDataMap, listOf(618), 0)
    inner class FaultCounterCritCommFault : RegSignedInt16(registerDataMap, listOf(619), 0)
    inner class FaultCounterE20 : RegSignedInt16(registerDataMap, listOf(620), 0)
    inner class FaultCounterLowLoopPress : RegSignedInt16(registerDataMap, listOf(621), 0)
    inner class FaultCounterCommECMError : RegSignedInt16(registerDataMap, listOf(622), 0)
    inner class FaultCounterHomeAutomation1 : RegSignedInt16(registerDataMap, listOf(623), 0)
    inner class FaultCounterHomeAutomation2 : RegSignedInt16(registerDataMap, listOf(624), 0)
    inner class FaultCounterAxbEevErr : RegSignedInt16(registerDataMap, listOf(625), 0)
    inner class FaultCounterEntSrcLowLimAlm : RegSignedInt16(registerDataMap, listOf(626), 0)
    inner class FaultCounterEntSrcHiLimAlm : RegSignedInt16(registerDataMap, listOf(627), 0)
    inner class FaultCounterLvgSrcLowLimAlm : RegSignedInt16(registerDataMap, listOf(628), 0)
    inner class FaultCounterLvgSrcHiLimAlm : RegSignedInt16(registerDataMap, listOf(629), 0)
    inner class FaultCounterE30 : RegSignedInt16(registerDataMap, listOf(630), 0)
    inner class FaultCounterSrcFlowFault : RegSignedInt16(registerDataMap, listOf(631), 0)
    inner class FaultCounterLoadFlowFault : RegSignedInt16(registerDataMap, listOf(632), 0)
    inner class FaultCounterE33 : RegSignedInt16(registerDataMap, listOf(633), 0)
    inner class FaultCounterE34 : RegSignedInt16(registerDataMap, listOf(634), 0)
    inner class FaultCounterE35 : RegSignedInt16(registerDataMap, listOf(635), 0)
}

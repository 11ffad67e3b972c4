package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegString
import com.lanrevel.auroratools.awlcomm.registers.RegTStatActiveMode

// Inner register classes, each bound to its register number(s) in the shared register map.
class AbcRegisters(
        private val rWriteCallback: (ByteArray) -> Unit,
        private val rwCallback: (ByteArray) -> ByteArray?
) {
    // Fault counters, one register per fault
    inner class FaultCounterE36 : RegSignedInt16(registerDataMap, listOf(636), 0)
    /**
     * The register number is 600 plus the fault code, so E37 sits at 637. Named counters keep the
     * same rule; HiDriveTemp at 641 takes the slot that code 41 would have.
     */
    inner class FaultCounterE37 : RegSignedInt16(registerDataMap, listOf(637), 0)
    inner class FaultCounterE38 : RegSignedInt16(registerDataMap, listOf(638), 0)
    inner class FaultCounterE39 : RegSignedInt16(registerDataMap, listOf(639), 0)
    inner class FaultCounterE40 : RegSignedInt16(registerDataMap, listOf(640), 0)
    inner class FaultCounterHiDriveTemp : RegSignedInt16(registerDataMap, listOf(641), 0)
    inner class FaultCounterHiDischrgTemp : RegSignedInt16(registerDataMap, listOf(642), 0)
    inner class FaultCounterLoSuctPress : RegSignedInt16(registerDataMap, listOf(643), 0)
    inner class FaultCounterLoCondPress : RegSignedInt16(registerDataMap, listOf(644), 0)
    inner class FaultCounterHiCondPress : RegSignedInt16(registerDataMap, listOf(645), 0)
    inner class FaultCounterOutputPwrLmt : RegSignedInt16(registerDataMap, listOf(646), 0)
    inner class FaultCounterEevIdCommErr : RegSignedInt16(registerDataMap, listOf(647), 0)
    inner class FaultCounterEevOdCommErr : RegSignedInt16(registerDataMap, listOf(648), 0)
    inner class FaultCounterCabinetTmpSnr : RegSignedInt16(registerDataMap, listOf(649), 0)
    inner class FaultCounterE50 : RegSignedInt16(registerDataMap, listOf(650), 0)
    inner class FaultCounterDischrgTmpSnr : RegSignedInt16(registerDataMap, listOf(651), 0)
    inner class FaultCounterSuctPressSnr : RegSignedInt16(registerDataMap, listOf(652), 0)
    inner class FaultCounterCondPressSnr : RegSignedInt16(registerDataMap, listOf(653), 0)
    inner class FaultCounterLoSupplyVolt : RegSignedInt16(registerDataMap, listOf(654), 0)
    inner class FaultCounterOutOfEnvelope : RegSignedInt16(registerDataMap, listOf(655), 0)
    inner class FaultCounterDrvOverCurrent : RegSignedInt16(registerDataMap, listOf(656), 0)
    inner class FaultCounterDriveOUVolt : RegSignedInt16(registerDataMap, listOf(657), 0)
    inner class FaultCounterHiDriveTemp2 : RegSignedInt16(registerDataMap, listOf(658), 0)
    inner class FaultCounterIntDriveErr : RegSignedInt16(registerDataMap, listOf(659), 0)
    inner class FaultCounterE60 : RegSignedInt16(registerDataMap, listOf(660), 0)
    inner class FaultCounterMultipleSafeMd : RegSignedInt16(registerDataMap, listOf(661), 0)
    inner class FaultCounterLowTemp : RegSignedInt16(registerDataMap, listOf(662), 0)
    inner class FaultCounterFaultLimit : RegSignedInt16(registerDataMap, listOf(663), 0)
    inner class FaultCounterEVCIntrnlFlt : RegSignedInt16(registerDataMap, listOf(664), 0)
    inner class FaultCounterSoftStartFail : RegSignedInt16(registerDataMap, listOf(665), 0)
    inner class FaultCounterPowerFault : RegSignedInt16(registerDataMap, listOf(666), 0)
    inner class FaultCounterEVCInternlFlt2 : RegSignedInt16(registerDataMap, listOf(667), 0)
    inner class FaultCounterE68 : RegSignedInt16(registerDataMap, listOf(668), 0)
    inner class FaultCounterInvalidCompId : RegSignedInt16(registerDataMap, listOf(669), 0)
    inner class FaultCounterE70 : RegSignedInt16(registerDataMap, listOf(670), 0)
    inner class FaultCounterLossOfCharge : RegSignedInt16(registerDataMap, listOf(671), 0)
    inner class FaultCounterSuctTempSnr : RegSignedInt16(registerDataMap, listOf(672), 0)
    inner class FaultCounterLvgAirTempSnr : RegSignedInt16(registerDataMap, listOf(673), 0)
    inner class FaultCounterMaxOpPressure : RegSignedInt16(registerDataMap, listOf(674), 0)
    /**
     * The names ending in 2 (675 to 678) repeat those at 671 to 674 but read their own registers,
     * so they are separate counters and must not be merged.
     */
    inner class FaultCounterLossOfCharge2 : RegSignedInt16(registerDataMap, listOf(675), 0)
    inner class FaultCounterSuctTempSnr2 : RegSignedInt16(registerDataMap, listOf(676), 0)
    inner class FaultCounterLvgAirTempSnr2 : RegSignedInt16(registerDataMap, listOf(677), 0)
    inner class FaultCounterMaxOpPressure2 : RegSignedInt16(registerDataMap, listOf(678), 0)
    inner class FaultCounterE79 : RegSignedInt16(registerDataMap, listOf(679), 0)
    inner class FaultCounterE80 : RegSignedInt16(registerDataMap, listOf(680), 0)
    inner class FaultCounterE81 : RegSignedInt16(registerDataMap, listOf(681), 0)
    inner class FaultCounterE82 : RegSignedInt16(registerDataMap, listOf(682), 0)
    inner class FaultCounterE83 : RegSignedInt16(registerDataMap, listOf(683), 0)
    inner class FaultCounterE84 : RegSignedInt16(registerDataMap, listOf(684), 0)
    inner class FaultCounterE85 : RegSignedInt16(registerDataMap, listOf(685), 0)
    inner class FaultCounterE86 : RegSignedInt16(registerDataMap, listOf(686), 0)
    inner class FaultCounterE87 : RegSignedInt16(registerDataMap, listOf(687), 0)
    inner class FaultCounterE88 : RegSignedInt16(registerDataMap, listOf(688), 0)
    inner class FaultCounterE89 : RegSignedInt16(registerDataMap, listOf(689), 0)
    inner class FaultCounterE90 : RegSignedInt16(registerDataMap, listOf(690), 0)
    inner class FaultCounterE91 : RegSignedInt16(registerDataMap, listOf(691), 0)
    inner class FaultCounterE92 : RegSignedInt16(registerDataMap, listOf(692), 0)
    inner class FaultCounterE93 : RegSignedInt16(registerDataMap, listOf(693), 0)
    inner class FaultCounterE94 : RegSignedInt16(registerDataMap, listOf(694), 0)
    inner class FaultCounterE95 : RegSignedInt16(registerDataMap, listOf(695), 0)
    inner class FaultCounterE96 : RegSignedInt16(registerDataMap, listOf(696), 0)
    inner class FaultCounterE97 : RegSignedInt16(registerDataMap, listOf(697), 0)
    inner class FaultCounterE98 : RegSignedInt16(registerDataMap, listOf(698), 0)
    /**
     * SystemReset at 699 closes the contiguous counter block 636 to 699. 700 starts the lockout
     * messages, so no counter can be added above it without overlapping them.
     */
    inner class FaultCounterSystemReset : RegSignedInt16(registerDataMap, listOf(699), 0)

    /**
     * 567 lies outside the neighbouring blocks, so its number does not follow their numbering.
     */
    inner class Iz2Zone1RoomTempAidTool : RegSensorKitValue(registerDataMap, listOf(567), 1)
    /**
     * Each message spans ten consecutive registers, and the four blocks tile 700 to 739 with no
     * gap. Widening one range would overlap the next message.
     */
    inner class ShortLockoutStatusMessage : RegString(registerDataMap, (700..709).toList()) // Ascii text string representing active lockout status code
    inner class LongLockoutStatusMessage : RegString(registerDataMap, (710..719).toList()) // Ascii text string representing active lockout status code
    inner class ShortLastLockoutStatusMessage : RegString(registerDataMap, (720..729).toList()) // Ascii text string representing last lockout status code
    inner class LongLastLockoutStatusMessage : RegString(registerDataMap, (730..739).toList()) // Ascii text string representing last lockout status code

    // Thermostat registers
    inner class GenTStatRoomTemp : RegSignedInt16(registerDataMap, listOf(740), 1)
    /**
     * The thermostat block runs 740 to 745 with one register per value, declared in register
     * order.
     */
    inner class GenTStatRelativeHumidity : RegSignedInt16(registerDataMap, listOf(741), 0)
    inner class GenTStatOutdoorAirTemp : RegSensorKitValue(registerDataMap, listOf(742), 1)
    inner class GenTStatActiveMode : RegTStatActiveMode(registerDataMap, listOf(743))

    /**
     * All seven output bits come from the single register 744. Each bit class passes on the
     * parent's map, register list and disabled value, so a bit reads the same word as the whole
     * output register.
     */
    inner class GenTStatActiveThermostatOutputs : RegBitPacked(registerDataMap, listOf(744)) {
        // The last argument is the bit position. Positions 0 to 6 must stay distinct, since two
        // classes on one position would report the same output.
        inner class Y1HeatCoolStage1 : RegBitSingle(inRegisterMap, registers, disabledValue, 0)
        inner class Y2HeatCoolStage2 : RegBitSingle(inRegisterMap, registers, disabledValue, 1)
        inner class WHeatStage3orEmergencyHeat : RegBitSingle(inRegisterMap, registers, disabledValue, 2)
        inner class OReversingValve : RegBitSingle(inRegisterMap, registers, disabledValue, 3)
        inner class GFan : RegBitSingle(inRegisterMap, registers, disabledValue, 4)
        inner class DhDehumidification : RegBitSingle(inRegisterMap, registers, disabledValue, 5)
        inner class HHumidification : RegBitSingle(inRegisterMap, registers, disabledValue, 6)
    }

    /**
     * 745 directly follows the outputs word at 744 and sits just past the bit-packed register, not
     * inside it.
     */
    inner class GenTStatHeatingSetpoint : RegSignedInt16(registerDataMap, listOf(745), 1)

}

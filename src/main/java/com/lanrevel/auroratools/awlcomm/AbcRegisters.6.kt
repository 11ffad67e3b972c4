package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegCommStatus
import com.lanrevel.auroratools.awlcomm.registers.RegDipSwitch
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt32
import com.lanrevel.auroratools.awlcomm.registers.RegString
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt16

/**
 * Every register is an inner class and reads registerDataMap from its enclosing instance. A
 * register can only be created through an AbcRegisters object, and all registers from one object
 * share that map.
 */
class AbcRegisters {

    // ======================================================================
    // General Thermostat Settings
    // ======================================================================
    inner class GenTStatCoolingSetpoint : RegSignedInt16(registerDataMap, listOf(746), 1)
    inner class GenTStatActiveSetpoint : RegSignedInt16(registerDataMap, listOf(747), 1)
    inner class GenTStatDehumidificationSetpoint : RegSignedInt16(registerDataMap, listOf(748), 1)
    inner class GenTStatHumidificationSetpoint : RegSignedInt16(registerDataMap, listOf(749), 1)

    // ======================================================================
    // TStats and Datalogger
    // ======================================================================
    inner class TStatCommStatus : RegCommStatus(registerDataMap, listOf(800))
    /**
     * Unlike the other comm-status registers, this one and AWLCommStatus pass false as a third
     * argument.
     */
    inner class DataLoggerCommStatus : RegCommStatus(registerDataMap, listOf(803), showNotInstalled = false)
    inner class DataLoggerSoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(804))
    inner class DataLoggerFirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(805))

    // ======================================================================
    // AxB
    // ======================================================================
    inner class Axb1CommStatus : RegCommStatus(registerDataMap, listOf(806))
    inner class Axb1SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(807))
    inner class Axb1SoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(808))
    inner class Axb2CommStatus : RegCommStatus(registerDataMap, listOf(809))
    inner class Axb2SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(810))
    inner class Axb2SoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(811))

    // ======================================================================
    // IZ2
    // ======================================================================
    inner class Iz2CommStatus : RegCommStatus(registerDataMap, listOf(812))
    inner class Iz2SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(813))
    inner class Iz2SoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(814))

    // ======================================================================
    // Danfoss
    // ======================================================================
    inner class DanfossAocCommStatus : RegCommStatus(registerDataMap, listOf(815))
    /**
     * Danfoss addresses advance by three (815, 818, 821, 824) and have no beta-id register. The
     * addresses in between are not mapped, so don't assume the AxB/IZ2 status, revision and
     * beta-id triplet layout here.
     */
    inner class DanfossAocSoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(816))
    inner class DanfossMocCommStatus : RegCommStatus(registerDataMap, listOf(818))
    inner class DanfossMocSoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(819))
    inner class DanfossEev1CommStatus : RegCommStatus(registerDataMap, listOf(821))
    inner class DanfossEev1SoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(822))
    inner class DanfossEev2CommStatus : RegCommStatus(registerDataMap, listOf(824))
    inner class DanfossEev2SoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(825))
    inner class AWLCommStatus : RegCommStatus(registerDataMap, listOf(827), false)
    inner class AwlSoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(828))
    inner class AwlSoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(829))
    inner class ZA1CommStatus : RegCommStatus(registerDataMap, listOf(830))
    inner class ZA1SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(831))
    inner class ZA1FirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(832))
    inner class ZA2CommStatus : RegCommStatus(registerDataMap, listOf(833))
    inner class ZA2SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(834))
    inner class ZA2FirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(835))

    // ======================================================================
    // Sensor Kit
    // ======================================================================
    inner class LeavingAirTemp : RegSensorKitValue(registerDataMap, listOf(900), 1)
    inner class SuctionPressure : RegSensorKitValue(registerDataMap, listOf(901), 1)
    open inner class EvaporatorTemp : RegSensorKitValue(registerDataMap, listOf(902), 1)
    /**
     * Adds no address of its own, so it reads register 902 exactly as EvaporatorTemp does.
     * Changing EvaporatorTemp's register or scaling changes this class too.
     */
    inner class SaturatedEvaporatorTemp : EvaporatorTemp()
    inner class Superheat : RegSignedInt16(registerDataMap, listOf(903), 1)
    inner class DischargePressure : RegSensorKitValue(registerDataMap, listOf(904), 1)
    inner class DischargeTemp : RegSensorKitValue(registerDataMap, listOf(905), 1)
    inner class SuctionLineTemp : RegSensorKitValue(registerDataMap, listOf(906), 1)
    inner class Eev1OpeningPercent : RegSignedInt16(registerDataMap, listOf(907), 1)
    inner class Eev2OpeningPercent : RegSignedInt16(registerDataMap, listOf(908), 1)
    inner class ScHtgClgSubcooling : RegSignedInt16(registerDataMap, listOf(909), 1)
    /**
     * The only value spanning two 16-bit registers. 910 and 911 must stay adjacent and together in
     * this list for the 32-bit value to be assembled from both halves.
     */
    inner class HeatOfExtractionRejection : RegSignedInt32(registerDataMap, listOf(910, 911), 3)

    // ======================================================================
    // Input Kit
    // ======================================================================
    inner class Axb1DeviceName : RegString(registerDataMap, (1090..1094).toList())
    inner class Axb2DeviceName : RegString(registerDataMap, (1095..1099).toList())

    /**
     * Each nested bit class reuses this register's inRegisterMap, registers and disabledValue. It
     * must therefore be created from an AxbDigitalInputs instance, and all nine bits (0 to 8) come
     * from register 1103.
     */
    inner class AxbDigitalInputs : RegBitPacked(registerDataMap, listOf(1103)) {
        inner class SmartGrid : RegBitSingle(inRegisterMap, registers, disabledValue, 0) {
            /**
             * Any nonzero value reads as On, not just 1.
             */
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        inner class HomeAutomationInput1 : RegBitSingle(inRegisterMap, registers, disabledValue, 1) {
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        inner class HomeAutomationInput2 : RegBitSingle(inRegisterMap, registers, disabledValue, 2) {
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        inner class PumpSlaveInput : RegBitSingle(inRegisterMap, registers, disabledValue, 3) {
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        inner class DipSwitch1 : RegDipSwitch(inRegisterMap, registers, disabledValue, 4) {
            override fun toText() = if (value() == 0u) "Off - MB Address 4" else "On - MB Address 3"
        }
        inner class DipSwitch2 : RegDipSwitch(inRegisterMap, registers, disabledValue, 5) {
            override fun toText() = if (value() == 0u) "Off - Future Use" else "On - Future Use"
        }
        inner class DipSwitch3 : RegDipSwitch(inRegisterMap, registers, disabledValue, 6) {
            override fun toText() = if (value() == 0u) "Off - Future Use" else "On - Future Use"
        }
        // DipSwitch4 and DipSwitch5 do not override toText, so their text comes from RegDipSwitch.
        // The other switches' labels apply only to them.
        inner class DipSwitch4 : RegDipSwitch(inRegisterMap, registers, disabledValue, 7)
        inner class DipSwitch5 : RegDipSwitch(inRegisterMap, registers, disabledValue, 8)
    }
    inner class DigitalOutputs : RegBitPacked(registerDataMap, listOf(1104)) {
        /**
         * Bit positions do not follow relay numbers: K6 is bit 0 and K1 is bit 2. K4 has no bit
         * here, so check each bit index against the device before reordering or adding outputs.
         */
        inner class K6DomesticHotWaterOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 0) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K5InternalExternalLoopPumpOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 1) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K1DivertingValveOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 2) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K2DehumidificationOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 3) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K3Accessory2Output : RegBitSingle(inRegisterMap, registers, disabledValue, 4) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        /**
         * No toText override, so this bit falls back to RegBitSingle's own text rather than
         * Off/On.
         */
        inner class Led1StatusLedOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 5)
    }

    /**
     * Appends the unit to whatever the base RegUnsignedInt16 formatting produces. Scaling stays in
     * the superclass.
     */
    inner class BlowerCurrent : RegUnsignedInt16(registerDataMap, listOf(1105), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class AuxiliaryCurrent : RegUnsignedInt16(registerDataMap, listOf(1106), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class Compressor1Current : RegUnsignedInt16(registerDataMap, listOf(1107), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class Compressor2Current : RegUnsignedInt16(registerDataMap, listOf(1108), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class HeatingLiquidLineTemp : RegSensorKitValue(registerDataMap, listOf(1109), 1)
    inner class LeavingWaterTemp : RegSensorKitValue(registerDataMap, listOf(1110), 1)
    /**
     * The only sensor value here built with the extra -9999 and 9999 arguments. The other
     * sensor-kit registers rely on the RegSensorKitValue defaults.
     */
    inner class EnteringWaterTemp : RegSensorKitValue(registerDataMap, listOf(1111), 1, -9999, 9999)
    inner class LeavingAirTempAidTool : RegSensorKitValue(registerDataMap, listOf(1112), 1)

}

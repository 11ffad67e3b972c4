package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegString
import com.lanrevel.auroratools.awlcomm.registers.RegTStatAccessory

/**
 * Each register group is an inner class so it can read registerDataMap from this instance. Each
 * bit field is in turn an inner class of its packed register, so it shares that register's
 * inRegisterMap, registers and disabledValue. A field can only be created through an instance of
 * its enclosing group.
 */
class AbcRegisters {

    //endregion
    //region ABC Register Brand-Specific Settings
    inner class TStatConfig : RegBitPacked(registerDataMap, listOf(12301)) {

        //region 12301
        inner class TStatType : RegBitSingle(inRegisterMap, registers, disabledValue, 0), Spinnerable {
            /**
             * The fields of register 12301 use all sixteen bits: bits 0 to 4 are single flags,
             * then ranges 5-6, 7-10, bit 11 and 12-15. Any new field here would overlap an
             * existing one. This bit holds only 0 or 1, and the labels passed to toBooleanString
             * follow the order of these constants.
             */
            val NORMAL = 0
            val DUAL_FUEL = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.type

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("Normal", "Dual Fuel")
            }
        }
        // Use RegBitSingle for 1 bit booleans

        inner class FanWithHeat : RegBitSingle(inRegisterMap, registers, disabledValue, 1), Spinnerable {
            val OFF = 0
            val ON = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.offOn

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString()
            }
        }

        /**
         * Only two rates are possible here: 0 means four cycles and 1 means six.
         */
        inner class CyclesPerHour : RegBitSingle(inRegisterMap, registers, disabledValue, 2), Spinnerable {
            val CYCLES_4 = 0
            val CYCLES_6 = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.cyclesPerHour

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("4 Cycles", "6 Cycles")
            }
        }

        inner class SmartRecovery : RegBitSingle(inRegisterMap, registers, disabledValue, 3), Spinnerable {
            val OFF = 0
            val ON = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.offOn

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString()
            }
        }

        inner class CompressorSatisfy : RegBitSingle(inRegisterMap, registers, disabledValue, 4), Spinnerable {
            val NORMAL = 0
            val Y2_FINISH = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.compressorSatisfy

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("Normal", "Y2 Finish")
            }
        }

        /**
         * Bits 5 to 6 inclusive form a 2-bit field, so raw values run 0 to 3 and these four
         * constants cover every value. toText shows the coolingLockout entry for the raw value, so
         * that list should hold one per value.
         */
        inner class CoolingLockout : RegBitRange(inRegisterMap, registers, disabledValue, 5, 6), Spinnerable {
            val NONE = 0
            val TEMP_45F = 1
            val TEMP_50F = 2
            val TEMP_55F = 3

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.coolingLockout

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Bits 7 to 10 form a 4-bit field with raw values 0 to 15. Its text comes only from
         * auxHeatLockout.
         */
        inner class AuxHeatLockout : RegBitRange(inRegisterMap, registers, disabledValue, 7, 10), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.auxHeatLockout

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class AutoManual : RegBitSingle(inRegisterMap, registers, disabledValue, 11), Spinnerable {
            val MANUAL = 0
            val AUTO = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("Manual", "Auto")
            }
        }

        /**
         * Bits 12 to 15 are the top four bits of the register, with raw values 0 to 15.
         */
        inner class AutoChangeoverTime : RegBitRange(inRegisterMap, registers, disabledValue, 12, 15), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.autoChangeoverTime

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    // Accessory settings
    // 12302 Air Filter Settings, 12303 Humidifier Settings, 12304 UV Lamp Settings, 12305 Air Cleaner Settings, 12306 Not used
    inner class TStatAccAirFilterSettings : RegTStatAccessory(registerDataMap, listOf(12302), 25, 4)

    /**
     * The air filter, humidifier and air cleaner registers take the same two trailing arguments.
     * The UV lamp register takes different ones.
     */
    inner class TStatAccHumidifierSettings : RegTStatAccessory(registerDataMap, listOf(12303), 25, 4)

    inner class TStatAccUvLampSettings : RegTStatAccessory(registerDataMap, listOf(12304), 36, 16)

    inner class TStatAccAirCleanerSettings : RegTStatAccessory(registerDataMap, listOf(12305), 25, 4)

    // 12307
    inner class TStatStagingDifferentials : RegBitPacked(registerDataMap, listOf(12307)) {
        /**
         * A 3-bit field with raw values 0 to 7. The stages sit at bits 0-2, 4-6 and 8-10, leaving
         * bit 3, bit 7 and bits 11 and up unused by these classes. All three stages share one
         * value list, so one raw value reads the same for every stage.
         */
        inner class Stage1 : RegBitRange(inRegisterMap, registers, disabledValue, 0, 2), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.commStagingDifferentials

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class Stage2 : RegBitRange(inRegisterMap, registers, disabledValue, 4, 6), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.commStagingDifferentials

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class Stage3 : RegBitRange(inRegisterMap, registers, disabledValue, 8, 10), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.commStagingDifferentials

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    // 12308
    inner class TStatTempOffsetsRemoteSensorSettings : RegBitPacked(registerDataMap, listOf(12308)) {
        /**
         * Bits 0-3, 4-7 and 8-11 each hold a 4-bit offset with raw values 0 to 15. All three share
         * tempOffset, so one raw value shows the same text for indoor, remote and outdoor.
         */
        inner class IndoorTemperatureOffset : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class RemoteTemperatureOffset : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class OutdoorTemperatureOffset : RegBitRange(inRegisterMap, registers, disabledValue, 8, 11), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Bits 12 to 13 allow four raw values. Bit 14 is ExternalSensorInstalled and bit 15 has no
         * field here.
         */
        inner class RemoteSensor : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Comm.remoteSensor

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class ExternalSensorInstalled : RegBitSingle(inRegisterMap, registers, disabledValue, 14), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.falseTrue

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    // 12309
    inner class TStatHumidityOffsetAndControlSettings : RegBitPacked(registerDataMap, listOf(12309)) {
        /**
         * Bits 0 to 4 inclusive form a 5-bit field with raw values 0 to 31. Bits 5 to 11 are left
         * unmapped.
         */
        inner class HumidityOffset : RegBitRange(inRegisterMap, registers, disabledValue, 0, 4), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        // 5-11 spare

        inner class HumidityControlOption : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityControl

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Bits 14 and 15 are single flags. Unlike the flags in 12301, their text comes from the
         * manualAuto list rather than from toBooleanString.
         */
        inner class DeHumidification : RegBitSingle(inRegisterMap, registers, disabledValue, 14), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class Humidification : RegBitSingle(inRegisterMap, registers, disabledValue, 15), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    /**
     * Registers 12400 to 12412 inclusive make thirteen registers, passed in ascending order.
     */
    inner class TStatDealerName : RegString(registerDataMap, (12400..12412).toList())
}

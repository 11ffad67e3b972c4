package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.AbcBaseType
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegTStatAccessory

/**
 * Holds the last read value of each register, keyed by register number; every inner class reads
 * and writes through registerDataMap, so they all see the same data.
 */
class AbcRegisters(private val commandSet: CommandSet) {

    /**
     * Plain HashMap, so this map is not thread-safe.
     */
    val registerDataMap: MutableMap<Int, Register> = HashMap()

    /**
     * Adds or overwrites entries and never removes any. If one result set lists a register twice,
     * the last one wins.
     */
    fun populate(results: CommandResultSet) {
        results.results.forEach { commandResult ->
            registerDataMap[commandResult.register.register] = commandResult.register
        }
    }

    /**
     * A null commandResult or a null registerData throws NullPointerException through the !!, so
     * callers must pass a completed result.
     */
    fun refreshRegister(commandResult: CommandResultSet?) {
        registerDataMap[commandResult?.registerData!!.register] =
            commandResult.registerData
    }

    /**
     * Read-only view of register 31025, where bits 0 to 6 each hold one thermostat output line.
     */
    inner class Iz2TStatOutputs :
        RegBitPacked(registerDataMap, listOf(31025)) {
        inner class Y1HeatCoolStage1 : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 0
        ) {
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        inner class Y2HeatCoolStage2 : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 1
        ) {
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        inner class WHeatStage3orEmergencyHeat : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 2
        ) {
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        inner class OReversingValve : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 3
        ) {
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        inner class GFan : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 4
        ) {
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        inner class DHDehumidification : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 5
        ) {
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        inner class HHumidification : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 6
        ) {
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        /**
         * Reads bits 0 and 1 together. 1 (Y1 only) gives "Lo", and 2 (Y2 only) or 3 (both) gives
         * "Hi". Any other value, including 0, gives "Off".
         */
        inner class CombinedY1Y2Status : RegBitRange(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 0, 1
        ) {
            override fun toText(): String {
                return when (this.value()) {
                    1u -> "Lo"
                    2u -> "Hi"
                    3u -> "Hi"
                    else -> "Off"
                }
            }
        }
    }

    /**
     * Read from register 31100 but written to 21105 through writeOtherRegisters. Read and write
     * addresses differ, so each Spinnerable below points at writeRegs.
     */
    inner class Iz2TStatSettings : RegBitPacked(registerDataMap, listOf(31100)) {
        /**
         * Shared by every setting in this class, so changing it moves all their writes at once.
         */
        val writeRegs = listOf(21105)

        inner class DisplayFahrenheitCelsius : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 1
        ), Spinnerable {
            // These constants match the bit values, and toBooleanString takes its labels in the
            // same order: 0 is the first label, 1 the second.
            val FAHRENHEIT = 0
            val CELSIUS = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.tempFormat
            override fun toText(): String {
                return toBooleanString("Fahrenheit", "Celsius")
            }
        }

        inner class TimeFormat : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 2
        ), Spinnerable {
            val FORMAT_12_HR = 0
            val FORMAT_24_HR = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.timeFormat
            override fun toText(): String {
                return toBooleanString("12 hr Format", "24 hr Format")
            }
        }

        inner class DaylightSavingTime : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 3
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }

        inner class AWLTimeSynchronization : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 4
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }

        inner class MonitorAWLStatus : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 5
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }

        inner class DataLogging : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 15
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }
    }

    /**
     * Each accessory reads one 311xx register and writes its own 211xx register. The two numbers
     * passed between them are given unchanged to RegTStatAccessory.
     */
    inner class Iz2AccAirFilterSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31102), 25, 4, listOf(21107)
        )

    inner class Iz2AccHumidifierSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31103), 25, 4, listOf(21108)
        )

    inner class Iz2AccUvLampSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31104), 36, 16, listOf(21109)
        )

    inner class Iz2AccAirCleanerSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31105), 25, 4, listOf(21110)
        )

    /**
     * Config is read from 31101 and written to 21106.
     */
    inner class Iz2Config : RegBitPacked(registerDataMap, listOf(31101)) {
        val writeRegs = listOf(21106)

        /**
         * Computed on every read from the connected base type. The when covers every AbcBaseType,
         * so a new base type must be added here or this will not compile.
         */
        val maxZones: Int
            get() {
                return when (connectedAbcInfo.abcBaseType) {
                    AbcBaseType.SINGLE_CAPACITY -> 2
                    AbcBaseType.DUAL_CAPACITY -> 4
                    AbcBaseType.VARIABLE_SPEED -> 6
                }
            }

        inner class TStatType : RegBitSingle(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 0
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.type
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        inner class DamperType : RegBitSingle(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 1
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.Iz2.damperType
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        /**
         * Four bits, 2 to 5, give up to 16 raw values. Text is looked up in
         * PossibleValues.TStat.auxHeatLockout.
         */
        inner class AuxHeatLockout : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 2, 5
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.auxHeatLockout
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        /**
         * Three bits (8 to 10) hold 0 to 7, which covers the largest maxZones of 6.
         */
        inner class NumberOfZones : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 8, 10
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            /**
             * Rebuilt on each access so the choices follow the current base type. For example,
             * DUAL_CAPACITY gives "1", "2", "3", "4".
             */
            override val possibleValues: List<SpinnerKeyValue>
                get() {
                    return (1..maxZones).map { SpinnerKeyValue(it.toString()) }
                }
        }

        inner class FanWithHeat : RegBitSingle(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 11
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.offOn
            override fun toText(): String {
                return super.toBooleanString()
            }
        }

        /**
         * Bits 12 and 13. CoolStaging uses bits 14 and 15 with the same value list.
         */
        inner class HeatStaging : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 12, 13
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.Iz2.staging
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        inner class CoolStaging : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 14, 15
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.Iz2.staging
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }
    }
}

package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.data.TStatFaults
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegIz2ZoneConfig
import com.lanrevel.auroratools.awlcomm.registers.RegTStatFault

class AbcRegisters {
    // Class that holds information for the Aurora Base Control

    // Iz2 Registers
    inner class Iz2StagingDifferentials : RegBitPacked(registerDataMap, listOf(31107)) {
        /**
         * The settings are read from 31107 but written through 21112. All three stages share this
         * single write register because they are fields of the same word.
         */
        val writeRegs = listOf(21112)
        /*Iz2 Temperature Differential Settings:
            0-3: Stage 1
            4-7: Stage 2
            8-11: Stage 3
         */
        //Using inner class here because need to reference outer class to get the inRegisterMap
        inner class Stage1
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.stagingDifferentials

            // Shows the label from the humidity list entry whose key matches the current field
            // value, rather than the raw number.
            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class Stage2
            : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.stagingDifferentials

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class Stage3
            : RegBitRange(inRegisterMap, registers, disabledValue, 8, 11)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.stagingDifferentials

            override fun toText() = getCurrentPossibleValueByKey()
        }
    }

    /**
     * All five fields share the read word 31108 and the single write register 21113.
     */
    inner class Iz2TempOffsetsRemoteSensorSettings : RegBitPacked(registerDataMap, listOf(31108)) {
        val writeRegs = listOf(21113)
        /*0-3: indoor temperature offset
          4-7: Remote temp offset
          8-11: Outdoor temp offset
          12-13: Remote Sensor
          14-15: Outdoor Air Sensor
          */
        inner class IndoorTemperatureOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class RemoteTemperatureOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class OutdoorTemperatureOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 8, 11)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        /**
         * The two sensor fields are 2 bits each (12-13, 14-15). They sit directly above the three
         * 4-bit offsets, so the word's 16 bits are fully used.
         */
        inner class RemoteSensor
            : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.remoteSensor

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class OutdoorAirSensor
            : RegBitRange(inRegisterMap, registers, disabledValue, 14, 15)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.outdoorAirSensor

            override fun toText() = getCurrentPossibleValueByKey()
        }
    }

    /**
     * Read from 31109 and written through 21114, shared by all four fields.
     */
    inner class Iz2HumidityOffsetAndControlSettings : RegBitPacked(registerDataMap, listOf(31109)) {
        val writeRegs = listOf(21114)
        /*Humidity offset and control settings
        * 0-4: humidity offset
        * 12-13: Humidity Control Option
        * 14: De-Humidification
        * 15: Humidification
        * */

        inner class HumidityOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 4)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class HumidityControlOption
            : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityControl

            override fun toText() = getCurrentPossibleValueByKey()
        }

        /**
         * Each humidity mode is a single bit (14 and 15). It is shown through the two-entry
         * manual/auto list rather than as a number.
         */
        inner class DeHumidification
            : RegBitSingle(inRegisterMap, registers, disabledValue, 14)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class Humidification
            : RegBitSingle(inRegisterMap, registers, disabledValue, 15)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun toText() = getCurrentPossibleValueByKey()
        }

    }

    /**
     * These setpoints declare no write register and are not spinner-backed. Each is a full byte
     * (0-7, 8-15) shown as a raw number with a percent sign.
     */
    inner class Iz2HumidificationSetpoints : RegBitPacked(registerDataMap, listOf(31110)) {
        /*Humidification Setpoints
        * 0-7: DeHumidification Sp
        * 8-15: Humidification sp*/

        inner class DehumidificationSp
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 7) {
            // Appends "%" to the base text, so a raw byte of 45 displays as "45%".
            override fun toText() = "${super.toText()}%"
        }

        inner class HumidificationSp
            : RegBitRange(inRegisterMap, registers, disabledValue, 8, 15) {
            override fun toText() = "${super.toText()}%"
        }
    }

    /**
     * Zero or a negative value reads as "None". Otherwise the zone prefix and fault code come
     * first, then the looked-up description, e.g. a value of 5 gives "Z1-5 " followed by the
     * description for 5.
     */
    inner class Iz2MasterStatActiveFault : RegInteger(registerDataMap, listOf(31119)) {
        override fun toText(): String {
            val s = "Z1-${this.value()}"
            val description = TStatFaults.getDescription(this.value())
            return if (this.value() > 0) "$s $description" else "None"
        }
    }

    //These Registers show up multiple times. Each zone/room has to read/write to another
    //address.  But these zone are in order, i.e. readInt reg for Zone1 = 31200,
    //Zone 2 = 31200 + 3, Zone 3 = 31200 + 6, etc.  The write regs step by 9 from 21200.
    inner class Iz2Zone1Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31200),
        listOf(21200)
    )

    inner class Iz2Zone2Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31203),
        listOf(21209)
    )

    inner class Iz2Zone3Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31206),
        listOf(21218)
    )

    /**
     * Zone n reads at 31200 + 3(n-1) and writes at 21200 + 9(n-1). For zone 4 that is 31200 + 9 =
     * 31209 and 21200 + 27 = 21227, so inserting a zone shifts every later address.
     */
    inner class Iz2Zone4Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31209),
        listOf(21227)
    )

    inner class Iz2Zone5Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31212),
        listOf(21236)
    )

    inner class Iz2Zone6Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31215),
        listOf(21245)
    )

    //--Last Fault Registers
    //Each of the 10 last faults has to be read across 3 registers instead of the normal one.

    inner class Iz2LastFault1 : RegTStatFault(registerDataMap, (31300..31302).toList())
    /**
     * Fault n spans three consecutive registers starting at 31300 + 3(n-1). Fault 2 is
     * 31303..31305 and fault 10 ends at 31329, so the blocks are contiguous and must not overlap.
     */
    inner class Iz2LastFault2 : RegTStatFault(registerDataMap, (31303..31305).toList())
    inner class Iz2LastFault3 : RegTStatFault(registerDataMap, (31306..31308).toList())
    inner class Iz2LastFault4 : RegTStatFault(registerDataMap, (31309..31311).toList())
    inner class Iz2LastFault5 : RegTStatFault(registerDataMap, (31312..31314).toList())
    inner class Iz2LastFault6 : RegTStatFault(registerDataMap, (31315..31317).toList())
    inner class Iz2LastFault7 : RegTStatFault(registerDataMap, (31318..31320).toList())
    inner class Iz2LastFault8 : RegTStatFault(registerDataMap, (31321..31323).toList())
    inner class Iz2LastFault9 : RegTStatFault(registerDataMap, (31324..31326).toList())
    inner class Iz2LastFault10: RegTStatFault(registerDataMap, (31327..31329).toList())
}

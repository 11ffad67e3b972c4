package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.data.TStatFaults
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegDateTime
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegTStatFault

class AbcRegisters {
    /**
     * Every register class below is constructed with this map. linkedMapOf keeps insertion order
     * when the map is iterated.
     */
    val registerDataMap: MutableMap<Int, Register> = linkedMapOf()

    inner class DanfossEEV2S2Temp : RegSensorKitValue(registerDataMap, listOf(3903), 1)

    inner class DanfossEEV2AirTemp : RegSensorKitValue(registerDataMap, listOf(3904), 1)
    inner class DanfossEEV2EvapTemp : RegSensorKitValue(registerDataMap, listOf(3905), 1)
    inner class DanfossEEV2Superheat : RegSignedInt16(registerDataMap, listOf(3906), 1)

    inner class TStatDateTime : RegDateTime(registerDataMap, (12000..12001).toList(), (12603..12604).toList())

    inner class TStatExternalTemp : RegSignedInt16(registerDataMap, listOf(12004), 1)

    /**
     * Bit indices 0 to 31 span both registers together, so fields here may cross from 12005 into
     * 12006.
     */
    inner class TStatActiveSettingsRead :
        RegBitPacked(registerDataMap, listOf(12005, 12006)) {
        inner class TemporaryOverrideEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 0)
        inner class PermanentHoldEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 1)
        // The fields fill bits 0 to 31 with no gaps or overlaps, so each range includes its end
        // bit. For example, bits 2..3 give values 0 to 3. Moving one field means shifting its
        // neighbours too.
        inner class VacationHoldStatus : RegBitRange(inRegisterMap, registers, disabledValue, 2, 3) {
            val OFF = 0;  val PENDING = 1;  val ON = 2
        }
        inner class OnPeakHoldEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 4)
        inner class SuperBoost : RegBitSingle(inRegisterMap, registers, disabledValue, 5)
        inner class ScheduleMode : RegBitRange(inRegisterMap, registers, disabledValue, 6, 7) {
            val MANUAL_MODE = 0;  val SCHEDULE_MODE_2 = 1;  val SCHEDULE_MODE_4 = 2
        }
        // Bits 8..10 hold values 0 to 7, and only 0 to 4 are named.
        inner class ActiveMode : RegBitRange(inRegisterMap, registers, disabledValue, 8, 10) {
            val OFF = 0;  val AUTO = 1;  val COOL = 2;  val HEAT = 3;  val EMHT = 4
        }
        // Six bits give a raw range of 0 to 63.
        inner class ActiveHeatingSetpoint : RegBitRange(inRegisterMap, registers, disabledValue, 11, 16)
        inner class ActiveCoolingSetpoint : RegBitRange(inRegisterMap, registers, disabledValue, 17, 22)
        inner class FanMode : RegBitRange(inRegisterMap, registers, disabledValue, 23, 24) {
            val AUTO = 0;  val CONTINUOUS = 1;  val INTERMITTENT = 2
        }
        inner class IntermittentOnTime : RegBitRange(inRegisterMap, registers, disabledValue, 25, 27)
        inner class IntermittentOffTime : RegBitRange(inRegisterMap, registers, disabledValue, 28, 30)
        inner class FanOverrideEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 31)
    }

    inner class TStatModel : RegInteger(registerDataMap, listOf(12100)) {
        override fun toText(): String {
            // A value of 0 and any unlisted code both show as "Unknown".
            return when (value()) {
                0 -> "Unknown"
                1 -> "TPCM32U03"
                2 -> "TPCM32U04"
                3 -> "TPCC32U01"
                else -> "Unknown"
            }
        }
    }

    inner class TStatActiveFault : RegInteger(registerDataMap, listOf(12102)) {
        override fun toText(): String {
            // Zero or a negative code shows as "None". A positive code such as 7 shows as "NZ-7"
            // followed by its TStatFaults description. The description is looked up even when it
            // ends up unused.
            val nzCode = "NZ-${value()}"
            return with(TStatFaults.getDescription(value())) {
                if (value() > 0) "$nzCode $this" else "None"
            }
        }
    }

    /**
     * There are ten slots of three consecutive registers each, covering 12200 to 12229 with no
     * gaps. Slot n starts at 12200 + 3 × (n − 1).
     */
    inner class TStatLastFault1 : RegTStatFault(registerDataMap, (12200..12202).toList())
    inner class TStatLastFault2 : RegTStatFault(registerDataMap, (12203..12205).toList())
    inner class TStatLastFault3 : RegTStatFault(registerDataMap, (12206..12208).toList())
    inner class TStatLastFault4 : RegTStatFault(registerDataMap, (12209..12211).toList())
    inner class TStatLastFault5 : RegTStatFault(registerDataMap, (12212..12214).toList())
    inner class TStatLastFault6 : RegTStatFault(registerDataMap, (12215..12217).toList())
    inner class TStatLastFault7 : RegTStatFault(registerDataMap, (12218..12220).toList())
    inner class TStatLastFault8 : RegTStatFault(registerDataMap, (12221..12223).toList())
    inner class TStatLastFault9 : RegTStatFault(registerDataMap, (12224..12226).toList())
    inner class TStatLastFault10 : RegTStatFault(registerDataMap, (12227..12229).toList())

    inner class TStatSettings : RegBitPacked(registerDataMap, listOf(12300)) {
        // 12300
        inner class DisplayFahrenheitCelsius : RegBitSingle(inRegisterMap, registers, disabledValue, 1),
            Spinnerable {
            val FAHRENHEIT = 0;  val CELSIUS = 1
            override val possibleValues = PossibleValues.TStat.tempFormat
            /**
             * The constants and the toBooleanString arguments both list the 0 state first, so keep
             * their order matched.
             */
            override fun toText(): String = toBooleanString("Fahrenheit", "Celsius")
        }
        inner class TimeFormat : RegBitSingle(inRegisterMap, registers, disabledValue, 2),
            Spinnerable {
            val FORMAT_12_HR = 0;  val FORMAT_24_HR = 1
            override val possibleValues = PossibleValues.TStat.timeFormat
            override fun toText(): String = toBooleanString("12 hr Format", "24 hr Format")
        }
        inner class DaylightSavingTime : RegBitSingle(inRegisterMap, registers, disabledValue, 3),
            Spinnerable {
            val DISABLED = 0;  val ENABLED = 1
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String = toBooleanString("Disabled", "Enabled")
        }
        inner class AWLTimeSynchronization : RegBitSingle(inRegisterMap, registers, disabledValue, 4),
            Spinnerable {
            val DISABLED = 0;  val ENABLED = 1
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String = toBooleanString("Disabled", "Enabled")
        }
        inner class MonitorAWLStatus : RegBitSingle(inRegisterMap, registers, disabledValue, 5),
            Spinnerable {
            val DISABLED = 0;  val ENABLED = 1
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String = toBooleanString("Disabled", "Enabled")
        }
    }

}

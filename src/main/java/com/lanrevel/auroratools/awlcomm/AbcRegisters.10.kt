package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.ActionButtonable
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegDateTime
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegIz2ZoneActiveSettings
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegString
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt16

/**
 * Every register type is an inner class, so each instance reads and writes the enclosing object's
 * registerDataMap.
 */
class AbcRegisters {

    /**
     * The dealer fields occupy back-to-back inclusive ranges from 12413 to 12472 with no gaps. The
     * phone number takes 8 registers and each other field takes 13. Moving one boundary overlaps a
     * neighbouring field.
     */
    inner class TStatDealerPhoneNumber : RegString(registerDataMap, (12413..12420).toList())

    inner class TStatDealerAddress1 : RegString(registerDataMap, (12421..12433).toList())

    inner class TStatDealerAddress2 : RegString(registerDataMap, (12434..12446).toList())

    inner class TStatDealerEmail : RegString(registerDataMap, (12447..12459).toList())

    inner class TStatDealerWebsite : RegString(registerDataMap, (12460..12472).toList())


    @Suppress("SpellCheckingInspection")
    inner class TStatResetFlags : RegBitPacked(registerDataMap, listOf(12617)) {
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ClearTStatFaultHistory : RegBitSingle(inRegisterMap, registers, disabledValue, 0), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetAirFilterAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 1), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetHumidifierAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 2), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetUVLampAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 3), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetAirCleanerAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 4), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelTemporaryOverrideHold : RegBitSingle(inRegisterMap, registers, disabledValue, 8), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelPermanentHold : RegBitSingle(inRegisterMap, registers, disabledValue, 9), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelVacationHold : RegBitSingle(inRegisterMap, registers, disabledValue, 10), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelFanOverride : RegBitSingle(inRegisterMap, registers, disabledValue, 11), ActionButtonable { override val actionValue = "1" }
    }

    inner class TStatFanMode : RegUnsignedInt16(registerDataMap, listOf(12621), 1)

    // region IZ2 ABC Information Range
    @Suppress("SpellCheckingInspection")
    inner class Iz2DateTime : RegDateTime(registerDataMap, listOf(31000, 31001), listOf(21103, 21104))

    // region IZ2 Reset Flags
    @Suppress("SpellCheckingInspection")
    inner class Iz2ResetFlags : RegBitPacked(registerDataMap, listOf(21125)) {
        /**
         * The bit layout differs from TStatResetFlags from bit 8 up. Here bit 8 cancels vacation
         * hold, but in the thermostat register it cancels the temporary override hold. Take each
         * bit index from its own register, never from the other.
         */
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ClearTStatFaultHistory : RegBitSingle(inRegisterMap, registers, disabledValue, 0), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetAirFilterAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 1), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetHumidifierAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 2), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetUVLampAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 3), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetAirCleanerAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 4), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class CancelVacationHold : RegBitSingle(inRegisterMap, registers, disabledValue, 8), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class CancelCentralZoneMode : RegBitSingle(inRegisterMap, registers, disabledValue, 9), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class CancelDamperOverride : RegBitSingle(inRegisterMap, registers, disabledValue, 10), ActionButtonable { override val actionValue = "1" }
    }
    // endregion

    // region IZ2 Dealer Contact Info
    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerName : RegString(registerDataMap, (21400..21412).toList())

    /**
     * These ranges sit exactly 9000 above the matching thermostat dealer fields. The phone number
     * here is 21413..21420 against 12413..12420, with the same register count.
     */
    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerPhoneNumber : RegString(registerDataMap, (21413..21420).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerAddress1 : RegString(registerDataMap, (21421..21433).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerAddress2 : RegString(registerDataMap, (21434..21446).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerEmail : RegString(registerDataMap, (21447..21459).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerWebsite : RegString(registerDataMap, (21460..21472).toList())
    // endregion

    // endregion

    // region IZ2 Parser Data Range
    inner class Iz2RelativeHumidity : RegInteger(registerDataMap, listOf(31002)) {
        /**
         * An integer reading of 45 displays as "45%".
         */
        override fun toText() = super.toText() + "%"
    }

    // region IZ2 Output Status Info
    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2ActiveOutputCall : RegBitPacked(registerDataMap, listOf(31004)) {
        /**
         * Any value other than 0–4 is shown as "Unknown".
         */
        inner class OutputMode : RegBitRange(inRegisterMap, registers, disabledValue, 0, 2) {
            override fun toText() = when (value().toInt()) {
                0 -> "Standby"
                1 -> "Fan Only"
                2 -> "Heating"
                3 -> "Cooling"
                4 -> "Emergency"
                else -> "Unknown"
            }
        }
        /**
         * Bit 7 of this register belongs to no field; bits 8–14 belong to the fan call and bit 15
         * to aux heat.
         */
        inner class CompressorCall : RegBitRange(inRegisterMap, registers, disabledValue, 3, 6)
        /**
         * The same raw value names different speeds per unit series. Raw 2 reads "40%" on a
         * 7-series unit and "55%" on a 5-series one. The 5-series map has no entry for 6.
         */
        inner class FanCall : RegBitRange(inRegisterMap, registers, disabledValue, 8, 14) {
            /**
             * withDefault makes getValue return "Unknown" for a value missing from the map instead
             * of throwing NoSuchElementException.
             */
            private val zoneCallFan7SeriesOptions = mapOf(
                0 to "Off",
                1 to "25%",
                2 to "40%",
                3 to "55%",
                4 to "70%",
                5 to "85%",
                6 to "100%"
            ).withDefault { _ -> "Unknown" }

            private val zoneCallFan5SeriesOptions = mapOf(
                0 to "Off",
                1 to "G-Only",
                2 to "55%",
                3 to "70%",
                4 to "85%",
                5 to "100%",
            ).withDefault { _ -> "Unknown" }

            override fun toText(): String {
                return when {
                    // connectedAbcInfo is read on every call, so the text follows whichever unit
                    // is connected at that moment.
                    connectedAbcInfo.is7SeriesUnit -> zoneCallFan7SeriesOptions.getValue(value().toInt())
                    else -> zoneCallFan5SeriesOptions.getValue(value().toInt())
                }
            }
        }
        inner class AuxHeatCall : RegBitSingle(inRegisterMap, registers, disabledValue, 15), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.offOn
            /**
             * The Spinnerable implementation is named explicitly because Kotlin requires a
             * supertype qualifier when more than one supertype supplies the member.
             */
            override fun getCurrentPossibleValueByKey() = super<Spinnerable>.getCurrentPossibleValueByKey()
            override fun toText() = toBooleanString()
        }
    }
    // endregion

    // region IZ2 Internal Demand
    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2InternalDemand : RegBitPacked(registerDataMap, listOf(31005)) {
        /**
         * Bits 7 and 15 are not read; compressor and fan demand each take seven bits.
         */
        inner class CompressorDemand : RegBitRange(inRegisterMap, registers, disabledValue, 0, 6)
        inner class FanDemand : RegBitRange(inRegisterMap, registers, disabledValue, 8, 14)
    }
    // endregion


    // region IZ2 Zone Info
    // Includes values from Zone 1 to 6 from 31007 - 31024.
    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone1ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31008,31009), 1)
    /**
     * Each zone uses three consecutive registers: the room temperature at 31007 + 3 × (zone − 1)
     * and the active settings in the two after it. Zone 3, for example, uses 31013 and
     * 31014–31015. The settings class takes the zone number as its last argument, but the room
     * temperature's third argument is 1 for every zone.
     */
    @Suppress("unused")
    inner class Iz2Zone1RoomTemp : RegSignedInt16(registerDataMap, listOf(31007), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone2ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31011,31012), 2)
    @Suppress("unused")
    inner class Iz2Zone2RoomTemp : RegSignedInt16(registerDataMap, listOf(31010), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone3ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31014,31015), 3)
    @Suppress("unused")
    inner class Iz2Zone3RoomTemp : RegSignedInt16(registerDataMap, listOf(31013), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone4ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31017,31018), 4)
    @Suppress("unused")
    inner class Iz2Zone4RoomTemp : RegSignedInt16(registerDataMap, listOf(31016), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone5ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31020,31021), 5)
    @Suppress("unused")
    inner class Iz2Zone5RoomTemp : RegSignedInt16(registerDataMap, listOf(31019), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone6ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31023,31024), 6)
    @Suppress("unused")
    inner class Iz2Zone6RoomTemp : RegSignedInt16(registerDataMap, listOf(31022), 1)
    // endregion

}

/*
 * Holds fixed option tables for selection controls, each entry pairing a string key with a display
 * label, grouped into nested objects by settings area. Most tables are immutable lists built once
 * when their object is first accessed; the longer numeric ones are generated by mapping an integer
 * range instead of being written out. Keys are not uniform: some are plain integers, some carry
 * decimals ("0.0", "100.0", "0.370") and some are bit-masked signed offsets, so a lookup must use
 * the exact string form its table uses. Two functions build lists sized by a caller-supplied
 * maximum, and one small data class pairs a flow rate with a loop label.
 */
package com.lanrevel.auroratools.awlcomm.data

import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import java.util.Locale

object PossibleValues {

    object VspManualMode {
        val mode = listOf(
            SpinnerKeyValue("0", "Heating"),
            SpinnerKeyValue("1", "Cooling")
        )

        /**
         * The range is inclusive, giving 13 entries keyed "0" through "12".
         */
        val compressorSpeed = (0..12).map { SpinnerKeyValue(it.toString()) }

        /**
         * The "With Compressor" entry comes first and is keyed 15, a value outside the numbered
         * speeds 0 to 12 that follow it.
         */
        val blowerSpeed = listOf(
            SpinnerKeyValue("15", "With Compressor"),
            SpinnerKeyValue("0", "0"),
            SpinnerKeyValue("1", "1"),
            SpinnerKeyValue("2", "2"),
            SpinnerKeyValue("3", "3"),
            SpinnerKeyValue("4", "4"),
            SpinnerKeyValue("5", "5"),
            SpinnerKeyValue("6", "6"),
            SpinnerKeyValue("7", "7"),
            SpinnerKeyValue("8", "8"),
            SpinnerKeyValue("9", "9"),
            SpinnerKeyValue("10", "10"),
            SpinnerKeyValue("11", "11"),
            SpinnerKeyValue("12", "12")
        )

        /**
         * Twenty-two entries: one "With Compressor" entry, then 0% to 100% in steps of 5, where
         * each key is the bare percentage, so "35" shows as "35%".
         */
        val pumpSpeed = listOf(
            SpinnerKeyValue("32767", "With Compressor"),
            SpinnerKeyValue("0", "0%"),
            SpinnerKeyValue("5", "5%"),
            SpinnerKeyValue("10", "10%"),
            SpinnerKeyValue("15", "15%"),
            SpinnerKeyValue("20", "20%"),
            SpinnerKeyValue("25", "25%"),
            SpinnerKeyValue("30", "30%"),
            SpinnerKeyValue("35", "35%"),
            SpinnerKeyValue("40", "40%"),
            SpinnerKeyValue("45", "45%"),
            SpinnerKeyValue("50", "50%"),
            SpinnerKeyValue("55", "55%"),
            SpinnerKeyValue("60", "60%"),
            SpinnerKeyValue("65", "65%"),
            SpinnerKeyValue("70", "70%"),
            SpinnerKeyValue("75", "75%"),
            SpinnerKeyValue("80", "80%"),
            SpinnerKeyValue("85", "85%"),
            SpinnerKeyValue("90", "90%"),
            SpinnerKeyValue("95", "95%"),
            SpinnerKeyValue("100", "100%")
        )
        /**
         * Same keys and labels as the shared offOn table further down.
         */
        val auxHeat = listOf(
            SpinnerKeyValue("0", "Off"),
            SpinnerKeyValue("1", "On")
        )
    }

    object SensorKit {
        /**
         * The keys are numeric codes sent as-is; the labels only name the liquid they stand for.
         */
        val liquidDensityFactor = listOf(
            SpinnerKeyValue("485", "Antifreeze"),
            SpinnerKeyValue("500", "Water")
        )

        /**
         * Keys run 0 to 5, but the labels are not in size order: key 5 is 1-1/4 in, which sits
         * between keys 2 and 3 by size.
         */
        val flowMeter = listOf(
            SpinnerKeyValue("0", "None"),
            SpinnerKeyValue("1", "3/4 in"),
            SpinnerKeyValue("2", "1 in"),
            SpinnerKeyValue("3", "2 in"),
            SpinnerKeyValue("4", "2-1/2 in"),
            SpinnerKeyValue("5", "1-1/4 in")
        )

        val powerPhaseSelection = listOf(
            SpinnerKeyValue("0", "Single"),
            SpinnerKeyValue("1", "Three")
        )

        val energyOption = listOf(
            SpinnerKeyValue("0","None"),
            SpinnerKeyValue("1", "Compressor Monitor"),
            SpinnerKeyValue("2", "Energy Monitor")
        )

        /**
         * Inclusive range, so 546 entries keyed "90" through "635".
         */
        val lineVoltage = (90..635).map { SpinnerKeyValue(it.toString()) }

        object Pump {
            /**
             * The three pump tables share keys: pumpType3Speed repeats pumpType's keys 0 to 3 and
             * adds 4 to 7, and pumpTypeVSX2 repeats those and adds 8, so a given key has the same
             * label in every table that contains it.
             */
            val pumpType = listOf(
                SpinnerKeyValue("0", "Open Loop"),
                SpinnerKeyValue("1","FC1"),
                SpinnerKeyValue("2", "FC2"),
                SpinnerKeyValue("3", "VS Pump")
            )

            val pumpType3Speed = listOf(
                SpinnerKeyValue("0", "Open Loop"),
                SpinnerKeyValue("1","FC1"),
                SpinnerKeyValue("2", "FC2"),
                SpinnerKeyValue("3", "VS Pump"),
                SpinnerKeyValue("4", "VS + 26-99"),
                SpinnerKeyValue("5", "VS + UPS26"),
                SpinnerKeyValue("6", "FC1_GLNP"),
                SpinnerKeyValue("7", "FC2_GLNP")
            )

            val pumpTypeVSX2 = listOf(
                SpinnerKeyValue("0", "Open Loop"),
                SpinnerKeyValue("1","FC1"),
                SpinnerKeyValue("2", "FC2"),
                SpinnerKeyValue("3", "VS Pump"),
                SpinnerKeyValue("4", "VS + 26-99"),
                SpinnerKeyValue("5", "VS + UPS26"),
                SpinnerKeyValue("6", "FC1_GLNP"),
                SpinnerKeyValue("7", "FC2_GLNP"),
                SpinnerKeyValue("8", "VS X2 Pump")
            )

        }

        object Blower {
            val blowerDefault = listOf(
                SpinnerKeyValue("0", "PSC"),
                SpinnerKeyValue("1", "ECM 208/230")
            )

            /**
             * Extends blowerDefault with keys 2 and 3, keeping keys 0 and 1 unchanged.
             */
            val blowerCommercialECMs = listOf(
                SpinnerKeyValue("0", "PSC"),
                SpinnerKeyValue("1", "ECM 208/230"),
                SpinnerKeyValue("2", "ECM 265/277"),
                SpinnerKeyValue("3", "5SPD ECM460")
            )

            /**
             * Keys 14 and 15 follow on from blowerRooftop's highest key, 13, so no key clashes
             * with the rooftop entries.
             */
            val blowerCommercialBCs = listOf(
                SpinnerKeyValue("14", "10 Ton BC"),
                SpinnerKeyValue("15", "15 Ton BC")
            )

            val blowerRooftop = listOf(
                SpinnerKeyValue("0", "PSC"),
                SpinnerKeyValue("1", "ECM 208/230"),
                SpinnerKeyValue("2", "ECM 265/277"),
                SpinnerKeyValue("3", "5SPD ECM460"),
                SpinnerKeyValue("4", "036-038 5sp"),
                SpinnerKeyValue("5", "048-072 5sp"),
                SpinnerKeyValue("6", "036-072 ECM"),
                SpinnerKeyValue("7", "036-049 BC"),
                SpinnerKeyValue("8", "060-072 BC"),
                SpinnerKeyValue("9", "096-144 BC"),
                SpinnerKeyValue("10", "144 HS"),
                SpinnerKeyValue("11", "180 BC"),
                SpinnerKeyValue("12", "181-240 2xBC"),
                SpinnerKeyValue("13", "300-360 2xBC")
            )
        }
    }

    /**
     * Each entry carries a flow rate per ton instead of a string key; Closed Loop carries 3.0 and
     * Open Loop 1.5.
     */
    val waterFlowLoopType = listOf(
        WaterFlowGpmPerTonLoopType(3.0, "Closed Loop"),
        WaterFlowGpmPerTonLoopType(1.5, "Open Loop")
    )

    data class WaterFlowGpmPerTonLoopType(val gpmPerTon: Double, val loopType: String) {
        // Returns only the loop name, so any control that renders entries with toString shows
        // "Closed Loop" rather than the data class's default text with both fields; equality still
        // compares both fields.
        override fun toString(): String{
            return loopType
        }
    }

    /**
     * The following two-entry tables all map key "0" to the first label and "1" to the second, for
     * settings stored as 0 or 1.
     */
    val offOn = listOf(SpinnerKeyValue("0", "Off"), SpinnerKeyValue("1", "On"))

    val noyes = listOf(SpinnerKeyValue("0", "No"), SpinnerKeyValue("1", "Yes"))

    val closedOpen = listOf(SpinnerKeyValue("0", "Closed"), SpinnerKeyValue("1", "Open"))

    val falseTrue = listOf(SpinnerKeyValue("0", "False"), SpinnerKeyValue("1", "True"))

    /**
     * Starts at 1, unlike VspManualMode.compressorSpeed, so there are 12 entries with no "0".
     */
    val ecmSpeedOptions = (1..12).map { SpinnerKeyValue(it.toString()) }

    val disabledEnabled = listOf(SpinnerKeyValue("0", "Disabled"), SpinnerKeyValue("1", "Enabled"))

    val manualAuto = listOf(SpinnerKeyValue("0", "Manual"), SpinnerKeyValue("1", "Auto"))

    val ehmode = listOf(SpinnerKeyValue("0", "Modulating"), SpinnerKeyValue("1", "Normal"))

    /**
     * Keys are signed percent strings such as "-10", listed from +5% down to -15% with "0" shown
     * as "None".
     */
    val coolingAirflowAdjust = listOf(
        SpinnerKeyValue("5", "+5%"),
        SpinnerKeyValue("0", "None"),
        SpinnerKeyValue("-5", "-5%"),
        SpinnerKeyValue("-10", "-10%"),
        SpinnerKeyValue("-15", "-15%")
    )

    /**
     * Keys keep one decimal place, such as "120.0", while TStat.Axb.dhwSetpoint uses bare integers
     * such as "120", so a key from one table does not string-match the other.
     */
    val dhwSetpoint = listOf(
        SpinnerKeyValue("100.0", "100 \u00B0F"),
        SpinnerKeyValue("105.0", "105 \u00B0F"),
        SpinnerKeyValue("110.0", "110 \u00B0F"),
        SpinnerKeyValue("115.0", "115 \u00B0F"),
        SpinnerKeyValue("120.0", "120 \u00B0F"),
        SpinnerKeyValue("125.0", "125 \u00B0F"),
        SpinnerKeyValue("130.0", "130 \u00B0F"),
        SpinnerKeyValue("135.0", "135 \u00B0F"),
        SpinnerKeyValue("140.0", "140 \u00B0F")
    )

    /**
     * Keys are decimal strings; "0.0" is the entry labelled "None".
     */
    val loopPressureTrip = listOf(
        SpinnerKeyValue("0.0", "None"),
        SpinnerKeyValue("5.0", "5 psi"),
        SpinnerKeyValue("10.0", "10 psi")
    )

    /**
     * Twenty entries from 5% to 100% in steps of 5, key "5" with label "5%", and so on; unlike
     * pumpSpeed there is no 0% and no "With Compressor" entry.
     */
    val vsPumpControlVals = (5..100 step 5).map { SpinnerKeyValue(it.toString(), "$it%") }

    object SmartGrid {
        val alarmAction = listOf(
            SpinnerKeyValue("0", "None"),
            SpinnerKeyValue("1", "Unoccupied Setpoints"),
            SpinnerKeyValue("2", "Load Shed")
        )

        /**
         * Inclusive range, so 121 entries from key "0" labelled "0 min" to key "120" labelled "120
         * min".
         */
        val offTime = (0..120).map {SpinnerKeyValue(it.toString(), "$it min")}
    }

    object HomeAutomation {
        /**
         * Identical to alarmActionHA2 except for the label of key 1.
         */
        val alarmActionHA1 = listOf(
            SpinnerKeyValue("0", "None"),
            SpinnerKeyValue("1", "General HA1 Alarm"),
            SpinnerKeyValue("2", "Security Alarm"),
            SpinnerKeyValue("3", "Sump Alarm"),
            SpinnerKeyValue("4", "Carbon Monoxide"),
            SpinnerKeyValue("5", "Dirty Filter Alarm")
        )

        val alarmActionHA2 = listOf(
            SpinnerKeyValue("0", "None"),
            SpinnerKeyValue("1", "General HA2 Alarm"),
            SpinnerKeyValue("2", "Security Alarm"),
            SpinnerKeyValue("3", "Sump Alarm"),
            SpinnerKeyValue("4", "Carbon Monoxide"),
            SpinnerKeyValue("5", "Dirty Filter Alarm")
        )
    }

    object PowerAdjust {
        /**
         * Inclusive range, so 101 entries from 0.000 to 1.000 in steps of 0.01.
         */
        val powerAdjustment =
            (0..100).map {
                // Converting to Double before dividing matters: integer division would turn every
                // value but 100 into 0.
                val adjVal = (it.toDouble() / 100)
                // The key keeps three decimals and the label two, so 37 gives key "0.370" and
                // label "0.37". The key always uses a dot; the label uses the default locale.
                SpinnerKeyValue(String.format(Locale.US, "%.3f", adjVal), String.format("%.2f", adjVal))
            }
    }

    object VSConfig {
        /**
         * Inclusive with step 5, so 13 entries keyed "20", "25", up to "80".
         */
        val eevPos = (20..80 step 5).map {
            SpinnerKeyValue(it.toString())
        }

        /**
         * Keys are non-contiguous numeric identifiers paired with model labels; they are not
         * indexes.
         */
        val vsdCompId_VSCS = listOf(
            SpinnerKeyValue("301", "ZPV0212E-2E"),
            SpinnerKeyValue("410", "ZPV0282E-2E"),
            SpinnerKeyValue("502", "ZPV0342E-2E"),
            SpinnerKeyValue("556", "ZPV041CE-2E")
        )

        val vsdCompId_VSWWB = listOf(
            SpinnerKeyValue("21", "VZH088"),
            SpinnerKeyValue("22", "VZH117"),
            SpinnerKeyValue("23", "VZH170")
        )
    }

    object TStat {
        val type = listOf(SpinnerKeyValue("0", "Normal"), SpinnerKeyValue("1", "Dual Fuel"))

        val cyclesPerHour = listOf(SpinnerKeyValue("0", "4 Cycles"), SpinnerKeyValue("1", "6 Cycles"))

        val compressorSatisfy = listOf(SpinnerKeyValue("0", "Normal"), SpinnerKeyValue("1", "Y2 Finish"))

        /**
         * Keys 1 to 3 carry labels 45, 50 and 55, and key 0 means no lockout.
         */
        val coolingLockout = listOf(
            SpinnerKeyValue("0", "None"),
            SpinnerKeyValue("1", "45"),
            SpinnerKeyValue("2", "50"),
            SpinnerKeyValue("3", "55")
        )

        /**
         * Key k shows k times 5, except key 0, which shows "None": key 3 shows "15" and key 8
         * shows "40".
         */
        val auxHeatLockout =
            (0..8).map {
                SpinnerKeyValue(it.toString(), if(it == 0) "None" else (it * 5).toString())
            }

        /**
         * Key k shows 15k + 5, so key 0 shows "5", key 1 shows "20" and key 8 shows "125".
         */
        val autoChangeoverTime =
            (0..8).map {
                SpinnerKeyValue(it.toString(), ((it * 15) + 5).toString())
            }

        val tempFormat = listOf(SpinnerKeyValue("0", "Fahrenheit"), SpinnerKeyValue("1", "Celsius"))

        val timeFormat = listOf(SpinnerKeyValue("0", "12 hr Format"), SpinnerKeyValue("1", "24 hr Format"))

        /**
         * Labels are 0.5k + 0.5 formatted with Double.toString, so key 0 shows "0.5", key 1 shows
         * "1.0" and key 7 shows "4.0".
         */
        val commStagingDifferentials =
            (0..7).map { SpinnerKeyValue(it.toString(), ((it * 0.5) + 0.5).toString()) }

        // Negative offsets are keyed by their two's complement in the low bits
        val tempOffset = (-5..5).map {SpinnerKeyValue((it and 0x0F).toString(), "$it\u00B0")}

        /**
         * Masks to the low five bits, the same scheme as tempOffset: -1 becomes key "31" and -10
         * becomes "22", while 0 to 10 keep their own value, so all 21 keys are distinct.
         */
        val humidityOffset = (-10..10).map {SpinnerKeyValue((it and 0x1F).toString(), "$it\u00B0")}

        val humidityControl = listOf(SpinnerKeyValue("0", "None"),
                                SpinnerKeyValue("1", "Both"),
                                SpinnerKeyValue("2", "Dehumidification Only"),
                                SpinnerKeyValue("3", "Humidification Only"))

        val accessoryModeOfOperation = listOf(
            SpinnerKeyValue("0", "Disabled"),
            SpinnerKeyValue("1", "By Run Hours"),
            SpinnerKeyValue("2", "By Calendar"))

        /**
         * Returns max + 1 entries; key 0 is "None" and key k reads k*100 hours, so 5 gives "500
         * Hours". A max of 0 gives only "None", and a negative max gives an empty list because the
         * range is empty.
         */
        fun getAccessoryRuntimeSetting(max: Int): List<SpinnerKeyValue> =
            (0..max).map{SpinnerKeyValue(it.toString(), if (it == 0) "None" else "${it*100} Hours")}

        /**
         * Same shape as the runtime list, but key k reads k*3 months, so 4 gives "12 Months"; a
         * negative max again gives an empty list.
         */
        fun getAccessoryCalendarSetting(max: Int): List<SpinnerKeyValue> =
            (0..max).map{SpinnerKeyValue(it.toString(), if (it == 0) "None" else "${it*3} Months")}

        object Iz2{
            /**
             * Keys skip 1, so a key cannot be used as a position in this list; Comm.remoteSensor
             * uses key 1 for an outdoor temperature entry.
             */
            val remoteSensor = listOf(
                SpinnerKeyValue("0", "None"),
                SpinnerKeyValue("2", "Avg. With Stat"),
                SpinnerKeyValue("3", "Remote Sensor Only"))

            val outdoorAirSensor = listOf(
                SpinnerKeyValue("0", "None"),
                SpinnerKeyValue("1", "Thermostat"),
                SpinnerKeyValue("2", "Zone Panel")
            )

            /**
             * Keys 0 to 7 follow the same 0.5k + 0.5 rule as commStagingDifferentials ("0.5" to
             * "4.0"), but key 8 is fixed at "0.2", giving nine entries.
             */
            val stagingDifferentials = (0..8).map { SpinnerKeyValue(it.toString(),if(it == 8) "0.2" else (it * 0.5 + 0.5).toString()) }

            val damperType = listOf(SpinnerKeyValue("0", "Spring 2 Wire"), SpinnerKeyValue("1", "3 Wire"))

            val staging = listOf(SpinnerKeyValue("0", "Normal"),
                SpinnerKeyValue("1", "Quicker"),
                SpinnerKeyValue("2", "Faster 1"),
                SpinnerKeyValue("3", "Faster 2"))

            val zoneDeviceType = listOf(SpinnerKeyValue("0", "Unknown"),
                SpinnerKeyValue("1", "MasterStat"),
                SpinnerKeyValue("2", "ZoneColor"),
                SpinnerKeyValue("3", "ZoneStat"),
                SpinnerKeyValue("4", "ZoneSensor"))

            val zoneSize = listOf(SpinnerKeyValue("0", "Off"),
                SpinnerKeyValue("1", "25%"),
                SpinnerKeyValue("2", "45%"),
                SpinnerKeyValue("3", "75%"))

            val zonePriority = listOf(SpinnerKeyValue("0", "Comfort"),
                SpinnerKeyValue("1", "Economy"))

            val zoneCall = listOf(SpinnerKeyValue("0", "Standby"),
                SpinnerKeyValue("1", "Fan Only"),
                SpinnerKeyValue("2", "H1"),
                SpinnerKeyValue("3", "H2"),
                SpinnerKeyValue("4", "H3"),
                SpinnerKeyValue("5", "C1"),
                SpinnerKeyValue("6", "C2"))

            val zoneDamper = listOf(SpinnerKeyValue("0", "Closed"),
                SpinnerKeyValue("1", "Open"))

            val zoneScheduleMode = listOf(SpinnerKeyValue("0", "Manual Mode"),
                SpinnerKeyValue("1", "2 Schedule Mode"),
                SpinnerKeyValue("2", "4 Schedule Mode"))

            val zoneActiveMode = listOf(SpinnerKeyValue("0", "Off"),
                SpinnerKeyValue("1", "Auto"),
                SpinnerKeyValue("2", "Cool"),
                SpinnerKeyValue("3", "Heat"),
                SpinnerKeyValue("4", "EMHT"))

            val zoneFanMode = listOf(SpinnerKeyValue("0", "Auto"),
                SpinnerKeyValue("1", "Continuous"),
                SpinnerKeyValue("2", "Intermittent"))
        }

        object Comm{
            val remoteSensor = listOf(
                SpinnerKeyValue("0", "None"),
                SpinnerKeyValue("1", "Outdoor Temp"),
                SpinnerKeyValue("2", "Avg. With Stat"),
                SpinnerKeyValue("3", "Remote Sensor Only")
            )
        }

        object Axb {
            /**
             * Inclusive range of 41 integer keys, "100" through "140", whose labels carry no unit.
             */
            val dhwSetpoint = (100..140).map {SpinnerKeyValue(it.toString())}
        }
    }
}

package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBoolean
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegOverride
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegSmartGridAlarmAction
import com.lanrevel.auroratools.awlcomm.registers.RegString
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt16

@Suppress("PropertyName", "ClassName")
class AbcRegisters {

    /**
     * This is read as signed 16-bit, so readings below zero stay negative instead of wrapping to
     * large positive numbers.
     */
    inner class CoaxTemp : RegSignedInt16(registerDataMap, listOf(73), displayScaler = 1)

    inner class VoltageAverage : RegInteger(registerDataMap, listOf(83))

    inner class WaterSlowOpeningTimer : RegInteger(registerDataMap, listOf(84))

    inner class TestModeTimeout : RegInteger(registerDataMap, listOf(85))

    /**
     * The part number is text packed across four consecutive registers, 88 to 91.
     */
    inner class AbcPartNumber : RegString(registerDataMap, (88..91).toList()) {
        val boardType: Int
            get() {
                // Matching is exact and case-sensitive. Any part number not listed maps to 0. The
                // codes are not in list order, so check a new entry's number against every other
                // branch before adding it.
                return when (value()) {
                    "ABCSTD" -> 1
                    "ABCVSWWB" -> 10
                    "ABCVSCL" -> 8
                    "ABCVSCS" -> 7
                    "ABCEVP" -> 5
                    "ABCSTDU" -> 11
                    "ABCSTDUX" -> 12
                    "ABCVSPU" -> 13
                    "ABCRTU" -> 15
                    "ABCVSP" -> 3
                    "ABCWWB" -> 6
                    "ABCWWC" -> 4
                    "ABCSPLVS" -> 17
                    "ABCDEM" -> 16
                    "ABCSPL" -> 14
                    "ABCVSCRW" -> 9
                    else -> 0
                }
            }
    }

    /**
     * The model number spans 13 registers, 92 to 104.
     */
    inner class ModelNumber : RegString(registerDataMap, (92..104).toList())

    /**
     * The serial number spans five registers, 105 to 109.
     */
    inner class SerialNumber : RegString(registerDataMap, (105..109).toList())

    inner class HotGasReheatTimer : RegInteger(registerDataMap, listOf(110))

    inner class VoltageFaultCounterLegacy : RegInteger(registerDataMap, listOf(111))

    inner class MeasuredLineVoltage(
    ) : RegInteger(registerDataMap, listOf(112)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SensorKit.lineVoltage
        override fun toText(): String {
            // This shows the label from possibleValues that matches the current register value,
            // not the raw number.
            return super.getCurrentPossibleValueByKey()
        }
    }

    // ------------------------------------------------------
    // Var speed pump
    // ------------------------------------------------------
    inner class VarSpdPumpSpeedPercentOutput : RegInteger(registerDataMap, listOf(320))

    inner class VarSpdPumpMinimumOperatingPwmPercent(
    ) : RegInteger(registerDataMap, listOf(321)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.vsPumpControlVals
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }

    }

    inner class VarSpdPumpMaximumOperatingPwmPercent(
    ) : RegInteger(registerDataMap, listOf(322)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.vsPumpControlVals
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }

    }

    inner class VarSpdPumpOverride(
    ) : RegOverride(registerDataMap, listOf(323), defaultValue = 0x7fff), Spinnerable {
        /**
         * These entries are shown in this order, Off, Min, Max. Reordering them changes which
         * entry sits at each position.
         */
        override val possibleValues: List<SpinnerKeyValue> = listOf(
            SpinnerKeyValue("Off"),
            SpinnerKeyValue("Min"),
            SpinnerKeyValue("Max"))
        /**
         * This is a separate list from possibleValues, kept for manual pump operation.
         */
        val vsManualOpPossibleValues = PossibleValues.VspManualMode.pumpSpeed
    }

    inner class VarSpdPumpActualPwmPercentOutput : RegInteger(registerDataMap, listOf(324))

    inner class VarSpdPumpActualSpeedPercentOutput(
    ) : RegInteger(
        registerDataMap,
        listOf(325)
    ) {
        override fun toText(): String {
            // This keeps the base formatting and appends " %", so 55 reads "55 %".
            return "${super.toText()} %"
        }

    }

    inner class VarSpdPumpPWMFaultLatch : RegInteger(registerDataMap, listOf(326))

    // -------------------------------------------------------------------------
    // VS EEV useful registers
    // -------------------------------------------------------------------------
    inner class EevParamOffPosition(
    ) : RegInteger(registerDataMap, listOf(330)), Spinnerable {
        /**
         * There is no toText override, so the display keeps the inherited formatting while the
         * option list drives editing.
         */
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.VSConfig.eevPos
    }

    inner class EevParamStartupPosition(
    ) : RegInteger(registerDataMap, listOf(331)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.VSConfig.eevPos
    }

    inner class EevParamMoveToPosition : RegInteger(registerDataMap, listOf(332))

    // -------------------------------------------------------------------------
    // Air Flow
    // -------------------------------------------------------------------------
    inner class AirflowBlowerOnlySpeedLevel(
    ) : RegInteger(registerDataMap, listOf(340)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    inner class AirflowLowSpeedLevel(
    ) : RegInteger(registerDataMap, listOf(341)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    inner class AirflowHighSpeedLevel(
    ) : RegInteger(registerDataMap, listOf(342)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    /**
     * This uses the same 0x7fff default as the pump override at register 323.
     */
    inner class AirFlowOverride : RegOverride(registerDataMap, listOf(343), defaultValue = 0x7fff)

    inner class AirflowCurrentSpeedLevel() : RegInteger(registerDataMap, listOf(344))

    inner class AirflowCoolingModeAdjustment(
    ) : RegSignedInt16(registerDataMap, listOf(346), displayScaler = 0), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.coolingAirflowAdjust

        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class AirflowEhBlowerSpeedLevel(
    ) : RegInteger(registerDataMap, listOf(347)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    inner class AirflowBlowerPwmDutyCycle : RegInteger(registerDataMap, listOf(348))

    // -------------------------------------------------------------------------
    // Active DualHeat
    // -------------------------------------------------------------------------
    inner class ActiveDhIsRunning : RegBoolean(registerDataMap, listOf(362))

    // -------------------------------------------------------------------------
    // DHW and other misc settings
    // -------------------------------------------------------------------------

    inner class DhwEnabled : RegUnsignedInt16(
        registerDataMap,
        listOf(400),
        displayScaler = 0
    ), Spinnerable {
        /**
         * This is read unsigned, and the value is picked from the no/yes option list.
         */
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.noyes
    }

    inner class DhwSetpoint : RegSignedInt16(
        registerDataMap,
        listOf(401),
        displayScaler = 1
    ), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.dhwSetpoint
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class LiquidDensityFactor(
    ) : RegInteger(registerDataMap, listOf(402)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SensorKit.liquidDensityFactor

        override fun toText(): String {
            // Only exactly 485 shows as antifreeze. Every other value, including 0, shows as
            // water.
            return if (value() == 485) "Antifreeze" else "Water"
        }
    }

    inner class FlowMeter(
    ) : RegInteger(registerDataMap, listOf(403)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SensorKit.flowMeter
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class BlowerType(
    ) : RegInteger(registerDataMap, listOf(404)), Spinnerable {
        /**
         * This is evaluated once, when the register object is created, so later changes to
         * connectedAbcInfo do not change the list. The branch order sets priority: commercial BCs
         * win over commercial ECMs, which win over rooftop.
         */
        override val possibleValues: List<SpinnerKeyValue> =
            if (connectedAbcInfo.axbFeatures.supportsCommercialBcs) {
                PossibleValues.SensorKit.Blower.blowerCommercialBCs
            } else if (connectedAbcInfo.axbFeatures.supportsCommercialEcms) {
                PossibleValues.SensorKit.Blower.blowerCommercialECMs
            } else if (connectedAbcInfo.axbFeatures.supportsRooftopBlowers) {
                PossibleValues.SensorKit.Blower.blowerRooftop
            } else {
                PossibleValues.SensorKit.Blower.blowerDefault
            }

        /**
         * This ignores possibleValues. Only codes 0 to 3 get a label and everything else reads
         * "Unknown", even if the selected list offers more entries.
         */
        override fun toText(): String {
            return when (value()) {
                0x00 -> "PSC"
                0x01 -> "ECM 208/230"
                0x02 -> "ECM 265/277"
                0x03 -> "ECM 5 Speed 460"
                else -> "Unknown"
            }
        }
    }

    inner class SgAlarmLogic(
    ) : RegInteger(registerDataMap, listOf(405)), Spinnerable {
        /**
         * These are the two raw register values for the alarm sense: 0 alarms on a closed contact
         * and 1 on an open one.
         */
        val alarmWhenClosed = 0
        val alarmWhenOpen = 1
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.closedOpen
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    inner class SmartGridAlarmAction(
    ) : RegSmartGridAlarmAction(registerDataMap, listOf(406)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SmartGrid.alarmAction
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    inner class SmartGridDisabledTimePeriod(
    ) : RegInteger(registerDataMap, listOf(407)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SmartGrid.offTime
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class Ha1AlarmLogic(
    ) : RegInteger(registerDataMap, listOf(408)), Spinnerable {
        /**
         * These use the same 0/1 encoding as SgAlarmLogic at register 405.
         */
        val alarmWhenClosed = 0
        val alarmWhenOpen = 1
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.closedOpen
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
}

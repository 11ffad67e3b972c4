/*
 * Builds the read-only display list for a system outputs screen, one ConfigDataDisplayComponent
 * per output register, created only when abc is non-null, so a null abc leaves the list empty.
 * Simple rows show their register directly. The electric heat and blower rows also name
 * additionalRegisters and set an onDataRetrievedListener that turns the fetched AbcRegisters into
 * a custom displayValue. The unit-type flags on abc decide which blower rows appear and which
 * registers they read.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class SystemOutputs: ConfigScreenModel() {
    override val title = "System Outputs"
    override val reqSrcTag = ReqSrcTag.AdTlSystemOutputs

    /**
     * The initializer runs once per instance, so the set of rows reflects abc and its unit flags
     * at construction time and this class never rebuilds it.
     */
    override val components =
        mutableListOf<ConfigComponent>().also {list ->
            abc?.also { _ ->
                list += ConfigDataDisplayComponent(
                    title = "RV",
                    register = reg.AuroraOutputs().RvReversingValve()
                )
                list += ConfigDataDisplayComponent(
                    title = "CC",
                    register = reg.AuroraOutputs().CcCompressorContactorEnable()
                )
                list += ConfigDataDisplayComponent(
                    title = "CC2",
                    register = reg.AuroraOutputs().Cc2CompressorSpeedOutput()
                )
                list += ConfigDataDisplayComponent(
                    title = "Blower",
                    register = reg.AuroraOutputs().FPscFanBlower()
                )
                list += ConfigDataDisplayComponent(
                    title = "Alarm/Reheat",
                    register = reg.AuroraOutputs().AlmAlarm()
                )
                list += ConfigDataDisplayComponent(
                    title = "Accessory",
                    register = reg.AuroraOutputs().AccAccessoryRelay()
                )
                list += ConfigDataDisplayComponent(
                    title = "Lockout",
                    register = reg.AuroraOutputs().LLockout()
                )

                // EH1 also requests EHPowerMode so the listener can label the output, and the
                // listener overwrites displayValue for this row each time data comes back.
                list += ConfigDataDisplayComponent(
                    title = "EH1",
                    register = reg.AuroraOutputs().Eh1ElectricHeat1()
                ).also { item ->
                    item.additionalRegisters = listOf(
                        reg.SoftwareConfigOptions().EHPowerMode(),
                        reg.AuroraOutputs().Eh1ElectricHeat1()
                    )
                    // Chooses the label from mode and output state: mode 0 with the output on
                    // gives "On *", mode 1 with it on gives "On", and an off output, or an on
                    // output with any other mode value such as 2, gives "Off".
                    item.onDataRetrievedListener =
                        { regData: AbcRegisters ->
                            item.displayValue =
                                when {
                                    (regData.SoftwareConfigOptions()
                                        .EHPowerMode().value() == 0u)
                                            && (regData.AuroraOutputs()
                                        .Eh1ElectricHeat1()
                                        .toBoolean()) -> "On *"

                                    (regData.SoftwareConfigOptions()
                                        .EHPowerMode().value() == 1u)
                                            && (regData.AuroraOutputs()
                                        .Eh1ElectricHeat1()
                                        .toBoolean()) -> "On"

                                    else -> "Off"
                                }
                        }
                }
                // Same labelling as EH1, applied to the EH2 output bit and the shared EHPowerMode
                // register.
                list += ConfigDataDisplayComponent(
                    title = "EH2",
                    register = reg.AuroraOutputs().Eh2ElectricHeat2()
                ).also { item ->
                    item.additionalRegisters = listOf(
                        reg.SoftwareConfigOptions().EHPowerMode(),
                        reg.AuroraOutputs().Eh2ElectricHeat2()
                    )
                    item.onDataRetrievedListener =
                        { regData: AbcRegisters ->
                            item.displayValue =
                                when {
                                    (regData.SoftwareConfigOptions()
                                        .EHPowerMode().value() == 0u)
                                            && (regData.AuroraOutputs()
                                        .Eh2ElectricHeat2()
                                        .toBoolean()) -> "On *"

                                    (regData.SoftwareConfigOptions()
                                        .EHPowerMode().value() == 1u)
                                            && (regData.AuroraOutputs()
                                        .Eh2ElectricHeat2()
                                        .toBoolean()) -> "On"

                                    else -> "Off"
                                }
                        }
                }
                // Blower speed rows are left out entirely when abc.isWaterToWaterUnit is true.
                if (! abc.isWaterToWaterUnit) {
                    // Reports the current speed number plus a named level, found by matching that
                    // number against the unit's configured speed registers.
                    list += ConfigDataDisplayComponent(
                        title = "ECM:",
                        register = reg.BlowerCurrentSpeed()
                    ).also { item ->
                        item.additionalRegisters = listOf(
                            reg.BlowerLowSpeed(),
                            reg.BlowerMediumSpeed(),
                            reg.BlowerHighSpeed(),
                            reg.BlowerHighSpeed()
                        )
                        // For 5 or 7 series units this assignment replaces the list above rather
                        // than extending it, so only the airflow level registers are requested,
                        // and the listener branches on the same flags so it reads the registers
                        // chosen here.
                        if (abc.is5SeriesUnit || abc.is7SeriesUnit) {
                            item.additionalRegisters = listOf(
                                reg.AirflowBlowerOnlySpeedLevel(),
                                reg.AirflowLowSpeedLevel(),
                                reg.AirflowHighSpeedLevel(),
                                reg.AirflowEhBlowerSpeedLevel()
                            )
                        }
                        item.onDataRetrievedListener = { regData: AbcRegisters ->
                            var unitLowSpeed: Int
                            var unitMediumSpeed: Int
                            var unitHighSpeed: Int
                            val unitAuxSpeed: Int

                            if (!abc.is7SeriesUnit && !abc.is5SeriesUnit) {
                                unitLowSpeed    = regData.BlowerLowSpeed().value()
                                unitMediumSpeed = regData.BlowerMediumSpeed().value()
                                unitHighSpeed   = regData.BlowerHighSpeed().value()
                                // With no aux register the aux level is fixed at 0xffff, so the
                                // Aux branch matches only if the current speed reads exactly that
                                // value.
                                unitAuxSpeed = 0xffff
                            } else {
                                // On 5 and 7 series units the four airflow levels map to Low, Med,
                                // High and Aux in that order, with the blower-only level shown as
                                // Low.
                                unitLowSpeed    = regData.AirflowBlowerOnlySpeedLevel().value()
                                unitMediumSpeed = regData.AirflowLowSpeedLevel().value()
                                unitHighSpeed   = regData.AirflowHighSpeedLevel().value()
                                unitAuxSpeed    = regData.AirflowEhBlowerSpeedLevel().value()
                            }

                            val currentSpeed = regData.BlowerCurrentSpeed().value()

                            val displayValue = buildString {
                                append(regData.BlowerCurrentSpeed().toText())
                                // Branches are tried top to bottom and the first match wins. A
                                // speed of 0 is always Off, even if a level register holds 0. If
                                // two levels share a value, for example low and medium both 3, a
                                // speed of 3 shows " - Low". A speed that matches no level adds no
                                // suffix and leaves only the register text.
                                when (currentSpeed) {
                                    0               -> append(" - Off")
                                    unitLowSpeed    -> append(" - Low")
                                    unitMediumSpeed -> append(" - Med")
                                    unitHighSpeed   -> append(" - High")
                                    unitAuxSpeed    -> append(" - Aux")
                                }
                            }

                            item.displayValue = displayValue
                        }
                    }
                }
                // This second blower row derives a speed name from output bits rather than from a
                // speed register, and it names the whole AuroraOutputs group as its source.
                if (! abc.isWaterToWaterUnit) {
                    list += ConfigDataDisplayComponent(
                        title = "5-Speed ECM:",
                        register = reg.AuroraOutputs()
                    ).also {
                        it.onDataRetrievedListener = { regData: AbcRegisters ->
                            it.displayValue = when {
                                // Checked in priority order, so with both EH1 and CC on the row
                                // shows "Aux", and it shows "Off" only when all four bits are off.
                                regData.AuroraOutputs().Eh1ElectricHeat1().toBoolean() -> "Aux"
                                regData.AuroraOutputs().Cc2CompressorSpeedOutput().toBoolean() -> "High"
                                regData.AuroraOutputs().CcCompressorContactorEnable().toBoolean() -> "Med"
                                regData.AuroraOutputs().FPscFanBlower().toBoolean() -> "Low"
                                else -> "Off"
                            }
                        }
                    }
                }
            }
        }
}

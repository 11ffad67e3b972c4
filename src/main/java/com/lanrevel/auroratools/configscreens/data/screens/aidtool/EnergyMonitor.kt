/*
 * Builds a read-only screen of electrical readings for the unit held in abc: line voltage, current
 * and power per load, an optional pump power and a total. The init block picks row labels from the
 * unit's flags and adds one display component per reading. Each component except line voltage has
 * a listener that turns the retrieved AbcRegisters into display text. Those components also list
 * EnergyMonitoringMode, so the listener can choose between the register's text and "N/A". When abc
 * is null the screen has no components.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class EnergyMonitor : ConfigScreenModel() {
    override val title: String = "Energy Monitor"
    override val reqSrcTag = ReqSrcTag.AdTlEnergyMonitor
    /**
     * Assigned once at the end of init from the local list, and stays empty when abc is null.
     */
    override val components : List<ConfigComponent>

    /**
     * Energy values are shown as "N/A" while energy monitoring is off
     * or limited to compressor monitoring only.
     */
    private fun AbcRegisters.getEnergyMonitoringValueOrNA(energyValueRegister: RegGeneric) : String {
        // The mode is read from the same AbcRegisters receiver as the value register. It is
        // compared by integer value against the mode object's own constants, not against literals.
        val energyMonitoringMode = EnergyMonitoringMode()
        if( energyMonitoringMode.value().toInt() != energyMonitoringMode.off
            && energyMonitoringMode.value().toInt() != energyMonitoringMode.compressorMonitoring) {
            return energyValueRegister.toText()
        }

        return "N/A"
    }

    init {
        val components = mutableListOf<ConfigComponent>()

        // Without a unit nothing is added. So the listeners below, which dereference abc with !!,
        // are only attached when abc was non-null at construction.
        if( abc != null ) {
            val waterToWaterUnit = abc.isWaterToWaterUnit

            // Example: a water-to-water unit on the B side of a dual-ABC setup labels its blower
            // rows "Source Pump". The same unit without dual support gets "Load Pump", and any
            // non-water-to-water unit gets "Blower".
            val blowerStr = if (waterToWaterUnit) {
                if (abc.supportsDualABC && abc.isAbcB) "Source Pump" else "Load Pump"
            } else {
                "Blower"
            }

            // Single-ABC units get plain "Aux". Dual units name the row by side: B gives "Aux 2"
            // and the other side "Aux 1".
            val auxStr =
                if( !abc.supportsDualABC ) "Aux" else ( if (abc.isAbcB) "Aux 2" else "Aux 1")

            // This row has no listener and no mode register, so line voltage is never masked by
            // the monitoring mode.
            components.add(
                ConfigDataDisplayComponent(
                    title = "Line Voltage",
                    register = reg.EstimatedLineVoltage()
                )
            )

            components.add(
                ConfigDataDisplayComponent(
                    title = "Compressor 1",
                    register = reg.Compressor1Current()
                ).apply {
                    // The mode register is requested alongside the current because the listener's
                    // N/A check reads it from the same AbcRegisters it receives.
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillCompressor1CurrentValue(it)
                    }
                }
            )

            components.add(
                ConfigDataDisplayComponent(
                    title = "Compressor 2",
                    register = reg.Compressor2Current()
                ).apply {
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillCompressor2CurrentValue(it)
                    }
                }
            )

            // Blower current and blower power both use blowerStr, so on water-to-water units both
            // rows read as a pump.
            components.add(
                ConfigDataDisplayComponent(
                    title = blowerStr,
                    register = reg.BlowerCurrent()
                ).apply {
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillBlowerCurrentValue(it)
                    }
                }
            )

            components.add(
                ConfigDataDisplayComponent(
                    title = auxStr,
                    register = reg.AuxiliaryCurrent()
                ).apply {
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillAuxCurrentValue(it)
                    }
                }
            )

            components.add(
                ConfigDataDisplayComponent(
                    title = "Compressor",
                    register = reg.CompressorPower()
                ).apply {
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillCompressorPowerValue(it)
                    }
                }
            )

            components.add(
                ConfigDataDisplayComponent(
                    title = blowerStr,
                    register = reg.BlowerPower()
                ).apply {
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillBlowerPowerValue(it)
                    }
                }
            )

            components.add(
                ConfigDataDisplayComponent(
                    title = auxStr,
                    register = reg.AuxiliaryPower()
                ).apply {
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillAuxPowerValue(it)
                    }
                }
            )

            // NDW units get no pump row. PumpType is requested with the power because
            // fillPumpPower replaces the "Pump" title with the pump type's text.
            if (!abc.isNdwUnit) {
                components.add(
                    ConfigDataDisplayComponent(
                        title = "Pump",
                        register = reg.LoopPumpPower()
                    ).apply {
                        additionalRegisters = listOf(
                            reg.EnergyMonitoringMode(),
                            reg.PumpType()
                        )
                        onDataRetrievedListener = {
                            fillPumpPower(it)
                        }
                    }
                )
            }

            components.add(
                ConfigDataDisplayComponent(
                    title = "Total",
                    register = reg.TotalUnitPower()
                ).apply {
                    additionalRegisters = listOf(
                        reg.EnergyMonitoringMode()
                    )
                    onDataRetrievedListener = {
                        fillTotalPower(it)
                    }
                }
            )
        }

        this.components = components
    }

    private fun ConfigDataDisplayComponent.fillTotalPower(it: AbcRegisters) {
        // Total power follows the shared rule, so it shows "N/A" whenever monitoring is off or
        // compressor-only.
        displayValue = it.getEnergyMonitoringValueOrNA(it.TotalUnitPower())
    }

    private fun ConfigDataDisplayComponent.fillPumpPower(
        it: AbcRegisters
    ) {
        displayValue = it.getEnergyMonitoringValueOrNA(it.LoopPumpPower())
        // The construction-time title is overwritten on every retrieval, so the row shows the
        // reported pump type rather than "Pump".
        title = it.PumpType().toText()
    }

    private fun ConfigDataDisplayComponent.fillAuxPowerValue(
        it: AbcRegisters
    ) {
        displayValue = it.getEnergyMonitoringValueOrNA(it.AuxiliaryPower())
    }

    private fun ConfigDataDisplayComponent.fillBlowerPowerValue(
        it: AbcRegisters
    ) {
        displayValue = it.getEnergyMonitoringValueOrNA(it.BlowerPower())
    }

    private fun ConfigDataDisplayComponent.fillCompressorPowerValue(
        it: AbcRegisters
    ) {
        displayValue = it.getEnergyMonitoringValueOrNA(it.CompressorPower())
    }

    private fun ConfigDataDisplayComponent.fillAuxCurrentValue(
        it: AbcRegisters
    ) {
        displayValue = it.getEnergyMonitoringValueOrNA(it.AuxiliaryCurrent())
    }

    private fun ConfigDataDisplayComponent.fillBlowerCurrentValue(
        it: AbcRegisters
    ) {
        displayValue = it.getEnergyMonitoringValueOrNA(it.BlowerCurrent())
    }

    private fun ConfigDataDisplayComponent.fillCompressor2CurrentValue(
        it: AbcRegisters
    ) {
        // Unlike the other readings, compressor currents skip the off/compressorMonitoring helper.
        // 7-series units always show "N/A", 5-series units show "N/A" only when the mode value is
        // 0, and other units always show the value. Example: a 5-series unit with mode 2 shows the
        // current, and with mode 0 it shows "N/A".
        displayValue = if (!abc!!.is7SeriesUnit
            && (!abc.is5SeriesUnit || it.EnergyMonitoringMode().value().toInt() != 0)) {
            it.Compressor2Current().toText()
        } else {
            "N/A"
        }
    }

    private fun ConfigDataDisplayComponent.fillCompressor1CurrentValue(
        it: AbcRegisters
    ) {
        // Same rule as the compressor 2 row, applied to the compressor 1 register. Here too, abc
        // was non-null when this listener was attached.
        displayValue = if (!abc!!.is7SeriesUnit
            && (!abc.is5SeriesUnit
                || it.EnergyMonitoringMode().value().toInt() != 0)) {

            it.Compressor1Current().toText()
        } else {
            "N/A"
        }
    }
}

/*
 * Builds the sensor-kit setup screen as a list of spinner components, each tied to one register.
 * Brine, flow meter, energy option and line voltage always appear, while pump, phase and blower
 * depend on unit flags on abc. The list is built once when the model is created and stays empty if
 * abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class SensorKitSetup: ConfigScreenModel() {

    override val title: String
        get() = "Sensor Kit Setup"
    override val reqSrcTag: ReqSrcTag
        get() = ReqSrcTag.AdTlSensorKitSetup

    /**
     * run evaluates this block once during construction, so later changes to abc do not rebuild
     * the list.
     */
    override val components: List<ConfigComponent> = run {

            val list = ArrayList<ConfigComponent>()

            abc?.let {

                list.add(ConfigSpinnerComponent(
                    title = "Brine",
                    register = reg.LiquidDensityFactor())
                )

                list.add(ConfigSpinnerComponent(
                    title = "Flow Meter",
                    register = reg.FlowMeter())
                )

                // The Pump spinner is left out for NDW units.
                if (!it.isNdwUnit) {
                    list.add(ConfigSpinnerComponent(
                        title = "Pump",
                        register = reg.PumpType())
                    )
                }

                // The Phase spinner appears only when axbFeatures reports 3-phase support.
                if (it.axbFeatures.supports3Phase) {
                    list.add(ConfigSpinnerComponent(
                        title = "Phase",
                        register = reg.PowerPhaseSelection())
                    )
                }

                // Water-to-water units get no Blower spinner.
                if (!it.isWaterToWaterUnit) {
                    list.add(ConfigSpinnerComponent(
                        title = "Blower",
                        register = reg.BlowerType())
                    )
                }

                list.add(ConfigSpinnerComponent(
                    title = "Energy Option",
                    register = reg.EnergyMonitoringMode())
                )

                list.add(ConfigSpinnerComponent(
                    title = "Line Voltage",
                    register = reg.MeasuredLineVoltage())
                )
            }

            list
        }
}

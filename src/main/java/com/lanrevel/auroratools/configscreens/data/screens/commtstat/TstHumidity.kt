/*
 * Builds a two-spinner humidity screen whose registers depend on whether abc.devices.iz2 is
 * connected at construction. In both branches, Humidity Control and Humidity Offset come from one
 * settings object taken from the Iz2 or the TStat register. The list stays empty when abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstHumidity: ConfigScreenModel() {

    override val title = "Humidity Control & Offset"
    override val reqSrcTag = ReqSrcTag.TstHumidity
    override val components : List<ConfigComponent>

    init {
        val list = mutableListOf<ConfigComponent>()
        if (abc != null) {
            if ( abc.devices.iz2.isConnected ) {
                // One settings object is fetched and reused for both spinners, so both fields are
                // read from the same returned instance within a branch.
                val humidityOffsetAndControlSettings = reg.Iz2HumidityOffsetAndControlSettings()

                // The RegGeneric casts throw ClassCastException at construction if a field
                // accessor returns another type.
                list.add(
                    ConfigSpinnerComponent(
                        "Humidity Control",
                        humidityOffsetAndControlSettings.HumidityControlOption() as RegGeneric
                    )
                )

                list.add(
                    ConfigSpinnerComponent(
                        "Humidity Offset",
                        humidityOffsetAndControlSettings.HumidityOffset() as RegGeneric
                    )
                )
            } else {
                val humidityOffsetAndControlSettings = reg.TStatHumidityOffsetAndControlSettings()

                list.add(
                    ConfigSpinnerComponent(
                        "Humidity Control",
                        humidityOffsetAndControlSettings.HumidityControlOption() as RegGeneric
                    )
                )

                list.add(
                    ConfigSpinnerComponent(
                        "Humidity Offset",
                        humidityOffsetAndControlSettings.HumidityOffset() as RegGeneric
                    )
                )
            }
        }

        components = list
    }

}

/*
 * Builds the temperature sensor and offset screen, picking one of two register sets by whether
 * abc.devices.iz2 reports connected. The connected case gives five spinners, including an outdoor
 * sensor choice. Otherwise the screen shows four spinners from the TStat register set, with no
 * outdoor sensor choice.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstSensorsAndOffsets : ConfigScreenModel() {
    override val title = "Temp Sensors & Offsets"

    override val reqSrcTag = ReqSrcTag.TstSensorsAndOffsets

    override val components: List<ConfigComponent> = mutableListOf<ConfigComponent>().apply {
        // When abc is null the component list stays empty.
        abc ?: return@apply

        // This check runs once, when the val is initialised, so a later change in connection does
        // not alter which set this screen shows.
        if (abc.devices.iz2.isConnected) {
            with(reg.Iz2TempOffsetsRemoteSensorSettings()) {
                add(ConfigSpinnerComponent("Remote Sensor", RemoteSensor()))
                add(ConfigSpinnerComponent("Outdoor Sensor", OutdoorAirSensor()))
                add(ConfigSpinnerComponent("Indoor Temp Offset", IndoorTemperatureOffset()))
                add(ConfigSpinnerComponent("Remote Temp Offset", RemoteTemperatureOffset()))
                add(ConfigSpinnerComponent("Outdoor Temp Offset", OutdoorTemperatureOffset()))
            }
        } else {
            with(reg.TStatTempOffsetsRemoteSensorSettings()) {
                add(ConfigSpinnerComponent("Remote Sensor", RemoteSensor()))
                add(ConfigSpinnerComponent("Indoor Temp Offset", IndoorTemperatureOffset()))
                add(ConfigSpinnerComponent("Remote Temp Offset", RemoteTemperatureOffset()))
                add(ConfigSpinnerComponent("Outdoor Temp Offset", OutdoorTemperatureOffset()))
            }
        }
    }
}

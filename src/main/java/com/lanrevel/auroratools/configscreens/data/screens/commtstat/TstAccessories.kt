/*
 * Defines a screen of spinner components for four thermostat accessories: air filter, humidifier,
 * UV lamp and air cleaner. At construction it picks either the IZ2 register set or the thermostat
 * register set for every accessory. It then adds three spinners per accessory, for mode, run hours
 * and calendar, twelve in all. Nothing is added when abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegTStatAccessory
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstAccessories : ConfigScreenModel() {
    override val reqSrcTag: ReqSrcTag = ReqSrcTag.TstAccessories
    override val title: String = "Accessories"
    override val components: List<ConfigComponent> = ArrayList<ConfigComponent>().apply {
        if (abc != null) {
            // A null anywhere along abc, devices or iz2 counts as not connected, so the thermostat
            // registers are the fallback.
            val isIZ2 = abc?.devices?.iz2?.isConnected ?: false

            // Both register choices share the RegTStatAccessory type, so the spinner code below is
            // identical for either source; for example, with isIZ2 true, Air Filter Mode binds to
            // Iz2AccAirFilterSettings().ModeOfOperation().
            val afConfig: RegTStatAccessory = if (isIZ2) reg.Iz2AccAirFilterSettings() else reg.TStatAccAirFilterSettings()
            val huConfig: RegTStatAccessory = if (isIZ2) reg.Iz2AccHumidifierSettings() else reg.TStatAccHumidifierSettings()
            val uvConfig: RegTStatAccessory = if (isIZ2) reg.Iz2AccUvLampSettings() else reg.TStatAccUvLampSettings()
            val acConfig: RegTStatAccessory = if (isIZ2) reg.Iz2AccAirCleanerSettings() else reg.TStatAccAirCleanerSettings()

            // Each accessory block keeps the same order of mode, run hours, then calendar.
            add(ConfigSpinnerComponent(
                "Air Filter Mode", afConfig.ModeOfOperation()
            ))
            add(ConfigSpinnerComponent(
                "Air Filter Run Hours", afConfig.RunTimeSetting()
            ))
            add(ConfigSpinnerComponent(
                "Air Filter Calendar", afConfig.CalendarSetting()
            ))

            add(ConfigSpinnerComponent(
                "Humidifier Mode", huConfig.ModeOfOperation()
            ))
            add(ConfigSpinnerComponent(
                "Humidifier Run Hours", huConfig.RunTimeSetting()
            ))
            add(ConfigSpinnerComponent(
                "Humidifier Calendar", huConfig.CalendarSetting()
            ))

            add(ConfigSpinnerComponent(
                "UV Lamp Mode", uvConfig.ModeOfOperation()
            ))
            add(ConfigSpinnerComponent(
                "UV Lamp Run Hours", uvConfig.RunTimeSetting()
            ))
            add(ConfigSpinnerComponent(
                "UV Lamp Calendar", uvConfig.CalendarSetting()
            ))

            add(ConfigSpinnerComponent(
                "Air Cleaner Mode", acConfig.ModeOfOperation()
            ))
            add(ConfigSpinnerComponent(
                "Air Cleaner Run Hours", acConfig.RunTimeSetting()
            ))
            add(ConfigSpinnerComponent(
                "Air Cleaner Calendar", acConfig.CalendarSetting()
            ))
        }
    }
}

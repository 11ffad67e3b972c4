/*
 * Builds the thermostat settings screen as five spinner components, each bound to one field of the
 * TStatSettings register, in the order they are added. Nothing is added when abc is null, so the
 * list is then empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstCommTstatSettings : ConfigScreenModel() {
    override val title: String = "TStat Settings Setup"
    override val reqSrcTag = ReqSrcTag.TstCommTstatSettings
    override val components: List<ConfigComponent>

    init {
        components = ArrayList<ConfigComponent>().apply {
            // All five spinners read fields of the same TStatSettings register; only the field
            // chosen by each call differs.
            if (abc != null) {
                // Display Temperature Fahrenheit/Celsius
                add(ConfigSpinnerComponent("Fahrenheit/Celsius", reg.TStatSettings().DisplayFahrenheitCelsius()))

                // Display Time Format
                add(ConfigSpinnerComponent("Time Format", reg.TStatSettings().TimeFormat()))

                // Daylight Saving Time
                add(ConfigSpinnerComponent("Daylight Saving Time", reg.TStatSettings().DaylightSavingTime()))

                // AWL Time Synchronization
                add(ConfigSpinnerComponent("AWL Time Synch", reg.TStatSettings().AWLTimeSynchronization()))

                // Monitor AWL Status
                add(ConfigSpinnerComponent("Monitor AWL Status", reg.TStatSettings().MonitorAWLStatus()))
            }
        }
    }
}

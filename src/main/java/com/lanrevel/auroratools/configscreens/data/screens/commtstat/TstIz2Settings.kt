/*
 * Builds the IZ2 thermostat settings screen as six spinners, each bound to one field of
 * reg.Iz2TStatSettings(). The fields are temperature unit, time format, daylight saving, AWL time
 * synchronization, AWL status monitoring and data logging. Only abc being non-null gates the rows;
 * with abc null, components is an empty list.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstIz2Settings : ConfigScreenModel() {

    override val title = "IZ2 Settings Setup"
    override val reqSrcTag = ReqSrcTag.TstIz2Settings
    override val components : List<ConfigComponent>

    init {
        val list = mutableListOf<ConfigComponent>()
        // Unlike the humidity screen, this screen makes no iz2 connection check, so these Iz2
        // registers are used whatever abc.devices.iz2 reports.
        if (abc != null) {
            // Each row calls reg.Iz2TStatSettings() anew and casts the field to RegGeneric. A
            // field of another type throws ClassCastException while the screen is constructed.
            list.add(
                ConfigSpinnerComponent(
                    "Fahrenheit/Celsius",
                    reg.Iz2TStatSettings().DisplayFahrenheitCelsius() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Time Format",
                    reg.Iz2TStatSettings().TimeFormat() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Daylight Saving Time",
                    reg.Iz2TStatSettings().DaylightSavingTime() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "AWL Time Synch",
                    reg.Iz2TStatSettings().AWLTimeSynchronization() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Monitor AWL Status",
                    reg.Iz2TStatSettings().MonitorAWLStatus() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Data Logging",
                    reg.Iz2TStatSettings().DataLogging() as RegGeneric
                )
            )
        }
        components = list
    }

}

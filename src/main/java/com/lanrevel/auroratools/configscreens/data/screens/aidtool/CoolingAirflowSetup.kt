/*
 * Defines the cooling airflow setup screen. When abc is non-null, it shows an ECM-only note, a
 * second info text and one spinner bound to the cooling mode airflow adjustment register;
 * otherwise it has no components.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class CoolingAirflowSetup : ConfigScreenModel() {

    // -------------------------------------------------------------------------------------------
    // Screen Data
    override val title = "Cooling Airflow Setup"
    override val reqSrcTag = ReqSrcTag.AdTlCoolingAirflowSetup

    override val components: List<ConfigComponent> = buildList {
        // No components if abc data is null
        if (abc != null) {
            add(ConfigInfoTextComponent("ECM Only: The airflow will be adjusted by the chosen amount in cooling mode."))
            add(ConfigInfoTextComponent(""))

            // The spinner is bound directly to AirflowCoolingModeAdjustment; this screen sets no
            // validation or write listeners.
            add(ConfigSpinnerComponent(
                title = "Adjustment",
                register = reg.AirflowCoolingModeAdjustment()
            ))
        }
    }
}

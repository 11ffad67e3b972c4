/*
 * Shows five drive and EEV2 status registers as hex. Each has its own listener that replaces the
 * default display with toHexDisplay() of the register it was built with. After them come an info
 * text with an empty string and optional notices for lost MOC or EEV2 communication. The list is
 * built once at construction, and nothing is added when abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class VsDriveDetails : ConfigScreenModel() {
    override val title = "VS Drive Details"
    override val reqSrcTag = ReqSrcTag.AdTlVsDriveDetails

    override val components: List<ConfigComponent> = mutableListOf<ConfigComponent>().apply {
        if (abc != null) {
            val generalStatusComponent = ConfigDataDisplayComponent(
                title = "General Status",
                register = reg.DanfossAocDriveStatus()
            ).apply {
                // The listener reads the same register from the retrieved set that the component
                // was built with. The other four status entries follow this same pattern.
                onDataRetrievedListener = {
                    displayValue = it.DanfossAocDriveStatus().toHexDisplay()
                }
            }
            add(generalStatusComponent)

            val deratingStatusComponent = ConfigDataDisplayComponent(
                title = "Derating Status",
                register = reg.DanfossAocDeratingStatus()
            ).apply {
                onDataRetrievedListener = {
                    displayValue = it.DanfossAocDeratingStatus().toHexDisplay()
                }
            }
            add(deratingStatusComponent)

            val safeModeStatusComponent = ConfigDataDisplayComponent(
                title = "Safe Mode Status",
                register = reg.DanfossAocSafeModeStatus()
            ).apply {
                onDataRetrievedListener = {
                    displayValue = it.DanfossAocSafeModeStatus().toHexDisplay()
                }
            }
            add(safeModeStatusComponent)

            val alarmStatusComponent = ConfigDataDisplayComponent(
                title = "Alarm Status",
                register = reg.DanfossAocAlarm()
            ).apply {
                onDataRetrievedListener = {
                    displayValue = it.DanfossAocAlarm().toHexDisplay()
                }
            }
            add(alarmStatusComponent)

            val eev2ControlStatusComponent = ConfigDataDisplayComponent(
                title = "EEV2 Control Status",
                register = reg.DanfossEev2CtrlStatus()
            ).apply {
                onDataRetrievedListener = {
                    displayValue = it.DanfossEev2CtrlStatus().toHexDisplay()
                }
            }
            add(eev2ControlStatusComponent)

            // Info text indicating current MOC/EEV2 comm statuses
            add(ConfigInfoTextComponent(""))
            // Connection state is read only here, at construction. These notices show the state
            // when the screen model was created and are not checked again when data arrives.
            if (!abc!!.devices.moc.isConnected) {
                add(ConfigInfoTextComponent("MOC Communications Lost"))
            }
            // This check is separate from the MOC check, so both notices can appear together.
            if (!abc!!.devices.eev2.isConnected) {
                add(ConfigInfoTextComponent("EEV2 Communications Lost"))
            }
        }
    }
}

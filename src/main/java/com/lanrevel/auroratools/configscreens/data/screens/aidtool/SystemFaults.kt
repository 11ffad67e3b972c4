/*
 * Builds the System Faults screen: a tip video, Status and Fault displays whose text is computed
 * from register data, an empty info text, navigation entries, and a button bound to the
 * clear-fault-history register. Each display names a main register plus additionalRegisters, and
 * its onDataRetrievedListener turns the retrieved regData into displayValue. Listeners are
 * attached only for 5 and 7 series units; other units get the displays without them. Everything is
 * built once at construction, and the list stays empty when abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.data.AidToolFaults
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigActionButtonComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigMenuComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class SystemFaults: ConfigScreenModel() {
    override val title = "System Faults"
    override val reqSrcTag = ReqSrcTag.AdTlSystemFaults

    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            abc?.let { abc ->
                add(
                    ConfigVideoComponent(
                        title = "",
                        video = TechTipVideosData.getVideoByWfiId("0109")
                    )
                )

                val statusComponent = ConfigDataDisplayComponent(
                    title = "Status",
                    register = reg.AuroraOutputs() // value set by listener below
                )
                // These are the base registers requested with the status display, covering the
                // flags the when below tests for every series.
                val statusRegList = mutableListOf<RegGeneric>(
                    reg.AuroraInputs().EsEmergencyShutdown(),
                    reg.AuroraInputs().LsLoadShed(),
                    reg.LockoutStatus().LockoutFlag(),
                    reg.LockoutStatus().FaultCode(),
                    reg.SoftwareConfigOptions().TestMode(),
                    reg.AuroraInputs().DhDehumidification(),
                    reg.AuroraOutputs().CcCompressorContactorEnable(),
                    reg.AuroraOutputs().RvReversingValve()
                )
                // Smart grid status is requested only for 5 and 7 series units, the same units
                // that get the listener reading it.
                if (abc.is5SeriesUnit || abc.is7SeriesUnit) {
                    statusRegList.add(reg.HomeAutomationInputStatus().SmartGridStatus())
                    statusRegList.add(reg.LongLockoutStatusMessage())
                }
                // Active dehumidification state is fetched only for 7 series units, the only case
                // whose branch reads ActiveDhIsRunning.
                if (abc.is7SeriesUnit) {statusRegList.add(reg.ActiveDhIsRunning())}
                // toList takes a copy, so later adds to statusRegList would not change the
                // registers held by the component.
                statusComponent.additionalRegisters = statusRegList.toList()
                if (abc.is7SeriesUnit || abc.is5SeriesUnit) {
                    // The when takes the first matching branch, so branch order sets priority. A
                    // unit with axb1 connected, smart grid status on and a lockout shows On
                    // Peak/SG, not Lockout. On 7 series units only, fault codes 41 through 46
                    // inclusive give Derate and 47 through 49 give Safemode, and only after Load
                    // Shed and Lockout are ruled out. For example, code 44 with no lockout flag
                    // gives Derate.
                    statusComponent.onDataRetrievedListener = { regData ->
                        statusComponent.displayValue =
                            when {
                                abc.devices.axb1.isConnected && regData.HomeAutomationInputStatus().SmartGridStatus().toBoolean() -> "On Peak/SG"
                                abc.devices.axb1.isConnected && regData.AuroraInputs().EsEmergencyShutdown().toBoolean() -> "Emergency Shutdown"
                                regData.AuroraInputs().LsLoadShed().toBoolean() -> "Load Shed"
                                regData.LockoutStatus().LockoutFlag().toBoolean() -> "Lockout"
                                abc.is7SeriesUnit && (41u <= regData.LockoutStatus().FaultCode().value() && regData.LockoutStatus().FaultCode().value() <= 46u) -> "Derate"
                                abc.is7SeriesUnit && (47u <= regData.LockoutStatus().FaultCode().value() && regData.LockoutStatus().FaultCode().value() <= 49u) -> "Safemode"
                                regData.SoftwareConfigOptions().TestMode().toBoolean() -> "Test"
                                // On 7 series units, the active dehumidification register decides
                                // this label and the DH input is not checked. Other series use the
                                // DH input and show the shorter label.
                                abc.is7SeriesUnit && regData.ActiveDhIsRunning().value() -> "Active Dehumidification"
                                !abc.is7SeriesUnit && regData.AuroraInputs().DhDehumidification().toBoolean() -> "Dehumidification"
                                else -> "Normal"
                            }
                    }
                }
                add(statusComponent)

                // The Fault display is bound to LockoutStatus, whose FaultCode is the lockout code
                // passed to the description lookup.
                val faultComponent = ConfigDataDisplayComponent(
                    title = "Fault",
                    register = reg.LockoutStatus() // value set by listener below
                )
                // These extra registers supply the long lockout message and both home automation
                // alarm actions that the four-argument getDescription call reads.
                if (abc.is7SeriesUnit || abc.is5SeriesUnit) {
                    faultComponent.additionalRegisters = listOf(
                        reg.LongLockoutStatusMessage(),
                        reg.HomeAutomation1AlarmAction(),
                        reg.HomeAutomation2AlarmAction()
                    )
                }
                if (abc.is7SeriesUnit || abc.is5SeriesUnit) {
                    // A new AidToolFaults is created on every data callback to turn the retrieved
                    // values into the displayed text.
                    faultComponent.onDataRetrievedListener = { regData ->
                        val aidToolFaults = AidToolFaults()
                        faultComponent.displayValue = if (!abc.is7SeriesUnit && !abc.is5SeriesUnit) {
                                aidToolFaults.getDescription(regData.LockoutStatus().FaultCode().value())
                            } else {
                                // Named arguments match each of the four values, all read from the
                                // registers requested above, to its parameter.
                                aidToolFaults.getDescription(
                                    lockoutCode = regData.LockoutStatus().FaultCode().value(),
                                    ha1Action = regData.HomeAutomation1AlarmAction().value(),
                                    ha2Action = regData.HomeAutomation2AlarmAction().value(),
                                    shortMsg = regData.LongLockoutStatusMessage().value()
                                )
                        }
                    }
                }
                add(faultComponent)

                add(
                    ConfigInfoTextComponent(
                        title = ""
                    )
                )

                // VS Drive Details is shown only on 7 series units. The remaining navigation
                // entries and the clear button are added for every unit with a non-null abc.
                if (abc.is7SeriesUnit) {
                    add(
                        ConfigMenuComponent(
                            text = "VS Drive Details",
                            drawerDestId = R.id.aid_tool_vs_drive_details
                        )
                    )
                }
                add(
                    ConfigMenuComponent(
                        text = "Last Lockout",
                        drawerDestId = R.id.aid_tool_last_lockout
                    )
                )
                add(
                    ConfigMenuComponent(
                        text = "Fault History",
                        drawerDestId = R.id.aid_tool_fault_history
                    )
                )
                // The button carries the ClearFaultHistory register; what pressing it writes is
                // handled by ConfigActionButtonComponent.
                add(
                    ConfigActionButtonComponent(
                        title = "Clear Fault History",
                        register = reg.ClearFaultHistory()
                    )
                )
            }
        }
    }
}

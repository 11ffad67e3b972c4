/*
 * Builds the lockout details screen as three read-only rows: the fault from the last lockout, and
 * the inputs and outputs active at that moment. Each row names one register to fetch. Its
 * onDataRetrievedListener turns the returned register data into displayValue text. The fault row
 * may request extra registers, and its listener reads them only under the same unit-series test
 * that added them. When abc is null no rows are added and the screen is empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.data.AidToolFaults
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

internal class LastLockout : ConfigScreenModel() {
    override val title = "Lockout Details"
    override val reqSrcTag = ReqSrcTag.AdTlLastLockout
    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            // The null test smart-casts abc for every use below, including inside the listeners,
            // which run later when data arrives; without it components stays an empty list.
            if (abc != null)
            {
                add(ConfigDataDisplayComponent("Last Lockout", reg.LastLockout()).apply {
                    // Only 7 and 5 series units fetch the long status message and both home
                    // automation alarm actions along with the Last Lockout register; other units
                    // fetch just that one register.
                    if (abc.is7SeriesUnit || abc.is5SeriesUnit)
                        additionalRegisters = listOf(
                            reg.LongLockoutStatusMessage(),
                            reg.HomeAutomation1AlarmAction(),
                            reg.HomeAutomation2AlarmAction()
                        )
                    // Repeats the series test from above so that the extra values are read only
                    // when they were added to additionalRegisters; the two tests must be kept in
                    // step.
                    onDataRetrievedListener = { regData ->
                        val aidToolFaults = AidToolFaults()
                        val faultCode = regData.LastLockout().FaultCode().value()
                        displayValue = if (abc.is7SeriesUnit || abc.is5SeriesUnit)
                        {
                            val homeAutomation1AlarmAction = regData.HomeAutomation1AlarmAction().value()
                            val homeAutomation2AlarmAction = regData.HomeAutomation2AlarmAction().value()
                            val longLockoutStatusMessage = regData.LongLockoutStatusMessage().value()
                            // For 7 and 5 series the description comes from the fault code plus
                            // both alarm actions and the status message, passed in that order.
                            aidToolFaults.getDescription(
                                faultCode,
                                homeAutomation1AlarmAction,
                                homeAutomation2AlarmAction,
                                longLockoutStatusMessage
                            )
                        }
                        else
                        {
                            // Other units describe the fault from the code alone.
                            aidToolFaults.getDescription(faultCode)
                        }
                    }
                })
                // Joins the text of the eight thermostat inputs recorded at the last lockout with
                // no separator, in the order Y1, Y2, W, O, G, DH, ES, LS; reordering these reads
                // changes the shown string.
                add(ConfigDataDisplayComponent("Active Inputs", reg.ActiveInputsAtTimeOfLastLockout()).apply {
                    onDataRetrievedListener = { regData ->
                        val TStatY1 = regData.ActiveInputsAtTimeOfLastLockout().TstatY1().toText()
                        val TstatY2 = regData.ActiveInputsAtTimeOfLastLockout().TstatY2().toText()
                        val TstatW = regData.ActiveInputsAtTimeOfLastLockout().TstatW().toText()
                        val TstatO = regData.ActiveInputsAtTimeOfLastLockout().TstatO().toText()
                        val TstatG = regData.ActiveInputsAtTimeOfLastLockout().TstatG().toText()
                        val TstatDH = regData.ActiveInputsAtTimeOfLastLockout().TstatDH().toText()
                        val TstatES = regData.ActiveInputsAtTimeOfLastLockout().TstatES().toText()
                        val TstatLS = regData.ActiveInputsAtTimeOfLastLockout().TstatLS().toText()
                        displayValue = "$TStatY1$TstatY2$TstatW$TstatO$TstatG$TstatDH$TstatES$TstatLS"
                    }
                })
                // Same pattern for the nine outputs recorded at the last lockout, joined with no
                // separator from the compressor contactor through the alarm in the order read
                // below.
                add(ConfigDataDisplayComponent("Active Outputs", reg.ActiveOutputsAtTimeOfLastLockout()).apply {
                    onDataRetrievedListener = { regData ->
                        val CcCompressorContactorEnable = regData.ActiveOutputsAtTimeOfLastLockout().CcCompressorContactorEnable().toText()
                        val Cc2CompressorSpeedOutput = regData.ActiveOutputsAtTimeOfLastLockout().Cc2CompressorSpeedOutput().toText()
                        val RvReversingValve = regData.ActiveOutputsAtTimeOfLastLockout().RvReversingValve().toText()
                        val FPscFanBlower = regData.ActiveOutputsAtTimeOfLastLockout().FPscFanBlower().toText()
                        val Eh1ElectricHeat1 = regData.ActiveOutputsAtTimeOfLastLockout().Eh1ElectricHeat1().toText()
                        val Eh2ElectricHeat2 = regData.ActiveOutputsAtTimeOfLastLockout().Eh2ElectricHeat2().toText()
                        val AccAccessoryRelay = regData.ActiveOutputsAtTimeOfLastLockout().AccAccessoryRelay().toText()
                        val LLockout = regData.ActiveOutputsAtTimeOfLastLockout().LLockout().toText()
                        val AlmAlarm = regData.ActiveOutputsAtTimeOfLastLockout().AlmAlarm().toText()
                        displayValue = "$CcCompressorContactorEnable$Cc2CompressorSpeedOutput$RvReversingValve" +
                                "$FPscFanBlower$Eh1ElectricHeat1$Eh2ElectricHeat2$AccAccessoryRelay" +
                                "$LLockout$AlmAlarm"
                    }
                })
            }
        }
    }
}

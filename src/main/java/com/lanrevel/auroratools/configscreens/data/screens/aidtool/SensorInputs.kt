/*
 * Builds the sensor-inputs screen: a tech-tip video, freeze-detection temperatures, switch and
 * shutdown bits taken from the AuroraInputs register, condensate, and a fault row. Flags on abc
 * decide which rows exist. Demo units get a fixed N/A for FP2 and an extra EWT row, and 7 and 5
 * series units give the fault row three more registers. The fault row's listener turns the lockout
 * fault code into text through AidToolFaults. The list is built once at construction and stays
 * empty if abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.data.AidToolFaults
import com.lanrevel.auroratools.awlcomm.registers.RegAuroraInputs
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayStaticComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class SensorInputs: ConfigScreenModel() {

    override val title: String
        get() = "Sensor Inputs"
    override val reqSrcTag: ReqSrcTag
        get() = ReqSrcTag.AdTlSensorInputs

    /**
     * run evaluates this block once during construction, so later changes to abc do not rebuild
     * the list.
     */
    override val components: List<ConfigComponent> = run {

            val list = ArrayList<ConfigComponent>()

            abc?.let {

                // The video is looked up by its id through TechTipVideosData, and this row has an
                // empty title.
                list.add(ConfigVideoComponent(
                    title = "",
                    video = TechTipVideosData.getVideoByWfiId("0111"))
                )

                list.add(ConfigDataDisplayComponent(
                    title = "FP1",
                    register = reg.FreezeDetection1InputReading(),
                    dataType = ConfigDataType.TEMP)
                )

                // Demo units show FP2 as static "N/A" text instead of binding it to
                // FreezeDetection2InputReading.
                if (it.isDemoUnit) {
                    list.add(ConfigDataDisplayStaticComponent(
                        title = "FP2",
                        staticDataText = "N/A")
                    )
                }
                else {
                    list.add(ConfigDataDisplayComponent(
                        title = "FP2",
                        register = reg.FreezeDetection2InputReading(),
                        dataType = ConfigDataType.TEMP)
                    )
                }

                // The cast to RegAuroraInputs is needed to reach the bit accessors, and it throws
                // ClassCastException if AuroraInputs returns any other type.
                list.add(ConfigDataDisplayComponent(
                    title = "LPS",
                    register = (reg.AuroraInputs() as RegAuroraInputs).LpsLowPressureSwitch())
                )

                list.add(ConfigDataDisplayComponent(
                    title = "HPS",
                    register = (reg.AuroraInputs() as RegAuroraInputs).HpsHighPressureSwitch())
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Condensate",
                    register = reg.CondensateInputRead())
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Emergency Shutdown",
                    register = (reg.AuroraInputs() as RegAuroraInputs).EsEmergencyShutdown())
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Load Shed",
                    register = (reg.AuroraInputs() as RegAuroraInputs).LsLoadShed())
                )

                // On demo units, the FreezeDetection2InputReading register that was left off the
                // FP2 row is shown under the EWT title, with no dataType given.
                if (it.isDemoUnit) {
                    list.add(ConfigDataDisplayComponent(
                        title = "EWT",
                        register = reg.FreezeDetection2InputReading())
                    )
                }

                list.add(ConfigInfoTextComponent(""))

                // This row is kept in a variable rather than added inline, because its listener
                // sets displayValue on this same instance.
                val faultStatusComponent = ConfigDataDisplayComponent(
                    title = "Fault",
                    register = reg.LockoutStatus())

                // Only these series request the long message and both alarm-action registers; the
                // listener reads them under the same series test.
                if (it.is7SeriesUnit || it.is5SeriesUnit) {
                    faultStatusComponent.additionalRegisters = listOf(
                        reg.LongLockoutStatusMessage(),
                        reg.HomeAutomation1AlarmAction(),
                        reg.HomeAutomation2AlarmAction()
                    )
                }

                // On each retrieval, the fault code from LockoutStatus is turned into the row's
                // display text.
                faultStatusComponent.onDataRetrievedListener = {
                    val faults = AidToolFaults()

                    val r = it.LockoutStatus()
                    val code = r.FaultCode().value()

                    val symbol = if (abc?.is7SeriesUnit == true || abc?.is5SeriesUnit == true) {
                        val alarmAction1 = it.HomeAutomation1AlarmAction().value()
                        val alarmAction2 = it.HomeAutomation2AlarmAction().value()
                        val text = it.LongLockoutStatusMessage().value()

                        // For 7 and 5 series units, the description gets the code, both alarm
                        // actions and the long lockout text; the comparison with true counts a
                        // null abc as neither series.
                        faults.getDescription(code, alarmAction1, alarmAction2, text)
                    }
                    else {
                        // Other units get their description from the fault code alone.
                        faults.getDescription(code)
                    }

                    faultStatusComponent.displayValue = symbol
                }

                // The fault row is added last, so it follows every input row in the list.
                list.add(faultStatusComponent)
            }

            list
        }
}

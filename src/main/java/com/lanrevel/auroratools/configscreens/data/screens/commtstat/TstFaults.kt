/*
 * Builds the fault screen's component list once, in the initializer, from one of two register
 * sets. When abc is non-null and abc.devices.iz2 reports connected, the list holds an active-fault
 * display and ten fault-history rows read from the Iz2 registers. Otherwise the same layout is
 * read from the TStat registers, and a Clear Faults button is appended. When abc is null the list
 * stays empty. The finished list is assigned to components, which the screen exposes beside title
 * and reqSrcTag.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigActionButtonComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigTStatFaultHistoryComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstFaults: ConfigScreenModel() {

    override val title = "Fault Status"
    override val reqSrcTag = ReqSrcTag.TstFaults
    /**
     * Declared without an initializer, so Kotlin requires the init block to assign it exactly once
     * on every path. Building into a local mutable list and assigning at the end satisfies that
     * whether or not abc is null.
     */
    override val components : List<ConfigComponent>

    init {
        val list = mutableListOf<ConfigComponent>()
        // The null check lets abc be read below without safe calls. With abc null neither branch
        // runs, and components ends up an empty list.
        if (abc != null) {
            // Connection state is read once, at construction. If it changes later, this screen
            // keeps whichever register set was chosen.
            if ( abc.devices.iz2.isConnected) {
                list.add(
                    ConfigDataDisplayComponent(
                        "Active Fault",
                        reg.Iz2MasterStatActiveFault()
                    )
                )
                // History rows are labelled by their slot number as a string, "1" through "10",
                // matching the number in the register name. The Iz2 branch ends with eleven
                // components and no clear action.
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "1",
                        reg.Iz2LastFault1()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "2",
                        reg.Iz2LastFault2()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "3",
                        reg.Iz2LastFault3()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "4",
                        reg.Iz2LastFault4()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "5",
                        reg.Iz2LastFault5()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "6",
                        reg.Iz2LastFault6()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "7",
                        reg.Iz2LastFault7()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "8",
                        reg.Iz2LastFault8()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "9",
                        reg.Iz2LastFault9()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "10",
                        reg.Iz2LastFault10()
                    )
                )
            } else {
                // This register set is used whenever the Iz2 device is not connected. It mirrors
                // the Iz2 layout row for row, so both branches show the same labels.
                list.add(
                    ConfigDataDisplayComponent(
                        "Active Fault",
                        reg.TStatActiveFault()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "1",
                        reg.TStatLastFault1()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "2",
                        reg.TStatLastFault2()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "3",
                        reg.TStatLastFault3()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "4",
                        reg.TStatLastFault4()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "5",
                        reg.TStatLastFault5()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "6",
                        reg.TStatLastFault6()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "7",
                        reg.TStatLastFault7()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "8",
                        reg.TStatLastFault8()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "9",
                        reg.TStatLastFault9()
                    )
                )
                list.add(
                    ConfigTStatFaultHistoryComponent(
                        "10",
                        reg.TStatLastFault10()
                    )
                )
                // Only this branch adds a clear action, giving twelve components here. The cast to
                // RegGeneric throws ClassCastException during construction if
                // ClearTStatFaultHistory returns another type.
                list.add(
                    ConfigActionButtonComponent(
                        "Clear Faults",
                        reg.TStatResetFlags().ClearTStatFaultHistory() as RegGeneric
                    )
                )
            }
        }
        components = list
    }

}

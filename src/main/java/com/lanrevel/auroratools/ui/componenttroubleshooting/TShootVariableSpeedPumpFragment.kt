/*
 * Supplies the variable speed pump troubleshooting screen's title, Markdown body and flow entry
 * through overrides of TShootMarkdownFragment members, with no view code of its own. Its flow info
 * pairs the ts_flow_vs_loop_pump_begin id with the label "Verify VS Spd Pump Signal thru
 * Controls".
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.markdown.ComponentTShootFlowInfo
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootVariableSpeedPumpFragment : TShootMarkdownFragment() {

    override val componentTshootTitle = "Troubleshooting VS Pump"

    override val componentTShootFlowInfo = ComponentTShootFlowInfo(
        R.id.ts_flow_vs_loop_pump_begin,
        "Verify VS Spd Pump Signal thru Controls"
    )

    override val markdownText =
        """
            |The low voltage harness on the Variable Speed Pump has a BLACK wire that is connected to VS Data “S” screw terminal on the AXB board. If an issue with the VS PUMP is present, the pump will send a signal to the Aurora controls and an E16 Fault will be displayed along with one of the following codes:
            |
            |* 93- Above: "Standby"
            |* 88-92: "Locked Rotor"
            |* 83-87: "Under-Voltage Stop"
            |* 78-82: "PRM Sensor Signal Fault"
            |* 71-77: "Under-Voltage Warning"
            |
            |On flow centers with two VS pumps only one of the BLACK wires will be connected to the “S” terminal as shown below. When troubleshooting both pumps, the BLACK wire from one pump will need to be removed and replaced with the BLACK wire from the other pump.
            |
            |![VS Pump Figure 1](file:///android_asset/component_troubleshoot/img/vs_pump_1.png?width=100)
            |
            |1. The Variable Speed pump should always have HIGH VOLTAGE applied to it. Verify that there is power at L1 and L2 on the Aurora AXB board. L1 and L2 are protected by two 5-amp circuit breakers in the control box. Also verify that the breakers have not tripped.
            |
            |![VS Pump Figure 1](file:///android_asset/component_troubleshoot/img/vs_pump_2.png?width=100)
            |
            |2. If power is at L1 and L2, check the voltage at the pump. If high voltage is not present, check wiring between control board and pump.
            |3. If power is present at the pump, remove the four-pin low voltage Molex connector at the pump. The pump requires a low voltage signal to run. If no signal is present the pump should run at 100%.
            |4. If pump doesn’t operate after the signal is removed replace pump. If pump does operate check the low voltage wiring at the AXB board.
            |
            |![VS Pump Figure 1](file:///android_asset/component_troubleshoot/img/vs_pump_3.png?width=100)
            |
            |Give the unit a call to run and measure the voltage across the BLUE and BROWN wires connected to the VS PUMP screw terminals on the AXB board. DC voltage should be measured. If voltage is measured the AXB board is okay and replace the low voltage harness. If no voltage is measured replace the AXB board.
            """.trimMargin()
}

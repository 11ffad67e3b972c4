/*
 * Supplies the fixed speed pump troubleshooting page as data for the shared markdown screen. It
 * overrides the title, a flow entry and the markdown body, and it has no view code of its own.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.markdown.ComponentTShootFlowInfo
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootFixedSpeedPumpsFragment : TShootMarkdownFragment() {

    override val componentTshootTitle: String
        get() = "Troubleshooting Fixed Speed Pumps"
    /**
     * Pairs the resource id R.id.ts_flow_fxd_loop_pump_begin with a label string. Both are fixed
     * when the fragment is constructed.
     */
    override val componentTShootFlowInfo =
        ComponentTShootFlowInfo(R.id.ts_flow_fxd_loop_pump_begin, "Verify Fixed Spd Pump Signal thru Controls")
    /**
     * trimMargin strips each line up to and including its leading bar and drops the blank first
     * and last lines. A bare bar line therefore becomes an empty line, which separates the
     * markdown paragraphs.
     */
    override val markdownText =
        """
        |Before removing a pump motor/power head, remove the vent plug and check for shaft rotation (when applicable)
        |
        |If there is no rotation, use a small screwdriver to rotate the shaft. If it rotates, power the pump and check for flow. If no flow, possible mechanical blockage or broken shaft.
        |
        |Fine debris buildup between rotor and rotor can prevent the pump from starting. **Breaking the rotor free with a screwdriver could extend the life of the pump.**
        |
        |![Troubleshooting Fixed Speed Pumps Image](file:///android_asset/component_troubleshoot/img/img_fixed_speed_pumps.jpg?width=100)
        """.trimMargin()

}

/*
 * Gives the reversing valve troubleshooting screen its content by overriding the title and
 * Markdown text that TShootMarkdownFragment declares, and the class holds no view or lifecycle
 * code of its own. It does not override componentTShootFlowInfo, so unlike the TXV, pump and fan
 * screens it keeps whatever that member is in the base class.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootReversingValveFragment : TShootMarkdownFragment() {

    override val componentTshootTitle = "Troubleshooting Reversing Valves"

    override val markdownText =
        """
            |Reversing valves operate by allowing the high pressure gas to enter a pilot tube and then the pressure itself moves the valve. Typically valves are engaged in the cooling mode in water source equipment.
            |
            |Commonly the valve is not switching properly. An easy solution can be to cycle the valve on the fly by starting the equipment in the heating mode and then jumpering in and out ‘R’ to the ‘O’ signal on the low voltage board. This will switch the valve with full high pressure. In extreme situations when the valve is stuck, the high side pressure ‘switching power’ can be increased by reducing water flow in cooling or reducing air flow in heating. Verify the 24V coil has voltage and operates correctly. Switching the valve on-the-fly, although noisy, is not detrimental to the equipment and can be performed repeatedly to help free a stuck valve. If a valve is not switching:
            |
            |1. Manually jumper the valve on-the-fly to ensure free operation
            |2. Ensure proper head pressure to switch the valve
            |3. Inspect for damage. Dents can bind the slide and or close the capillary pilot tubes.
            |4. Inspect for torch flare marks that can indicate excessive heat during installation.
            |5. Check Voltage and operation of the Coil. By slowly removing the coil while energized, a click can be heard when the valve is engaged.
            |6. Perform a touch test to track the hot gas and cool suction through the valve body
            |            
            |![Reversing Valve 1](file:///android_asset/component_troubleshoot/img/img_component_ts_rv1.jpg?width=50)
            |            
            |![Reversing Valve 2](file:///android_asset/component_troubleshoot/img/img_component_ts_rv2.jpg?width=50)
            """.trimMargin()
}

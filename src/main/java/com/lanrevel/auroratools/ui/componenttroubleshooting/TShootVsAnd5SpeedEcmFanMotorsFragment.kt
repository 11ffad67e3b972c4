/*
 * Supplies the ECM fan motor troubleshooting screen's title, Markdown body and flow entry through
 * overrides of TShootMarkdownFragment members, with no view code of its own. The flow info pairs
 * the ts_flow_ecm_blower_no_start_begin id with the label "Verify ECM Fan Signal thru Controls".
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.markdown.ComponentTShootFlowInfo
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootVsAnd5SpeedEcmFanMotorsFragment : TShootMarkdownFragment() {

    override val componentTshootTitle = "Troubleshooting ECM Variable Speed and 5 Speed Motors"

    override val componentTShootFlowInfo = ComponentTShootFlowInfo(
        R.id.ts_flow_ecm_blower_no_start_begin,
        "Verify ECM Fan Signal thru Controls"
    )

    override val markdownText =
        """
            |Here are some simple troubleshooting steps to perform before replacing the blower motor assembly.
            |
            |1. The motor shaft should spin freely when turned by hand. If the motor shaft does not spin freely by hand or makes noise, replace the blower motor.
            |2. If motor turns freely by hand remove the motor module from the end of the motor. Inspect the motor harness to ensure the pins are securely in the connector and wires are not crimped.
            |3. Phase-to-phase test – Using an ohm meter, measure the motor phase to phase resistance by checking these combinations of the 3-pin motor harness connector: Lead 1 to lead 2, Lead 1 to lead 3 and Lead 2 to lead 3. Resistance values should be the same (plus or minus 10%). If the measured resistance is outside of these parameters, the phase to phase test fails and motor should be replaced.
            |If after performing these tests and the motor is good, replace the motor module.
            |
            |![ECM Motor Diagram](file:///android_asset/component_troubleshoot/img/vs_and_5_speed_ecm_fan_motors_diagram.png?width=80)
            |
            |For more detailed information on motor module replacement refer to **IG1588EW – ECM2 Control Module Replacement** or **IG1598EW – EON Neodymium Control Module Replacement**.
            """.trimMargin()
}

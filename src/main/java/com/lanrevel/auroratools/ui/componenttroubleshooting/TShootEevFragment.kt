/*
 * Describes electronic expansion valve troubleshooting through three overrides of
 * TShootMarkdownFragment. These are a title, a Markdown body with headings and asset images, and a
 * ComponentTShootFlowInfo naming an EEV flow screen id and a label. The class holds only these
 * values; how they are shown comes from the base class.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.markdown.ComponentTShootFlowInfo
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootEevFragment : TShootMarkdownFragment() {
    override val componentTshootTitle = "Troubleshooting Electronic Expansion Valves (EEV's)"
    override val componentTShootFlowInfo = ComponentTShootFlowInfo(R.id.ts_flow_eev_connect_eev_to_eev_controller, "Verify EEV Signal thru Controls")

    /**
     * Written flush left without trimIndent, so the raw string reaches the renderer as it is. The
     * ### lines become section headings, and each image line points at a file under
     * android_asset/component_troubleshoot/img. Indenting these lines would turn them into
     * Markdown code blocks.
     */
    override val markdownText = """The EEV, in its simplest form is a modulating refrigerant valve that is driven by control firmware measure pressure and temperature of the suction line and modulating refrigerant flow to maintain superheat at the compressor. Therefore it is critical that the suction line pressure temperature measurement is accurate. The stepper motor drive power head is driven by a the stepper motor control on the PCB. The stepper motor commands the valve to move step by step The EEV has up to 478 steps from open to closed. The valve position in WF equipment is represented by a 0-100% with 0% closed and 100% fully open and usually is displayed near the Superheat (SH) temperature. Also the AID to can manually manipulate the EEV open or closed for troubleshooting capability. When complete the valve will revert back to Aurora control.  EEV’s do not have Superheat adjustments.

![Troubleshooting Electronic Expansion Valves Image 1](file:///android_asset/component_troubleshoot/img/img_eev_1.png?width=100)

### Temp Sensor Location and Mounting

The EEV temperature sensor should be mounted on a clean surface to ensure good metal to metal contact. The sensor should be mounted on a vertical surface when possible, between the 1:00 or 2:00 o’clock position and well insulated.  When mounted horizontally the temperature sensor should be located at 1 or 2 o’clock as shown in the diagram below.

![Troubleshooting Electronic Expansion Valves Image 2](file:///android_asset/component_troubleshoot/img/img_eev_2.png?width=100)

### EEV Failure Modes

The most common failure of an EEV is poor sensor input from the pressure transducer or suction temperature thermistor.

* Poor suction temperature sensor location – See below

* Bad temperature sensor – Troubleshoot using Temperature Sensor procedure

* Bad pressure transducer - Troubleshoot using Pressure Sensor procedure

The second most common failure is a burned out power head. The power head can be replaced without breaking into the refrigerant circuit and simply popping off the power head from the EEV and replaced.

Other problems can be contaminants or debris collecting in the orifice preventing proper movement of the pin.

### Installing a new EEV

Soldering a EEV in the field is usually the best technique to limit the temperature applied to the valve. Always direct the flame away from the valve body and use a damp cloth on the body to prevent overheating during the soldering operation.

EEV bulb should be located in the original position typically on a horizontal suction line at the 4 or 8 o’clock position.

The equalizer line should be installed with care to ensure excess solder doesn't "wick" up into the capillary and plug the equalizer line. An angled cut is usually employed so the capillary can be ‘bottomed out’ but remain fully open.

### EEV Troubleshooting Table

![EEV Troubleshooting Table](file:///android_asset/component_troubleshoot/img/img_eev_tshoot_table.png?width=100)"""
}

/*
 * Supplies the PSC fan motor check page to TShootMarkdownFragment as a title and a markdown body.
 * The body holds five numbered steps followed by an image. The page holds no state and no view
 * code. Like the DHW pump page, it leaves componentTShootFlowInfo to whatever the base class
 * defines.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootPSCFanMotorCheckFragment : TShootMarkdownFragment() {

    /**
     * Computed on each access, but it is a literal, so the title never varies.
     */
    override val componentTshootTitle: String
        get() = "PSC Fan Motor Check"
    /**
     * The closing quotes are indented less than the bar lines, and this does not matter.
     * trimMargin drops a blank last line whatever its indentation, and it only strips up to the
     * bar on the other lines. Each step sits on a single long line, so wrapping is left to the
     * view. The empty lines between the steps make the numbered list a loose one, so each item
     * renders as its own paragraph.
     */
    override val markdownText =
        """
        |Here is a procedure that can be used to troubleshoot a PSC motor that’s not operating:
        |
        |1. If the motor is not running, measure the voltage applied to it. It’s a best practice to measure the voltage directly at the motor leads and not at a location away from the motor. There may be a wiring break between your location and the motor that goes unnoticed. Normally, it should be within ±10 percent of the rated voltage as stated on the motor’s data plate. If there is no voltage applied to the motor or the voltage measures outside the ±10 percent tolerance, the problem is not within the motor but with the electrical circuit leading to the motor. If the correct voltage is applied, proceed to the next step.
        |
        |2. Disconnect the voltage applied to the system. Verify the voltage has been disconnected with a voltmeter and then spin the fan blade attached to the motor’s shaft. The fan blade should spin freely. If it doesn’t, the bearing within the motor may be tight. If the motor has lubrication ports, try lubricating the motor with an appropriate oil type recommended by the manufacturer. This may resolve the problem. If not, replace the motor. If the motor does not have lubrication ports, then replace it. If the fan blade spins freely, proceed to the next step.
        |
        |3. Disconnect all electrical wiring leading to the motor. With a standard ohmmeter, measure the resistance of the motor’s windings. There should be a measurable resistance across both the run and start windings. If it is a multiple-speed motor, measure each speed tap and verify there is a measurable resistance. If an infinite or zero resistance is measured on any of these measurements, the motor is electrically defective and needs to be replaced. If the windings are electrically OK, then proceed to the next step.
        |
        |4. Remove the run capacitor from the circuit and check its capacitance. It should be within ±6 percent of the rating stated on the body of the capacitor.  If an open or shorted capacitor is found, replace the capacitor and retest the motor. It should operate normally; if not, proceed to the next step.
        |
        |5. If the motor is electrically OK, the problem is most likely mechanical. The motor’s bearings will need to be checked for wear. Remove the motor from the system and check the shaft for a loose bearing. This is done by holding the shaft and observing the movement between the shaft and the bearing. A horizontal movement of approximately 1/8 inch is normally OK. There should be no vertical movement. If any vertical movement is noticed, the motor needs to be replaced.
        |
        |![PSC Fan Motor Check image](file:///android_asset/component_troubleshoot/img/img_psc_fan_motor_check.jpg?width=100)
    """.trimMargin()

}

/*
 * Supplies the TXV troubleshooting screen's title, Markdown body and flow entry by overriding
 * members that TShootMarkdownFragment declares, without view code of its own.
 * componentTShootFlowInfo pairs a navigation id with the label "Verify TXV Signal thru Controls".
 * That id is an Int, the same type that actionNavToTshootFlow in TShootTxvFragmentDirections takes
 * as tshootScreenResId.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.markdown.ComponentTShootFlowInfo
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * As a TShootMarkdownFragment subclass, this class only provides data: it declares no constructor,
 * no fields of its own and no lifecycle overrides.
 */
class TShootTxvFragment : TShootMarkdownFragment() {

    override val componentTshootTitle = "Troubleshooting TXVs"

    /**
     * R.id.ts_flow_txv_verify_water_and_airflow is resolved at compile time against the app's
     * generated R class. Renaming or deleting that id breaks this reference until it is updated
     * here.
     */
    override val componentTShootFlowInfo = ComponentTShootFlowInfo(
        R.id.ts_flow_txv_verify_water_and_airflow,
        "Verify TXV Signal thru Controls"
    )

    /**
     * After trimMargin the body keeps its Markdown structure: '* ' lines become bullets and
     * '**Figure 1**' becomes bold text. Figure 1 splits the numbered steps, so steps 4 and 5 are
     * written with their own numbers after it. Lines holding only spaces after the '|', such as
     * those around Figure 1, count as blank lines in Markdown, so they still separate the image
     * from the list. Degree signs, curly quotes and the en dash in 8° – 12° are stored as literal
     * characters, because a raw string does no escaping and this text contains no $ that would
     * start a template.
     */
    override val markdownText =
        """
            |The most common failure of a TXV is losing the selective charge in the bulb due to:
            |
            |* Crushed bulb from overtightening the bulb clamp
            |* Powerhead/capillary leak due to cracked capillaries at the power head joint from rough handling or vibration.
            |
            |Once this charge is lost, the pressure opposing the closing of the valve is also lost and the valve is completely closed causing high superheat and very little refrigerant flow. A plugged equalizer line can be difficult to diagnose. Usually this is a valve that is unresponsive to external bulb heat from the hand or hot water but doesn’t have extreme superheat. Excessive hunting can be due to extreme suction line length or an improperly sized valve. Other problems can be contaminants or debris collecting in the orifice or on the pin preventing proper movement of the pin. Some TXVs allow field adjustment of superheat. Upon removing the cap from the bottom of the valve the adjuster stem can be rotated clockwise or counterclockwise to achieve the desired superheat adjustment as shown in Figure 2, a 1/2 turn of the valve stem will equal approximately 1°F of superheat change. Allow 10 minutes between adjustments for the valve to ‘settle’ in. Always replace cap tightly to prevent loss of refrigerant.
            |
            |If a bad TXV is suspected, ensure that the system has a proper refrigerant charge. This may be accomplished by checking the system subcooling and superheat for that particular model and comparing to the operating parameters in the installation manual. When taking superheat measurements, the unit must be running at its highest compressor speed. As a rule of thumb, 8° – 12° of superheat is considered normal. If the measured superheat is somewhere in this range, regardless of what is happening in the system, the TXV is most likely working. Verify TXV operation with the following 5 steps.
            |
            |1. Verify proper system waterflow and airflow.
            |2. Check the sensing bulb, make sure it is properly connected to the suction line. If you can move the bulb, it is not securely fastened. Do not overtighten the bulb clamp so as to crush the bulb.
            |3. TXV bulb should be located in the original position, typically on a horizontal suction line at the 2 or 10 o’clock position. If the bulb must be mounted vertically then install the bulb so that the capillary tube is pointing upwards. See Figure 1 for mounting options.
            |            
            |**Figure 1**
            |![TXV Figure 1](file:///android_asset/component_troubleshoot/img/txv_1.jpg?width=90)
            |            
            |4. Ensure that the sensing bulb has been adequately insulated with no apparent gaps.
            |5. Check the equalizer line for cracks, restrictions, kinks, or signs of frost. A frosted equalizer line will require the replacement of the valve.
            |
            |If any adjustments were made after reviewing these 5 steps then re-check subcooling and superheat and compare to the operating parameters. If you still suspect a bad TXV, remove the TXV sensing bulb from the suction line and warm the bulb in your hand or in a cup of warm water. Warming the sensing bulb should open the TXV and with the system operating, the suction pressure should change. If the valve is unresponsive, replace the TXV. 
            |
            |**Figure 2**
            |![TXV Figure 2](file:///android_asset/component_troubleshoot/img/txv_2.jpg?width=90)
            """.trimMargin()
}

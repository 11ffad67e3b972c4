/*
 * Supplies the title and Markdown body of the two stage compressor modulation solenoid test screen
 * by overriding members that TShootMarkdownFragment declares, with no view code of its own. Like
 * the reversing valve screen, it does not override componentTShootFlowInfo, so that member stays
 * as the base class defines it.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootTwoStageCompressorModulationSolenoidFragment : TShootMarkdownFragment() {

    /**
     * This is a plain string rather than Markdown. It sits apart from the body text, and the body
     * does not repeat it as a heading.
     */
    override val componentTshootTitle = "Two Stage Compressor Modulation Solenoid Test"

    override val markdownText =
        """
            |A 24-volt DC solenoid valve inside the compressor provides the means to modulate the compressor and this solenoid is not field replaceable. When the solenoid valve is energized the compressor is in full-load and when de-energized the compressor is in part-load.  The compressor single-speed motor continues to run while the scroll modulates between the two capacity steps.
            |
            |A nominal 24-volt direct current coil activates the internal unloader solenoid in the ZPS*K5 two stage compressors. The input control circuit voltage must be 18 to 28 volts AC. The maximum solenoid VA is 5 for the ZPS*K5 compressor. The external solenoid electrical connection is made with a molded plug assembly.  This plug contains a full wave rectifier to supply direct current (DC) to the solenoid coil.
            |
            |The ZPS*K5 modulation solenoids are purchased from two different suppliers and have different resistance values (see Table 1). The different solenoid coils have the same functionality and will be used in compressor production at the same time. To determine which modulation solenoid is in the compressor, the resistance of the modulation circuit will have to be measured. 
            |
            |### Unloader Test Procedure with Standard 24 Volt Wiring
            |
            |If it is suspected that the unloader is not working, the following methods may be used to verify operation.
            |
            |1. Operate the system and measure compressor amperage. The system can be switched from part load to full load by initiating a Y1 and Y2 call (on and off at ten second intervals). An increase in compressor amperage should be observed when switching from part-load (Y1) to full-load (Y2) and a reduction in compressor amperage should be observed when changing from full-load to part load. The percent change in current depends on the operating conditions and voltage but part load is generally 65% - 80% of full load amperage.
            |2. Shut off power and remove the control circuit molded plug from the compressor and measure the unloader solenoid coil resistance. The solenoid coil should have continuity and not be grounded or have infinite resistance. If the coil resistance is infinite, zero, or grounded, the compressor must be replaced. See Table 1 for modulation solenoid resistance values.
            |3. Check the molded plug.
            |    * Resistance check: Measure the resistance from the end of one molded plug lead to either of the two female connectors in the plug. One of the connectors should read close to zero ohms while the other should read infinity. Repeat with other wire. The same female connector as before should read zero while the other connector again reads infinity. Reverse polarity on the ohmmeter leads and repeat. The female connector that read infinity previously should now read close to zero ohms. Replace plug if either of these test methods doesn’t show the desired results.
            |    * Voltage check: If in the previous checks a change in compressor current was not detected between Y1 and Y2 operation then remove the molded plug from the compressor solenoid. With a Y2 input and using a digital multi-meter set for DC voltage, measure the voltage at the molded plug terminals. The measured DC voltage at the connectors in the plug should be around 15 to 27 VDC.  If measured DC voltage is not 15 – 27 VDC then verify the R and C voltage on the ABC board is 18 – 28 VAC.
            |
            |![Solenoid Resistance Table](file:///android_asset/component_troubleshoot/img/two_stage_compressor_modulation_solenoid_test_resistance_table.png?width=100)
            """.trimMargin()
}

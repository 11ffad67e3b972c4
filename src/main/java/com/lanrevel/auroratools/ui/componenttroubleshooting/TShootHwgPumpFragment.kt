/*
 * Supplies the DHW pump check page to TShootMarkdownFragment as two overridden values, a title and
 * a markdown body, and has no view code of its own. Unlike the fixed speed pump page, it does not
 * override componentTShootFlowInfo, so whatever the base class defines for that property applies
 * here. Both values are constants, so the page reads the same on every visit and holds no state
 * between them.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootHwgPumpFragment: TShootMarkdownFragment() {
    /**
     * A getter rather than a stored value, so it runs on each access. It returns a literal, so the
     * result never changes.
     */
    override val componentTshootTitle: String
        get() = "Checking Operation of DHW Pump"
    /**
     * trimMargin turns each line of the form spaces, bar, text into just the text and removes the
     * empty first and last lines, so the body starts at the bold note. The bare bar lines become
     * empty lines, which markdown needs to end a paragraph. For example, without the empty line
     * between the first note and the next sentence, the two would join into one paragraph. The ###
     * headings start the two compressor sections, the numbered lines form one ordered list, and
     * the image line points at a PNG under the app's asset path with a width query attached.
     */
    override val markdownText =
        """
        |**Note:** Under certain conditions, LanreVel units operate with very low discharge temperatures, producing little or no water heating capability. This situation occurs when the unit is operating in cooling mode with cold entering source water (loop or well). Allowing the DHW pump to operate during these conditions actually removes heat from the hot water circulating through the unit.
        |
        |To overcome this, LanreVel unit microprocessors have been programmed to disengage the desuperheater pump during such conditions.  LED1 (red LED) will flash code 15 when the DHW limit is reached and when conditions are not favorable for water heating. Error code 15 will also be displayed on the AID Tool in the fault screen. This flash code is a noncritical alert and does not necessarily indicate a problem.
        |
        |### Fixed Speed and Two Stage Compressors
        |* During part load compressor operation, the pump operates only if the DHW temperature entering the unit is less than the liquid line temperature plus 35º F.
        |* During full load compressor operation, the pump operates only if the DHW temperature is less than the liquid line temperature plus 60º F.
        |* Allow 20-30 min run time for discharge temperatures to rise, unit may have to cycle before DHW pump is allowed to run.
        |
        |### Variable Speed Compressors
        |The DHW relay (K6) on the AXB board will be energized immediately when the actual compressor speed level is greater than 0, and will remain on for a two minute sampling period. If the hot water temperature at the end of the sampling period is below the hot water temperature set point and the discharge line temperature is 5 degrees greater than the hot water temperature, the hot water pump (K6) will remain on. The hot water pump output (K6) will be de-energized when the actual compressor speed level is equal to 0, if the hot water temperature rises above the hot water temperature set point or if the discharge line temperature is less than 5 degrees above the hot water temperature for more than fifteen (15) seconds. If the hot water pump (K6) output is de-energized due to the set point being satisfied or the discharge temperature moving to within 5 degrees of the hot water temperature, the output will remain off for a minimum of fifteen (15) minutes. At the end of the fifteen (15) minutes, if the actual compressor speed level is still greater than 0, the hot water output will be enabled for a 30 second sampling period. If at the end of the 30 second sampling period the hot water temperature is below the hot water temperature set point and the discharge line temperature is 5 degrees greater than the hot water temperature, the hot water pump will remain ON. If the actual compressor speed level changes to 0 the hot water pump output (K6) will be immediately de-energized.
        |
        |1. Verify that the DHW switch located in the electrical corner post is “ON”.
        |2. Verify with the AID Tool in AXB Setup screen that DHW is enabled and DHW set point is selected.
        |3. Verify wiring to DHW pump is correct.
        |4. Using the AID Tool give the unit a “Y1” input or go to VS manual operation and start compressor, when unit starts this should energize the DHW pump for a minimum of a two minute sampling period.  Turn the venting (burping) screw in the center of the pump two (2) turns open (water will drip out), wait until all air is purged from the pump, then tighten the plug.     
        |5. If DHW pump does not energize, measure voltage on AXB board K6 relay between N.O. and Common. Measuring 0 VAC means relay is closed and pump should be running, if it isn’t replace pump.
        |6. If voltage is measured on AXB board K6 relay between N.O. and Common then either there is no demand for the pump to operate or defective board.
        |
        |Using a preheat tank, as shown in the figure below maximizes desuperheater capabilities.
        |
        |Note: Check for, and remove, check valve from cold water inlet dip tube if installed.
        |
        |![Desuperheater installation using preheat tank](file:///android_asset/component_troubleshoot/img/hwg_pump_installation.png?width=100)
        """.trimMargin()
}

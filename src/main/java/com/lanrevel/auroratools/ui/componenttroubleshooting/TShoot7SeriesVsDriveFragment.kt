/*
 * Gives TShootMarkdownFragment the title and markdown body of the 7 Series VS drive
 * troubleshooting page. Both are fixed strings, built once for each fragment instance.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * Text-only screen rendered by the base class; it supplies no flow info of its own.
 */
class TShoot7SeriesVsDriveFragment : TShootMarkdownFragment() {

    /**
     * Overrides the base class's title property with a fixed string.
     */
    override val componentTshootTitle = "Troubleshooting the 7 Series VS Drive"

    /**
     * trimMargin drops the first and last blank lines and everything up to and including each
     * line's '|'. For example, the line holding '|### Verifying the Drive' becomes '### Verifying
     * the Drive' at column 0, where markdown reads it as a heading. The bare '|' lines become the
     * empty lines that separate the paragraphs and the numbered list.
     */
    override val markdownText =
        """
            |The 7 Series variable speed compressor is powered by an inverter drive. The ABC board sends the speed command to the drive over the communication harness, and the drive converts the line voltage into the variable frequency supply of the compressor.
            |
            |**Caution:** The drive holds a high DC voltage after the power is removed. Wait at least five minutes after disconnecting the power before touching the drive terminals.
            |
            |### Verifying the Drive
            |
            |1. Verify line voltage at the drive input terminals. It should be within ±10 percent of the nameplate voltage.
            |2. In the AID Tool "Config Aurora System" screen, verify that the drive (AOC/MOC) is added and shows "Connected". If it shows "Communications Lost", check the communication harness between the ABC board and the drive.
            |3. Check the drive status LED. A flashing fault code indicates the drive has detected a fault; check the fault in the AID Tool fault history.
            |4. With the AID Tool go to "VS Manual Operation" under "Diagnostics" and run the compressor at speed 6. The drive should ramp the compressor up to the commanded speed.
            |5. If the drive receives the command but the compressor does not run, turn the power OFF and measure the compressor winding resistance phase to phase (U-V, V-W, U-W) at the compressor terminals. The three readings should be the same. An open, shorted or grounded winding requires compressor replacement.
            |6. If the windings are good and the drive has line voltage and communication but does not run the compressor, replace the drive.
            """.trimMargin()
}

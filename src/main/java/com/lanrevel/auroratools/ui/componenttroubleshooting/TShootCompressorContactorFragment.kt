/*
 * Supplies the title and Markdown step list for the compressor contactor check by overriding two
 * members of TShootMarkdownFragment; it adds no other behaviour.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootCompressorContactorFragment: TShootMarkdownFragment() {
    override val componentTshootTitle = "Troubleshooting Compressor Contactor"
    /**
     * trimIndent drops the leading blank line and removes the indentation shared by all non-blank
     * lines. The steps therefore start flush left, while the sub-item keeps four extra spaces and
     * nests under step 4.
     */
    override val markdownText = """
            1. Remove the plug on P1 to disconnect the thermostat from the main logic board.
            2. In the AID tool go to Thermostat Inputs and turn on “Y1” or on the P1 connection, place a jumper between R and Y1 terminals, as shown below.
            3. Put the board in Test mode by holding SW1 for 2-5 seconds, the green LED will begin a slow flash.
            4. Connect your voltmeter leads to “CC” and “C”, as shown below.
                1. After a delay of 1 minute, a reading of 18 - 30 VAC should be found across the terminals shown.
            5. If you have a signal and the contactor is not pulled in, check voltage across the contactor coil.
            6. If you measure voltage across the contactor coil, replace the contactor.
            7. If there is no voltage across the contactor coil, verify the safety circuit is closed (no faults) and all wiring between the board and contactor are satisfactory.
            8. If you have no voltage between CC and C and the fault LED is not flashing, then replace the board.
                        
            ![Checking Signal to Compressor Contactor](file:///android_asset/component_troubleshoot/img/compressor_contactor.png?width=100)""".trimIndent()
}

/*
 * Gives the electric heat check its title and a numbered Markdown procedure with three captioned
 * figures, as overrides of TShootMarkdownFragment. It does not override componentTShootFlowInfo,
 * so it keeps whatever the base class provides for that member.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

class TShootElectricHeatFragment : TShootMarkdownFragment() {
    override val componentTshootTitle = "Troubleshooting Electric Heat"

    /**
     * trimIndent strips the shared twelve-space indent and the leading blank line, which leaves
     * items, captions and images flush left. Each flush-left caption paragraph ends the ordered
     * list before it, so steps 4, 5 and 6 each open a new list. Under CommonMark a list starts at
     * its first written number, which keeps the numbering at 4, 5 and 6 rather than restarting at
     * 1. Steps 6 to 9 follow each other directly and stay in one list.
     */
    override val markdownText = """
            1. Verify that the Auxiliary Heat Kit has power connected and turned ON. Also, verify the circuit breakers are in the ON position with Auxiliary Heat kits that have breakers.
            2. With the AID tool go to the “Thermostat Inputs” Menu under “Diagnostics” and over-ride the “W” input to ON.
            3. If an AID Tool is not available remove the P1 connector to disconnect the thermostat from the ABC board. Place a jumper between the “R” and “W” terminals as shown in Figure 1. The blower will start on high speed and after 20 seconds the first stage of resistance heat is energized. Continuing demand will engage the second stage after 2 minutes.

            **Figure 1 Jumpering to check Electric Heat signals**

            ![img](file:///android_asset/component_troubleshoot/img/electric_heat_jumpering.png?width=100)

            4. Locate the Auxiliary heat Board. The board is located on the auxiliary heat unit on vertical units, and in a control box in the blower compartment on horizontal units. Set your voltmeter to read DC volts and use it to check for each stage. Make sure the Molex connector is inserted correctly into the P2 connector on the auxiliary heat board (see Figure 2). A DC signal of 16-24 volts should be measured between “C” and “1” for first stage, and “C” and “2” for second stage. If voltage is present, the ABC board is providing the signal to the Auxiliary Heat Board.

            **Figure 2 Molex connector plugged into P2**

            ![img](file:///android_asset/component_troubleshoot/img/electric_heat_molex_connector.png?width=100)

            5. If no voltage is present at the Auxiliary Heat Board remove the P3 connector from the ABC board and measure the DC voltage between “C” and “EH1” and “C” and “EH2” (see Figure 3). If 16-24 volts are present, then the ABC board is okay and replace the wire harness between the ABC and Auxiliary Heat Board.

            **Figure 3 Measuring voltage across C and EH1**

            ![img](file:///android_asset/component_troubleshoot/img/electric_heat_measuring_voltage.png?width=100)

            6. If no voltage is present at the EH1 or EH2 outputs on the ABC board, replace the ABC board.
            7. If voltage is present at the P1 connector on the Auxiliary Heat Board, verify that the orange jumper wires are connected to the screw terminals on the P1 connector on the Auxiliary Heat Board. A jumper wire should connect terminals 1 to 3 and terminals 2 to 4. If wires are not present or wired differently the relays on the Auxiliary Heat Board will not close.
            8. Next measure the voltage across each of the relays on the Auxiliary Heat Board. If the relays are closed, 0 volts should be measured. If voltage is measured the relays are open. Verify voltage to the relays are at least 16 VDC. If voltage is okay, replace board.
            9. If board relays are operating and heating elements are not coming on, turn power OFF and verify the Auxiliary Heater Kit wiring is correct, check heating elements and thermo overload switches for continuity. Replace components if needed.""".trimIndent()
}

/*
 * Supplies TShootMarkdownFragment with the compressor troubleshooting page: a fixed title,
 * markdown text, and a ComponentTShootFlowInfo that pairs a resource id with a label. Unlike the
 * VS drive page, it overrides the flow info, so this page carries a link target of its own.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.markdown.ComponentTShootFlowInfo
import com.lanrevel.auroratools.fragments.markdown.TShootMarkdownFragment

/**
 * Links into the compressor will not start flow through the componentTShootFlowInfo override.
 */
class TShootCompressorFragment : TShootMarkdownFragment() {

    override val componentTshootTitle = "Troubleshooting Compressors"

    /**
     * Built once for each fragment instance. Changing the id here changes the flow step this page
     * points at, and the id must exist in the app's resources for the reference to compile.
     */
    override val componentTShootFlowInfo = ComponentTShootFlowInfo(
        R.id.ts_flow_comp_will_not_start_begin,
        "Verify Compressor Signal thru Controls"
    )

    /**
     * Uses the same trimMargin layout as the VS drive page. Each line keeps only what follows its
     * '|', so the '### ' headings and '* ' bullet lines start at column 0. The bare '|' lines
     * become the blank lines that markdown needs before a heading or list.
     */
    override val markdownText =
        """
            |Before condemning a compressor, verify that the controls are calling for it and that it has the correct supply voltage. Many compressors that "will not start" have a control, contactor, capacitor or wiring problem instead.
            |
            |### Checking the Compressor Windings
            |
            |1. Turn the power OFF and verify with a voltmeter that the voltage has been disconnected.
            |2. Remove the wires from the compressor terminals C (common), S (start) and R (run).
            |3. Measure the resistance between C and R, C and S, and R and S. The reading between R and S should equal the sum of C to R and C to S.
            |4. An infinite reading on any pair means an open winding. A reading of zero means a shorted winding. In either case the compressor must be replaced.
            |5. Measure from each terminal to the compressor shell (ground). Any reading other than infinity means the winding is grounded and the compressor must be replaced.
            |
            |### Internal Overload
            |
            |If the windings read open right after the compressor has been running, the internal overload may be open. Allow the compressor to cool for at least an hour and measure again before replacing it.
            |
            |### Other Items to Check
            |
            |* Supply voltage at the contactor load side (T1 and T2) while the compressor tries to start. It should be within ±10 percent of the nameplate voltage.
            |* The run capacitor, under load (see Capacitor Check).
            |* The compressor contactor (see Compressor Contactor).
            |* Locked rotor amps: a compressor that draws locked rotor amps and trips on its overload may be mechanically locked. A hard start kit can be tried before replacement.
            """.trimMargin()
}

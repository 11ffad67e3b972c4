/*
 * Shows the under-load capacitor test as two Markdown passages, each rendered into its own
 * TextView of the fragment_tshoot_capacitors layout. The text is fixed in the class, and the
 * shared Markwon instance comes from the application. Rendering happens in onViewCreated, after
 * onCreateView has inflated the layout that holds both views.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import io.noties.markwon.Markwon

class TShootCapacitorCheckFragment : BaseFragment() {
    /**
     * Read from the application when the fragment object is constructed, so this screen renders
     * with the same Markwon setup as any other user of markwonDefault.
     */
    private val markwon: Markwon = AuroraToolsApplication.markwonDefault
    /**
     * The step 5 formula works like this: 5 A on the start wire × 2,652 ÷ 370 V across the
     * capacitor ≈ 35.8 µF. The raw string isn't trimmed, so its lines stay flush left; indenting
     * them four spaces would make Markdown show them as code.
     */
    private val markdownText1 = """### A Practical Method for Measuring a Capacitor Under Load

When testing a run capacitor, many techs pull the leads off and use the capacitance setting on their meter to test the capacitor. However, this is testing the capacitor at rest and not under a load. Testing the capacitor UNDER LOAD (while running) is a better way to confirm that the capacitor is doing its job and is also more accurate than taking the reading with the unit off and the capacitor removed with less effort. 

1. Visually inspect capacitor for bulging or potential damage.

2. Read your Capacitor Volt (EMF) and Amp (Current) readings like usual and note your readings.

3. Measure the amperage of just the start wire (typically the blue wire connecting to the start winding), this will be the wire between your capacitor and the compressor. In the case of non-LanreVel 4 wire motors it will might be the brown wire NOT the brown with white stripe. Note your amperage reading on this wire.

4. Measure the voltage between the two capacitor terminals. For a dual capacitor, the compressor would be between HERM and C, and the fan motor would be between FAN and C. Note the voltage readings.

5. Now take the amp reading you took on the start wire (wire from the capacitor) and multiply by 2,652 then divide that total by the capacitor volts you measured.  The simple formula is: **Start Winding Amps x 2,652  ÷  Capacitor Voltage = Capacitance in Microfarads**. The calculator below will perform this calculation for you."""
    /**
     * Second half of the text, rendered into its own TextView. Under the ±6% rule in step 6, a 35
     * µF nameplate allows readings from 32.9 to 37.1 µF.
     */
    private val markdownText2 =
        """6. Read the nameplate capacitance in MFD on the capacitors and compare to your actual readings. Most capacitors allow for a +/- 6% tolerance, if outside of that range then replacement of the capacitor may be recommended. 

7. Keep in mind that there is the potential that the capacitor installed may not be the CORRECT capacitor. The motor or compressor may have been replaced or someone may have put in the wrong size. When in doubt refer to the data plate or manufacturer specs on the specific motor or compressor.

At first doing it this way may take a few minutes longer but in the long run you will go quicker, have fewer mistakes (forgetting to put the terminals back), have a better understanding of how the equipment is operating and get a more accurate reading. **Once you replace a capacitor always recheck your readings to ensure the new capacitor reads correctly under load.**

It is also a good practice to check capacitors you have removed with your capacitance setting on your meter as a reference point.

![Capacitor check image](file:///android_asset/component_troubleshoot/img/img_capacitor_check.jpg?width=100)
"""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tshoot_capacitors, container, false)
    }

    /**
     * Both ids must exist in fragment_tshoot_capacitors, since each is looked up in the view that
     * onCreateView returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        markwon.setMarkdown(requireView().findViewById<TextView>(R.id.tshootCapacitorsMarkdown1), markdownText1)
        markwon.setMarkdown(requireView().findViewById<TextView>(R.id.tshootCapacitorsMarkdown2), markdownText2)
    }
}

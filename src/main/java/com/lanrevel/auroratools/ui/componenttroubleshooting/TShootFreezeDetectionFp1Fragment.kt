/*
 * Shows the freeze detection troubleshooting steps as rendered markdown in a layout of its own,
 * instead of through the shared markdown fragment. The text is fixed when the fragment is
 * constructed. onCreateView inflates the layout first. Only then, in onViewCreated, is the text
 * rendered into a view found by id, because before inflation there is no view to search.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

class TShootFreezeDetectionFp1Fragment : BaseFragment() {
    /**
     * Read from the application once, when this fragment is constructed. Every render in this
     * fragment uses that same instance.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    /**
     * After trimMargin, the four spaces before each nested asterisk remain, so those bullets nest
     * under the numbered step above them. Lines that keep trailing spaces after the bar still
     * count as blank in markdown, so they still split the sections and paragraphs.
     */
    private val markdownText =
        """
            |Water flow lockout is triggered by the freeze detection thermistor. The thermistor is located on the liquid line near the water inlet of the coax heat exchanger, its purpose it to prevent the coax from freezing up and causing possible damage to the refrigeration system. The most common cause of a water flow fault is not enough water flow through the coax or the water is too cold.
            |            
            |### Checking Freeze Detection Thermistor
            |            
            |1. Disconnect loop pumps so they will not run.
            |2. Place a thermocouple on the refrigerant line next to the freeze detection thermistor.
            |3. Remove the plug on P1 to disconnect the thermostat from the main logic board.
            |4. In the AID tool go to thermostat inputs and turn on 'Y1' or place a jumper on R and Y1/Y2 on P1 (Y2 for dual capacity).
            |    * As the unit runs in second stage heating with the loop pump(s) not working, the lack of waterflow will quickly bring down the temperature of the refrigerant line where the freeze detection thermistor is located.
            |5. Switch to current fault status (SW2 #1 OFF).
            |6. Watch the thermocouple temperature and record when the water flow light comes on.
            |    * For a well system (SW2 DIP switch #2 On), the temperature should be +/- 2° F of 30° F. For a closed loop system (SW2 DIP switch #2 Off), the temperature should be +/- 2° F of 15° F.
            |7. If the thermistor is found to be out of calibration, replace the thermistor.
            |    * The DHW thermistor is the same thermistor as the freeze detection thermistor, and can be used as a temporary replacement for the freeze detection thermistor. When using the DHW thermistor as a replacement for the freeze detection thermistor, turn off the DHW pump by placing the DHW switch off.
            |8. The DHW light will turn on indicating that the DHW pump is disabled.
            |            
            |Other items to check when troubleshooting a water flow lockout are superheat and antifreeze composition. High superheat in heating will lower the refrigerant line temperature where the freeze detection thermistor is located, check the charge and the TXV.
            |            
            |**Closed loop systems are rated at 3 GPM/ton. If a closed loop system is running at less than 3 GPM/ton, the temperature difference between the refrigerant line and the actual leaving water temperature will be greater and could lead to possible water flow lockouts.**
            |            
            |**Open loop systems with water temps < 50 degrees require 2 GPM/ton.**
            """.trimMargin()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container only supplies layout parameters here.
        return inflater.inflate(R.layout.fragment_tshoot_freeze_detection, container, false)
    }

    /**
     * Here requireView() returns the view inflated in onCreateView, the same object as the view
     * parameter. The layout must contain tshootFreezeDetectionMarkdown, because findViewById
     * returns null when the id is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        markwon.setMarkdown(
            requireView().findViewById(R.id.tshootFreezeDetectionMarkdown),
            markdownText
        )
    }
}

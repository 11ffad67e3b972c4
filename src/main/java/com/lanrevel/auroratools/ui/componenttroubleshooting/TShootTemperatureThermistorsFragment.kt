/*
 * Shows the thermistor troubleshooting text on a screen built from its own layout rather than from
 * TShootMarkdownFragment. onCreateView inflates fragment_tshoot_temp_thermistors, and
 * onViewCreated then renders markdownText into that layout's TextView through the Markwon instance
 * held by AuroraToolsApplication.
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

class TShootTemperatureThermistorsFragment : BaseFragment() {

    /**
     * This is read once, when the fragment object is constructed, so markwonDefault must already
     * be set by then.
     */
    private val markwon: Markwon = AuroraToolsApplication.markwonDefault

    private val markdownText =
        """
            |Thermistors are devices that vary resistance based upon the temperature sensed. The following Curve represents the Resistance Temperature curve for nearly all WF 10k Ohm negative thermal coefficient (NTC) thermistors. If the Aurora AID tool reading -999 that means the sensor or the wire harness is OPEN and needs replaced. If the Aurora AID tool reading +999 that means the sensor or the wire harness is shorted and needs replaced.
            |
            |### Verifying Thermistor Reading
            |
            |To read thermistor Ohms, place digital multimeter probes on each wire lead of the thermistor taking care not to touch probes to prevent erroneous readings.
            """.trimMargin()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tshoot_temp_thermistors, container, false )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs after onCreateView has returned the view, so a TextView with id
        // tshootTempThermistorMarkdown must exist in that layout.
        markwon.setMarkdown(view.findViewById<TextView>(R.id.tshootTempThermistorMarkdown), markdownText)
    }
}

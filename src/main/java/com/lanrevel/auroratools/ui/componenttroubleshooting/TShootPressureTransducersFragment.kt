/*
 * Shows the pressure transducer troubleshooting page in a layout of its own. It has one markdown
 * block, rendered with the application's Markwon instance, and three product photos loaded from
 * app assets with Coil. onCreateView inflates the layout, and onViewCreated then fills it. The
 * text is rendered at once, while the three image requests are only enqueued and complete later,
 * independently of each other and in no fixed order.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import coil.imageLoader
import coil.request.ImageRequest

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

class TShootPressureTransducersFragment : BaseFragment() {
    /**
     * Taken from the application once, at construction, and used for the single markdown render
     * below.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    /**
     * Rendered into tshootPressureTransducersMarkdown1. After trimMargin, the empty lines keep the
     * heading, the two bold transducer lines and the paragraphs as separate blocks.
     */
    private val markdownText1 =
        """
            |Pressure transducers are devices that vary a DC Voltage reading based upon the refrigerant pressure sensed.  Different pressure transducers are used for suction and discharge as well as different brands each with a slightly different scaling (pressure versus DCV scale).  If the Aurora AID Tool is reading -999 that means that the sensor or the wire harness is OPEN and needs replaced.  If the Aurora AID Tool is reading +999 that means that the sensor or the wire harness is SHORTED and needs replaced.  The following tables represents the properly operating pressure versus VDC measurements.
            |
            |### Verifying Pressure Transducer Reading
            |
            |To read the pressure transducer on all products but the 7 Series, place digital multimeter probes on Pin 3 (common-black) and Pin 2 (signal-white) of Sanhua and Saginomiya transducers connector to read VDC taking care not to touch probes to prevent erroneous readings.  To read the pressure transducer on the 7 Series, place digital multimeter probes on Pin 1 (common-blue) and Pin 2 (signal-brown) of Danfoss transducers connector to read VDC taking care not to touch the probes to prevent erroneous readings.  Compare the VDC reading using the calculator below.
            |
            |**Danfoss Transducer:** Used on 7 Series, DC voltage range of 0.5 – 4.5 VDC
            |
            |**Sanhua and Saginomiya Transducer:** Used on all other products, DC voltage range of 0.5 – 4.5 VDC
            """.trimMargin()

    private val markdownText2 =
        """
        |**Figure 1: Danfoss**
        |
        |![Troubleshooting Pressure Transducers Image 1](file:///android_asset/component_troubleshoot/img/img_pressure_transducers_danfoss.jpg?width=30)
        |
        |**Figure 2: Saginomiya**
        |
        |![Troubleshooting Pressure Transducers Image 2](file:///android_asset/component_troubleshoot/img/img_pressure_transducers_saginomiya.jpg?width=30)
        """.trimMargin()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_tshoot_pressure_transducers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must hold this id, because findViewById returns null when it is missing.
        markwon.setMarkdown(
            requireView().findViewById(R.id.tshootPressureTransducersMarkdown1),
            markdownText1
        )
        // Finds the ImageView, builds a request for one asset PNG with that view as its target,
        // and enqueues it on the context's ImageLoader. enqueue returns at once and the image is
        // set on the view when loading finishes, so the text can appear before the photos.
        val imgView1 = requireView().findViewById<ImageView>(R.id.tshootPressureTransducersDanfossImage)
        imgView1.context.imageLoader.enqueue(
            ImageRequest.Builder(imgView1.context)
                .data("file:///android_asset/component_troubleshoot/img/img_pressure_transducers_danfoss.png")
                .target(imgView1)
                .build()
        )
        // Same pattern for the Saginomiya photo. Its request does not wait for the first one, so
        // either may finish first.
        val imgView2 = requireView().findViewById<ImageView>(R.id.tshootPressureTransducersSaginomiyaImage)
        imgView2.context.imageLoader.enqueue(
            ImageRequest.Builder(imgView2.context)
                .data("file:///android_asset/component_troubleshoot/img/img_pressure_transducers_saginomiya.png")
                .target(imgView2)
                .build()
        )

        // Same pattern for the Sanhua photo. This id must also exist in the layout, since
        // findViewById returns null when it does not.
        val imgView3 = requireView().findViewById<ImageView>(R.id.tshootPressureTransducersSanhuaImage)
        imgView3.context.imageLoader.enqueue(
            ImageRequest.Builder(imgView3.context)
                .data("file:///android_asset/component_troubleshoot/img/img_pressure_transducers_sanhua.png")
                .target(imgView3)
                .build()
        )
    }
}

/*
 * Shows one thermostat page: its title and two zoomable images loaded from app assets. All three
 * values come from arguments that TStatWiringAdapter writes under the companion keys. Nothing is
 * filled in unless all three keys are present, and a key whose value is null skips only that part.
 */
package com.lanrevel.auroratools.ui.tstatwiring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lanrevel.auroratools.R

class TStatWiringItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tstat_wiring_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments are missing, or any one key is absent, the inflated layout is left as
        // is rather than failing.
        arguments?.let { args ->
            args.takeIf { it.containsKey(T_STAT_NAME) && it.containsKey(BACK_PLATE_IMAGE_PATH) && it.containsKey(WIRING_DIAGRAM_IMAGE_PATH) }?.let {
                val title = requireView().findViewById<TextView>(R.id.tStatWiringItemTitle)
                title.text = it.getString(T_STAT_NAME)
                // getString can still return null when the key exists. In that case this image is
                // simply not set.
                it.getString(BACK_PLATE_IMAGE_PATH)?.let { backPlateImage ->
                    requireView().findViewById<SubsamplingScaleImageView>(R.id.tStatWiringItemBackplateImage).setImage(ImageSource.asset(backPlateImage))
                }
                it.getString(WIRING_DIAGRAM_IMAGE_PATH)?.let { wiringDiagramImagePath ->
                    requireView().findViewById<SubsamplingScaleImageView>(R.id.tStatWiringItemWiringDiagramImage).setImage(ImageSource.asset(wiringDiagramImagePath))
                }
            }
        }

    }

    /**
     * Keys shared with TStatWiringAdapter. The adapter and this fragment must use these same
     * constants.
     */
    companion object {
        const val T_STAT_NAME = "T_STAT_NAME"
        const val BACK_PLATE_IMAGE_PATH = "BACK_PLATE_IMAGE_PATH"
        const val WIRING_DIAGRAM_IMAGE_PATH = "WIRING_DIAGRAM_IMAGE_PATH"
    }
}

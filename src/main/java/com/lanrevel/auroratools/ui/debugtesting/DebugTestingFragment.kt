/*
 * Shows a debug screen where a button opens the troubleshooting flow at its configuration screen,
 * and below it Coil loads two pictures from the app's bundled assets into added ImageViews.
 * onCreateView inflates the layout first, and onViewCreated then wires the button and appends the
 * images, so every lookup there depends on that layout already existing.
 */
package com.lanrevel.auroratools.ui.debugtesting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import coil.imageLoader
import coil.request.ImageRequest

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

class DebugTestingFragment : BaseFragment() {

    private val viewModel: DebugTestingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_debug_testing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once onViewCreated runs, getView() already returns the layout from onCreateView, so the
        // !! here does not throw.
        this.view!!.findViewById<Button>(R.id.debugTestingButton).setOnClickListener {
            // This passes ts_flow_config_aurora as tshootScreenResId.
            findNavController().navigate(
                MainAuroraNavigationDirections.actionNavToTshootFlow(R.id.ts_flow_config_aurora)
            )
        }

        val dynamicImageView = ImageView(context).apply {
            // enqueue returns at once; Coil loads the file in the background and sets it on this
            // ImageView when it is ready, so the view can be added before the picture arrives.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(
                        "file:///android_asset/component_troubleshoot/" +
                                "img/img_pressure_transducers_danfoss.jpg"
                    )
                    .target(this)
                    .build()
            )
        }

        val dynamicImageView2 = ImageView(context).apply {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(
                        "file:///android_asset/component_troubleshoot/" +
                                "img/img_pressure_transducers_saginomiya.jpg"
                    )
                    .target(this)
                    .build()
            )
        }
        // The first view added comes before the second inside debugTestLinearLayout.
        this.view!!.findViewById<LinearLayout>(R.id.debugTestLinearLayout)
            .addView(dynamicImageView)

        this.view!!.findViewById<LinearLayout>(R.id.debugTestLinearLayout)
            .addView(dynamicImageView2)
    }
}

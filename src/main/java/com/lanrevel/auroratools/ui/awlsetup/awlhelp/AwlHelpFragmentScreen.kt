/*
 * Shows one help page built from fragment arguments. newInstance packs an optional title,
 * description and drawable id into a Bundle, and onViewCreated reads them back to fill the title,
 * the description and the zoomable image. Pausing resets the image zoom.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlhelp

import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.davemorrissey.labs.subscaleview.ImageSource
import com.lanrevel.auroratools.R

import kotlinx.android.synthetic.main.fragment_awl_help_screen.view.*

class AwlHelpFragmentScreen : Fragment(R.layout.fragment_awl_help_screen) {

    companion object {

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_DRAWABLE = "KEY_DRAWABLE"

        fun newInstance(
            title: String? = null,
            description: String? = null,
            @DrawableRes drawableResId: Int? = null
        ): Fragment = AwlHelpFragmentScreen().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_DESCRIPTION, description)
                // A Bundle int cannot hold null, so -1 stands for "no image", and onViewCreated
                // skips setImage when it reads -1.
                putInt(KEY_DRAWABLE, drawableResId ?: -1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            requireView().awlHelpTitle.apply {
                // With a default, getString yields "" both when no title was stored and when null
                // was stored. Either way the title view is hidden.
                val value = getString(KEY_TITLE, "")
                isVisible = value.isNotBlank()
                text = value
            }

            requireView().awlHelpDescription.text = getString(KEY_DESCRIPTION, "")

            val resId = getInt(KEY_DRAWABLE, -1)
            if (resId != -1) {
                requireView().awlHelpImage.setImage(ImageSource.resource(resId))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

        // Restores the default scale and centre, so a page swiped away and back shows the whole
        // image again.
        requireView().awlHelpImage.resetScaleAndCenter()
    }
}

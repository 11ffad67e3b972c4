package com.lanrevel.auroratools.epoxymodels

import android.widget.Button
import android.widget.ProgressBar
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * Views of the action button row: the button and the progress bar shown in its place.
 */
class ActionButtonHolder : KotlinEpoxyHolder() {
    val actionButton by bind<Button>(R.id.genericActionButton)
    val actionButtonProgressBar by bind<ProgressBar>(R.id.genericActionButtonProgressBar)
}

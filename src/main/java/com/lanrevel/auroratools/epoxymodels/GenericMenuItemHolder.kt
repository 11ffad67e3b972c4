/*
 * View holder for the menu row. It exposes the container layout and the title text, each looked up
 * by its view id through bind.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class GenericMenuItemHolder : KotlinEpoxyHolder() {
    val containerView: ConstraintLayout by bind(R.id.rvItemGenericMenuItemConstraintLayout)
    val titleView: TextView by bind(R.id.rvItemGenericMenuTextTitle)
}

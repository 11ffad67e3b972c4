/*
 * View holder for a parent checklist row. It exposes the root layout, title, progress text and
 * status icon views that ParentChecklistItemEpoxyHolder fills in and attaches its click listener
 * to.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class ParentChecklistItemHolder: KotlinEpoxyHolder() {
    val constraintLayout by bind<ConstraintLayout>(R.id.startupChecklistParentConstraintLayout)
    val titleText by bind<TextView>(R.id.startupChecklistParentTitle)
    val progressText by bind<TextView>(R.id.startupChecklistParentProgress)
    val statusIcon by bind<ImageView>(R.id.startupChecklistParentStatusIcon)
}

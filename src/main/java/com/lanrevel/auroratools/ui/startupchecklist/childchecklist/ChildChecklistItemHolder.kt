/*
 * Resolves the four views of a child checklist row by id through the bind delegate of
 * KotlinEpoxyHolder. The bind method of ChildChecklistItemEpoxyHolder sets the text, checked
 * state, visibility and click listeners on these views, and its unbind method clears the
 * listeners.
 */
package com.lanrevel.auroratools.ui.startupchecklist.childchecklist

import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class ChildChecklistItemHolder : KotlinEpoxyHolder() {
    val constraintLayout by bind<ConstraintLayout>(R.id.startupChecklistConstraintLayout)
    val checkbox by bind<ToggleButton>(R.id.startupChecklistChildCheckbox)
    val mainText by bind<TextView>(R.id.startupChecklistChildMainText)
    val moreInfoButton by bind<AppCompatImageView>(R.id.startupChecklistChildMoreInfoButton)
}

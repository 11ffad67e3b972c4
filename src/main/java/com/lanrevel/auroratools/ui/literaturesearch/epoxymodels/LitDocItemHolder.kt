/*
 * Holds the row's title text view and its clickable container, each found by view id through the
 * inherited bind delegate.
 */
package com.lanrevel.auroratools.ui.literaturesearch.epoxymodels

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class LitDocItemHolder : KotlinEpoxyHolder() {
    val titleView by bind<TextView>(R.id.rvItemLitDocTitle)
    val layoutView by bind<ConstraintLayout>(R.id.rvItemLitDocConstraintLayout)
}

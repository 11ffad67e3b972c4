/*
 * Holds the generic problem row's title and description text views, found by id through
 * KotlinEpoxyHolder bind delegates.
 */
package com.lanrevel.auroratools.ui.home.problems.models

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class ProblemsGenericHolder : KotlinEpoxyHolder() {
  val titleTextView by bind<TextView>(R.id.rvItemProblemsGenericTitle)
  val descriptionTextView by bind<TextView>(R.id.rvItemProblemsGenericDescription)
}

/*
 * Finds the current-fault row's type, title and description text views by id through
 * KotlinEpoxyHolder bind delegates.
 */
package com.lanrevel.auroratools.ui.home.problems.models

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class ProblemsCurrentFaultHolder : KotlinEpoxyHolder() {
  val faultTypeTextView by bind<TextView>(R.id.rvItemProblemsFaultType)
  val faultTitleTextView by bind<TextView>(R.id.rvItemProblemsFaultTitle)
  val faultDescriptionTextView by bind<TextView>(R.id.rvItemProblemsFaultDescription)
}

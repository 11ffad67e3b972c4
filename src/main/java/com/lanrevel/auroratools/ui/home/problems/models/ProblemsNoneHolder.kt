package com.lanrevel.auroratools.ui.home.problems.models

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * Ids must exist in rv_item_problems_none, the layout of ProblemsNoneEpoxyHolder.
 */
class ProblemsNoneHolder : KotlinEpoxyHolder() {
  val titleTextView by bind<TextView>(R.id.rvItemProblemsNoneTitle)
}

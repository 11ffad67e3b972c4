/*
 * Holds the unit-ID row's title and description text views and its scan button, all found by id
 * through KotlinEpoxyHolder bind delegates.
 */
package com.lanrevel.auroratools.ui.home.problems.models

import android.widget.Button
import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class ProblemsUnitIdHolder : KotlinEpoxyHolder() {
  val unitIdTitleTextView by bind<TextView>(R.id.rvItemProblemsUnitIdTitle)
  val unitIdDescriptionTextView by bind<TextView>(R.id.rvItemProblemsUnitIdDescription)
  val unitIdScanButton by bind<Button>(R.id.rvItemProblemsUnitIdScanButton)
}

package com.lanrevel.auroratools.ui.home.problems.models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

/**
 * Used to display only a header item if there are no problems recorded.
 */
@EpoxyModelClass(layout = R.layout.rv_item_problems_none)
abstract class ProblemsNoneEpoxyHolder : EpoxyModelWithHolder<ProblemsNoneHolder>() {
  /**
   * lateinit, so the title must be set on the model before it is bound.
   */
  @EpoxyAttribute lateinit var title: String
  
  override fun bind(holder: ProblemsNoneHolder) {
    holder.titleTextView.text = title
  }
}

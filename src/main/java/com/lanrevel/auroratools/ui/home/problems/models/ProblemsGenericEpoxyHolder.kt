package com.lanrevel.auroratools.ui.home.problems.models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

/**
 * Standard text output with a title and description. Used for non-fault items like AXB missing.
 */
@EpoxyModelClass(layout = R.layout.rv_item_problems_generic)
abstract class ProblemsGenericEpoxyHolder : EpoxyModelWithHolder<ProblemsGenericHolder>() {
  /**
   * Both attributes are lateinit and must be set before bind, or reading them throws.
   */
  @EpoxyAttribute lateinit var title: String
  @EpoxyAttribute lateinit var description: String
  
  override fun bind(holder: ProblemsGenericHolder) {
    holder.titleTextView.text = title
    holder.descriptionTextView.text = description
  }
}

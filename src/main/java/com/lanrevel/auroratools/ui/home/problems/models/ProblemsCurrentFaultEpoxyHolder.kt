/*
 * Binds the current-fault row by copying three required attributes (fault type, title and
 * description) into the matching text views of its holder when Epoxy binds the row.
 */
package com.lanrevel.auroratools.ui.home.problems.models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_problems_current_fault)
abstract class ProblemsCurrentFaultEpoxyHolder : EpoxyModelWithHolder<ProblemsCurrentFaultHolder>() {
  @EpoxyAttribute lateinit var faultType: String
  @EpoxyAttribute lateinit var faultTitle: String
  @EpoxyAttribute lateinit var faultDescription: CharSequence
  
  override fun bind(holder: ProblemsCurrentFaultHolder) {
    holder.faultTypeTextView.text = faultType
    holder.faultTitleTextView.text = faultTitle
    // The description is a CharSequence set as spannable, so any styling spans it carries are kept
    // on screen.
    holder.faultDescriptionTextView.setText(faultDescription, TextView.BufferType.SPANNABLE)
  }
}

/*
 * Binds the unit-ID problem row, which shows a title and a description and has a scan button that
 * runs the callback held in setUnitIdScanButtonClickListener.
 */
package com.lanrevel.auroratools.ui.home.problems.models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_problems_unit_id)
abstract class ProblemsUnitIdEpoxyHolder : EpoxyModelWithHolder<ProblemsUnitIdHolder>() {
  @EpoxyAttribute lateinit var title: String
  @EpoxyAttribute lateinit var description: String
  @EpoxyAttribute lateinit var setUnitIdScanButtonClickListener: ()->Unit
  
  override fun bind(holder: ProblemsUnitIdHolder) {
    holder.unitIdTitleTextView.text = title
    holder.unitIdDescriptionTextView.text = description
    // The wrapping lambda reads the attribute at click time and calls it then.
    holder.unitIdScanButton.setOnClickListener { setUnitIdScanButtonClickListener() }
  }

  override fun unbind(holder: ProblemsUnitIdHolder) {
    super.unbind(holder)
    // Clearing the listener on unbind stops a recycled holder's button from calling this model's
    // callback.
    holder.unitIdScanButton.setOnClickListener(null)
  }
}

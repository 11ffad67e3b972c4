/*
 * Epoxy list model for a row showing only a title, which bind writes into the text view the holder
 * resolves from rv_item_ad_possible_cause.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.rv_item_ad_possible_cause)
abstract class PossibleCauseItemEpoxyHolder : EpoxyModelWithHolder<PossibleCauseItemEpoxyHolder.PossibleCauseHolder>() {

    /**
     * Must be set before bind runs; an unset lateinit throws when read.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: PossibleCauseHolder) {
        with(holder) {
            titleView.text = title
        }
    }

    class PossibleCauseHolder : KotlinEpoxyHolder() {
        val titleView: TextView by bind(R.id.rvItemAdPossibleCauseTitle)
    }
}

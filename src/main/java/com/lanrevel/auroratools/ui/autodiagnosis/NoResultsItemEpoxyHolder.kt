/*
 * Epoxy list model for a row showing a title and a description; bind copies both attributes into
 * text views that the holder resolves by id from rv_item_ad_no_results.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.rv_item_ad_no_results)
abstract class NoResultsItemEpoxyHolder : EpoxyModelWithHolder<NoResultsItemEpoxyHolder.PossibleCauseHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var description: String

    /**
     * Both lateinit attributes must be set before binding, or reading them throws.
     */
    override fun bind(holder: PossibleCauseHolder) {
        with(holder) {
            titleView.text = title
            descriptionView.text = description
        }
    }

    class PossibleCauseHolder : KotlinEpoxyHolder() {
        val titleView: TextView by bind(R.id.rvItemAdNoResultsTitle)
        val descriptionView: TextView by bind(R.id.rvItemAdNoResultsDesc)
    }
}

package com.lanrevel.auroratools.epoxymodels

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * The text of the loading row.
 */
class GenericLoadingHolder : KotlinEpoxyHolder() {
    val titleView by bind<TextView>(R.id.rvItemLoadingTitle)
}

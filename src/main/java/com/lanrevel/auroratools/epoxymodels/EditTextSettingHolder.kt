/*
 * Caches the views of a generic input setting row: a title, a chip, a progress bar and a value
 * text. Each is looked up by id through KotlinEpoxyHolder's bind delegate.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class EditTextSettingHolder : KotlinEpoxyHolder() {
    val titleView by bind<TextView>(R.id.rvItemGenericInputTitle)
    val settingChip by bind<Chip>(R.id.rvItemGenericInputChip)
    val progressBar by bind<ProgressBar>(R.id.rvItemGenericInputProgressBar)
    val settingDataValue by bind<TextView>(R.id.rvItemGenericInputDataValue)
}

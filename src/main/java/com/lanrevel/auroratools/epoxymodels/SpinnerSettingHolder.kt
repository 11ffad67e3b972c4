/*
 * Holds the views of one spinner setting row, looked up by id through KotlinEpoxyHolder's bind
 * delegate and filled in by GenericSettingSpinnerItemEpoxyHolder.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class SpinnerSettingHolder : KotlinEpoxyHolder() {
    val titleView by bind<TextView>(R.id.rvItemGenericSettingSpinnerTitle)
    /**
     * The spinner is a plain Button whose click opens the choice dialog.
     */
    val settingSpinner by bind<Button>(R.id.rvItemGenericSettingSpinner)
    val settingSpinnerProgressBar by bind<ProgressBar>(R.id.rvItemGenericSettingSpinnerLoading)
    val settingDataValue by bind<TextView>(R.id.rvItemGenericSettingDataValue)
    val supplementalTextView by bind<TextView>(R.id.rvItemGenericSettingSupplementalText)
}

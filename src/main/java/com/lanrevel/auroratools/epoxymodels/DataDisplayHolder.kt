/*
 * Caches the views of a generic data row, namely a title, a unit-converting value view and a
 * progress bar. Each is looked up by id through KotlinEpoxyHolder's bind delegate.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.ProgressBar
import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView

class DataDisplayHolder : KotlinEpoxyHolder() {

    val titleView by bind<TextView>(R.id.rvItemGenericDataDisplayTitle)
    val valueViewConvertibleUnit by bind<UnitConvertibleTextView>(R.id.rvItemGenericDataDisplayUnitConvertible)
    val progressBar by bind<ProgressBar>(R.id.rvItemGenericDataDisplayProgressBar)

}

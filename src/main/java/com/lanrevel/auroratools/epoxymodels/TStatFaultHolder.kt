/*
 * Holds the description and date-time text views of one TStat fault row, looked up by id.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class TStatFaultHolder : KotlinEpoxyHolder() {
    val faultDescView by bind<TextView>(R.id.rvItemTStatFaultDescription)
    val faultDateTime by bind<TextView>(R.id.rvItemTStatFaultDateTime)
}

package com.lanrevel.auroratools.ui.chargeassist

import android.widget.EditText
import kotlin.math.roundToInt

/**
 * Sets text of [editText] based on the given units
 */
fun setChargeData(editText: EditText, value: Double?, showUnitsLbs: Boolean) = with(editText) {
    if(value != null) {
        val units = if (showUnitsLbs) "lbs" else "oz"
        // Pounds keep one decimal, while ounces are rounded to a whole number, e.g. 12.6 gives "13
        // oz". Formatting uses the default locale, so the decimal separator may be a comma.
        val data = if (showUnitsLbs) "%.1f".format(value) else "%d".format(value.roundToInt())
        setText("$data $units")
    } else {
        setText("")
    }
}


//TODO: Extract magic numbers, strings

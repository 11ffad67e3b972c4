package com.lanrevel.auroratools.extensions

import android.widget.EditText

/**
 * The field's text as a number; an empty field, or text that is not a number, gives 0.0.
 */
fun EditText.getTextAsDoubleOrZero(): Double = text.toString().toDoubleOrNull() ?: 0.0

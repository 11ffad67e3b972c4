package com.lanrevel.auroratools.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * This string read as HTML, e.g. "<u>title</u>" becomes an underlined "title".
 */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

package com.lanrevel.auroratools.extensions

import android.content.res.Resources

/**
 * Converts a length in dp to pixels on this device's display, e.g. 20 dp gives 40 px at density 2.
 */
fun Int.toPx(): Float = this * Resources.getSystem().displayMetrics.density

package com.lanrevel.auroratools.extensions

import android.content.res.Resources

/**
 * This many dp in pixels at the screen's density, e.g. 120 dp on a 2x screen gives 240 px.
 */
fun Int.toPx(): Float = this * Resources.getSystem().displayMetrics.density

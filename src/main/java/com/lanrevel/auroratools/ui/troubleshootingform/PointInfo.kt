/*
 * Bundles a string value with its position, its paint, and a label that defaults to DEBUG.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

import android.graphics.Paint

data class PointInfo(val value: String, val coords: Coords, val paintInfo: Paint, val debugName: String = "DEBUG")

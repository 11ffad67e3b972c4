/*
 * Mutable pair of integer x and y positions that can be reassigned in place.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

data class Coords(var x: Int, var y: Int)

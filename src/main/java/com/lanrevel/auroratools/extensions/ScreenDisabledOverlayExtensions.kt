package com.lanrevel.auroratools.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrevel.auroratools.R

/**
 * Covers this layout with the screen-disabled overlay showing [message]: the overlay sits above
 * every child and takes their touches. An overlay already there is replaced. Returns the overlay.
 */
fun ViewGroup.addScreenDisabledOverlay(message: String): View {
    removeScreenDisabledOverlay()
    val overlay = LayoutInflater.from(context).inflate(R.layout.view_screen_disabled_overlay, this, false)
    overlay.findViewById<TextView>(R.id.screenDisabledOverlayMessage).text = message
    addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    overlay.bringToFront()
    return overlay
}

/**
 * Takes the screen-disabled overlay off this layout, if it has one.
 */
fun ViewGroup.removeScreenDisabledOverlay() {
    findViewById<View>(R.id.screenDisabledOverlay)?.let { removeView(it) }
}

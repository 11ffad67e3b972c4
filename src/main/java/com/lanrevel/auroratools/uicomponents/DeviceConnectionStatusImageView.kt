/*
 * Switches between two drawables and two spoken descriptions from one boolean, so the icon and its
 * description always agree.
 */
package com.lanrevel.auroratools.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lanrevel.auroratools.R

/**
 * An icon showing whether a device connected to the ABC communicates.
 */
class DeviceConnectionStatusImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * A new view shows the disconnected state until setConnected(true) is called.
     */
    init {
        setConnected(false)
    }

    fun setConnected(connected: Boolean) {
        setImageResource(if (connected) R.drawable.ic_device_connected else R.drawable.ic_device_disconnected)
        contentDescription = context.getString(
            if (connected) R.string.device_connected else R.string.device_disconnected)
    }
}

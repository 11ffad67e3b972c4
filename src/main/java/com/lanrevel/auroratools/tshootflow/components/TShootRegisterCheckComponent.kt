package com.lanrevel.auroratools.tshootflow.components

import android.text.Spanned

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.tshootflow.interfaces.TShootComponent

/**
 * Shows a value read live from the unit. When the screen's registers have been read,
 * [onDataRetrievedListener] gets them and sets [markdownText] to what the screen shows; until then
 * the text is null.
 *
 * The flow data sets these both as properties and through the set functions.
 */
class TShootRegisterCheckComponent : TShootComponent {

    @set:JvmName("assignMarkdownText")
    var markdownText: Spanned? = null

    @set:JvmName("assignOnDataRetrievedListener")
    var onDataRetrievedListener: ((AbcRegisters) -> Unit)? = null

    fun setMarkdownText(markdownText: Spanned) {
        this.markdownText = markdownText
    }

    fun setOnDataRetrievedListener(listener: (AbcRegisters) -> Unit) {
        onDataRetrievedListener = listener
    }
}

/*
 * Carries a title and already-formatted Spanned text for display, with no register involved.
 */
package com.lanrevel.auroratools.configscreens.components

import android.text.Spanned
import com.lanrevel.auroratools.configscreens.models.ConfigComponent

class ConfigMarkdownComponent(
    title: String,
    markdownText: Spanned
) : ConfigComponent() {
    override var title: String = title
    /**
     * Mutable so the text can be replaced after creation.
     */
    var markdownText: Spanned = markdownText
}

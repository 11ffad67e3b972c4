package com.lanrevel.auroratools.tshootflow.components

import android.text.Spanned

import com.lanrevel.auroratools.tshootflow.interfaces.TShootComponent

/**
 * Represents a markdown rendered string component.
 */
data class TShootMarkdownComponent(
    var markdownText: Spanned
) : TShootComponent

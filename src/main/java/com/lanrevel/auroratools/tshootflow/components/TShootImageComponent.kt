package com.lanrevel.auroratools.tshootflow.components

import com.lanrevel.auroratools.tshootflow.interfaces.TShootComponent

/**
 * Represents an image component referenced by its asset path.
 */
data class TShootImageComponent(
    var assetImagePath: String
) : TShootComponent

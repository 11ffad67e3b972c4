package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.configscreens.models.ConfigComponent

/**
 * isExternalDestination defaults to false when not passed.
 */
class ConfigMenuComponent(
    title: String,
    val destinationResId: Int,
    val isExternalDestination: Boolean = false
) : ConfigComponent() {
    override var title: String = title
}

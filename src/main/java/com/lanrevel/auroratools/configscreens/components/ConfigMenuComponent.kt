/*
 * Describes a menu entry whose text becomes the title and whose drawerDestId names its
 * destination, flagged external or not (not by default).
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.configscreens.models.ConfigComponent

class ConfigMenuComponent(
    text: String,
    val drawerDestId: Int,
    val isExternalDestination: Boolean = false
) : ConfigComponent() {
    override var title: String = text
}

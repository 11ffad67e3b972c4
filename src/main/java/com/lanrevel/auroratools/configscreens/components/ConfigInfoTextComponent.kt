/*
 * Holds one piece of informational text as its title, without any register.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.configscreens.models.ConfigComponent

class ConfigInfoTextComponent(title: String) : ConfigComponent() {
    override var title: String  = title
}

/*
 * Shows fixed text that needs no register, alongside a title and a ConfigDataType that defaults to
 * ANY.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.models.ConfigComponent

class ConfigDataDisplayStaticComponent(
    title: String,
    val staticDataText: String,
    val dataType: ConfigDataType = ConfigDataType.ANY
) : ConfigComponent() {
    override var title = title
}

/*
 * Describes a spinner setting on a register, with an optional map from register values to extra
 * text for the selected value. updateSupplementalText looks up the current value, falling back to
 * the original, and runs once at construction; callers run it again after the value changes.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.interfaces.Hideable
import com.lanrevel.auroratools.configscreens.models.ConfigSetting

class ConfigSpinnerComponent(
    title: String,
    register: RegGeneric,
    supplementalTextMap: Map<String, String>? = null
) : ConfigSetting(title, register), Hideable {
    override var isHidden: Boolean = false
    /**
     * Unlike the other hideable components, this list is not a constructor parameter and starts
     * empty.
     */
    override var hideIfEqualTo: List<String> = listOf()
    var supplementalTextMap: Map<String, String>? = null
    var supplementalText: String? = null
    init {
        this.supplementalTextMap = supplementalTextMap
        // Runs after the map is assigned; with no map it leaves supplementalText null.
        updateSupplementalText()
    }
    fun updateSupplementalText() {
        supplementalTextMap?.let {
            val value = currentValue ?: originalValue
            // getValue throws NoSuchElementException on a missing key, including the empty key
            // used when both values are null.
            supplementalText = it.getValue(value ?: "")
        }
    }
}

package com.lanrevel.auroratools.awlcomm.helpers

/**
 * One choice of a spinner: [key] is the raw register value as text, [value] the label shown for it.
 * With only a key, the key is also the label, e.g. SpinnerKeyValue("5") shows "5".
 */
data class SpinnerKeyValue(val key: String, val value: String? = key) {

	override fun toString(): String = value ?: key
}

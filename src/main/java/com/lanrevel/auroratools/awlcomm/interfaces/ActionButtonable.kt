package com.lanrevel.auroratools.awlcomm.interfaces

/**
 * A register that is shown as an action button. Pressing the button writes [actionValue] to it.
 */
interface ActionButtonable {
	val actionValue: String
}

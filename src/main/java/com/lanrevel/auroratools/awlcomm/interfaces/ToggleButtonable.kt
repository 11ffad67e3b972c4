package com.lanrevel.auroratools.awlcomm.interfaces

/**
 * A register that is shown as a button toggling between [onValue] and [offValue]. [buttonLabel]
 * names the action the button will take.
 */
interface ToggleButtonable {
	val onValue: Int
	val offValue: Int
	val buttonLabel: String
}

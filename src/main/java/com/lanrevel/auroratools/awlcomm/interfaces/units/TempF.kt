/*
 * Marks a Fahrenheit reading and converts it to Celsius through degFToDegC.
 */
package com.lanrevel.auroratools.awlcomm.interfaces.units

import com.lanrevel.auroratools.extensions.degFToDegC

interface TempF {
	fun value(): Number
	fun toCelsius(): Double {
		return degFToDegC(value().toDouble())
	}
}

/*
 * Returns "Unknown" for every input, whatever integer is passed.
 */
package com.lanrevel.auroratools.awlcomm

internal object ZoneCallFan5SeriesLabel : Function1<Int, String> {
	override fun invoke(inInt: Int): String {
		return "Unknown"
	}
}

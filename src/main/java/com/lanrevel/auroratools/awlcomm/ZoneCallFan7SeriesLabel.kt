/*
 * Ignores the integer it is given and always answers "Unknown".
 */
package com.lanrevel.auroratools.awlcomm

internal object ZoneCallFan7SeriesLabel : Function1<Int, String> {
	override fun invoke(inInt: Int): String {
		return "Unknown"
	}
}

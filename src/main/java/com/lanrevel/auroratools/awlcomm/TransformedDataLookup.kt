/*
 * Reads a field's text from a RegBitRange register map, where the position is the first register
 * key and every 16 bits of length covers one register, returning null if a needed key is absent.
 */
package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.registers.RegBitRange

internal object TransformedDataLookup :
	Function3<RegBitRange, Int, Int, String?> {
	override fun invoke(inReg: RegBitRange, inBitPosition: Int, inBitLength: Int): String? {
		// Example: position 10 and length 32 give lastReg 12, so keys 10 and 11 must exist.
		val lastReg = inBitPosition + (inBitLength / 16)
		(inBitPosition until lastReg).forEach {
			if (!inReg.inRegisterMap.containsKey(it)) {
				return null
			}
		}

		// Two registers wide: combine both words into one unsigned value
		return if (inBitLength / 16 == 2) {
			// Each raw string is parsed as an unsigned integer before the two are combined.
			val lowWord = inReg.inRegisterMap[inBitPosition]?.rawValue?.toUInt()
			val highWord = inReg.inRegisterMap[inBitPosition + 1]?.rawValue?.toUInt()

			if (lowWord != null && highWord != null) {
				val combinedValue = combineUShortsToUInt(lowWord, highWord)
				combinedValue.toString()
			} else {
				null
			}
		} else {
			// Any other width returns the first register's raw text.
			inReg.inRegisterMap[inBitPosition]?.rawValue
		}
	}
}

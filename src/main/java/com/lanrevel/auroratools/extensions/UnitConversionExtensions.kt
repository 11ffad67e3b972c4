package com.lanrevel.auroratools.extensions

import kotlin.math.pow

/**
 * Converts a temperature from °F to °C, e.g. 72 °F gives 22.2 °C.
 */
fun degFToDegC(degF: Number): Double = (degF.toDouble() - 32.0) * 5.0 / 9.0

/**
 * Converts a temperature from °C to °F, e.g. 22.2 °C gives 72 °F.
 */
fun degCToDegF(degC: Number): Double = degC.toDouble() * 9.0 / 5.0 + 32.0

/**
 * Converts a temperature difference (superheat, subcooling, delta T) from °F to °C. Unlike
 * [degFToDegC] there is no 32° offset, e.g. a 9 °F difference gives 5 °C.
 */
fun degFAbsToDegCAbs(degFAbs: Number): Double = degFAbs.toDouble() * 5.0 / 9.0

/**
 * Converts a pressure from PSI to kPa.
 */
fun psiToKpa(psi: Number): Double = psi.toDouble() * 6.894757

/**
 * Converts a flow rate from US gallons per minute to litres per second.
 */
fun gpmToLps(gpm: Number): Double = gpm.toDouble() * 0.0630902

/**
 * Converts a heat rate from Btu per hour to watts (shown as "Wh").
 */
fun btuhToWh(btuh: Number): Double = btuh.toDouble() * 0.29307107

/**
 * Converts a weight from ounces to pounds.
 */
fun ozToPounds(oz: Number): Double = oz.toDouble() / 16.0

/**
 * Rounds to the given number of decimal places, halves upwards, e.g. 1.25.round(1) gives 1.3.
 */
fun Double.round(decimals: Int): Double {
    val multiplier = 10.0.pow(decimals)
    return Math.round(this * multiplier) / multiplier
}

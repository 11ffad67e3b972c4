package com.lanrevel.auroratools.extensions

/** Converts a temperature from degrees Fahrenheit to degrees Celsius, e.g. 212 gives 100.0. */
fun degFToDegC(degF: Number): Double = (degF.toDouble() - 32.0) * 5.0 / 9.0

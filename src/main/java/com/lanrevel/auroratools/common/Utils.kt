package com.lanrevel.auroratools.common

import com.lanrevel.auroratools.extensions.degCToDegF
import com.lanrevel.auroratools.extensions.degFToDegC
import com.lanrevel.auroratools.extensions.getHighByteAscii
import com.lanrevel.auroratools.extensions.getLowByte
import kotlin.math.atan
import kotlin.math.pow

object Utils {
    fun millisToMinSec(millis: Long): String {
        return when {
            // Anything under one second, including negatives, shows the placeholder.
            millis <= 999 -> "-:--"
            else -> {
                // Minutes are not wrapped into hours: 3_600_000 gives "60:00", 65_000 gives
                // "1:05".
                val min = millis / 1000 / 60
                val sec = (millis / 1000) % 60
                "$min:${sec.toString().padStart(2, '0')}"
            }
        }
    }

    /**
     * Takes the dry bulb temp and the relative humidity
     * and computes the wet bulb temp
     *
     * @param dryBulbTempF is dry bulb temperature in F
     * @param relativeHumidity is Relative Humidity in %
     */
    fun calculateWetBulbTempF(dryBulbTempF: Double, relativeHumidity: Double) : Double {
        val degC = degFToDegC(dryBulbTempF)

        // Works in °C; relativeHumidity is a percentage such as 50, not 0.5.
        val tw = degC * atan(0.151977 * ((relativeHumidity + 8.313659).pow(0.5))) +
                atan(degC + relativeHumidity) -
                atan(relativeHumidity - 1.676331) +
                (0.00391838 * (relativeHumidity.pow(1.5)) * atan(0.023101 * relativeHumidity)) -
                4.686035

        return degCToDegF(tw)
    }

    /**
     * Takes the dry bulb temp and the wet bulb temp
     * and computes the relative humidity
     *
     * @param dryBulbTempF is dry bulb temperature in F
     * @param wetBulbTempF is wet bulb temperature in F
     */
    fun calculateRelativeHumidity(dryBulbTempF: Double, wetBulbTempF: Double): Double {
        val dbTempInC = degFToDegC(dryBulbTempF)
        val wbTempInC = degFToDegC(wetBulbTempF)

        val satVaporPressureTw = 6.112 * (2.71828.pow(17.502*wbTempInC / (240.97 + wbTempInC)))
        val pressureVaporW = satVaporPressureTw - 0.66875*(1 + (0.00115 * wbTempInC))*(dbTempInC - wbTempInC)
        val satVaporPressureT = 6.112 * (2.71828.pow((17.502*dbTempInC) / (240.97 + dbTempInC)))

        // Result is a percentage and is not clamped, so inconsistent inputs can fall outside
        // 0–100.
        return (pressureVaporW / satVaporPressureT) * 100
    }

    /**
     * Formats the firmware version for the user by putting the decimal back in the firmware
     * value e.g. (fw = 409 -> 4.09). The beta id is shown as the ASCII character of its high
     * byte followed by its low byte padded to two digits.
     *
     * @param firmware firmware version times 100
     * @param betaId optional beta id
     */
    fun formatFirmwareVersion(firmware: Int, betaId : Int? = null): String {
        // Zero gives an empty string; 409 gives "4.09". String.format uses the default locale, so
        // the separator may be a comma.
        val firmwareFormatted = when {
            "$firmware".isBlank() || firmware == 0 -> ""
            else -> String.format("%.2f", firmware.toFloat() / 100)
        }
        // betaId is cut to 16 bits by toShort before the bytes are read.
        val betaFirmwareFormatted = when {
            "$betaId".isBlank() || betaId == 0 || betaId == null -> ""
            else -> getHighByteAscii(betaId.toShort().toUShort()) + getLowByte(betaId.toShort().toUShort()).toString().padStart(2, '0')
        }
        return when {
            // A null betaId omits the dash and suffix entirely.
            betaId == null -> firmwareFormatted
            else -> "$firmwareFormatted-$betaFirmwareFormatted"
        }
    }
}

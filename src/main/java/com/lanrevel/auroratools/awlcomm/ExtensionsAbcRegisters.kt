/*
 * Turns AbcRegisters readings into display values: a mode of operation label and a wet bulb
 * temperature. On 7 series units the heating and cooling labels show the actual VSP compressor
 * speed instead of a stage number.
 */
package com.lanrevel.auroratools.awlcomm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.common.Utils
import timber.log.Timber

fun AbcRegisters.getModeOfOperationText (is7SeriesUnit: Boolean): String
{
    val modeOfOperation = ModeOfOperation()
    val modeOfOperationVal = modeOfOperation.value()
    // Read before the when, so it is computed even for modes that never show it.
    val vspCompSpeed = VspControlCompSpeedActual().toText()

    return when (modeOfOperationVal)
    {
        0 -> "Standby"
        1 -> "Fan Only"
        // Modes 2 and 3 differ only on non-7 series units.
        2 -> if (is7SeriesUnit) "Cool Spd $vspCompSpeed" else "Cool Stg 1"
        3 -> if (is7SeriesUnit) "Cool Spd $vspCompSpeed" else "Cool Stg 2"
        4 -> "Hot Gas Reheat"
        5 -> if (is7SeriesUnit) "Heat Spd $vspCompSpeed" else "Heat Stg 1"
        6 -> if (is7SeriesUnit) "Heat Spd $vspCompSpeed" else "Heat Stg 2"
        7 -> "Emergency Heat"
        8 -> "Auxiliary Heat"
        9 -> "Operation Lockout"
        10 -> "Invalid"
        else ->
        {
            // Any value outside 0 to 10, including negatives, is logged, reported to Crashlytics
            // and shown as "Unknown".
            Timber.e("Unable to determine value for modeOfOperation=${modeOfOperationVal}")
            FirebaseCrashlytics.getInstance().recordException(Exception("Unable to determine value for modeOfOperation=${modeOfOperationVal}"))
            "Unknown"
        }
    }
}

fun AbcRegisters.calculateWetBulbTempF () : Double
{
    // Room temperature and relative humidity are passed in that order.
    return Utils.calculateWetBulbTempF(GenTStatRoomTemp().value(), GenTStatRelativeHumidity().value())
}

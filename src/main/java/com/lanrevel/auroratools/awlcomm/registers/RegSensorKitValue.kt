package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * The value of a sensor kit input to an Aurora control
 */
abstract class RegSensorKitValue (
    inRegisterMap:Map<Int,Register>,
    registers:List<Int>,
    decimalPlaces:Int,
    private val disabledRangeLow: Int = -9999,
    private val disabledRangeHigh: Int = 9999) : RegSignedInt16(inRegisterMap,registers, decimalPlaces) {


    /**
     * The value is formatted with decimalPlaces digits, for example 72.5 with one place gives
     * "72.5". String.format uses the default locale, so the separator may be a comma.
     */
    override fun toString(): String {
        return if (isEnabled)
            String.format("%.${decimalPlaces}f", value())
        else
           "N/A"
    }

    override fun toText(): String {
        return this.toString()
    }
    
    /**
     * A sensor kit value is considered enabled if its raw value lies strictly between
     * disabledRangeLow and disabledRangeHigh.
     * @return true if the register value indicates the sensor kit is in use
     */
    val isEnabled: Boolean get() {
        // The unscaled raw value is compared, so the bounds are in raw units. With the defaults,
        // -9999 and 9999 count as disabled and 9998 counts as enabled.
        val nonScaledValue:Int = this.getNonScaledValue()
        return disabledRangeLow < nonScaledValue && nonScaledValue < disabledRangeHigh
    }
}

package com.lanrevel.auroratools.awlcomm.data

/**
 * Descriptions of the fault codes a communicating thermostat or IZ2 MasterStat reports.
 */
object TStatFaults {

    /**
     * Code 0 means no fault. The sources hold no table of the thermostat's own codes, so every
     * other code gets the generic text.
     */
    fun getDescription(code: Int): String {
        return when (code) {
            0 -> "No Fault"
            else -> "Thermostat Fault"
        }
    }
}

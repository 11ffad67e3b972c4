package com.lanrevel.auroratools.ui.wetbulbcalculator

/**
 * What the user types into the variable field, next to the dry bulb temperature.
 */
enum class WetBulbCalculatorInputType {
    WET_BULB,
    RELATIVE_HUMIDITY
}

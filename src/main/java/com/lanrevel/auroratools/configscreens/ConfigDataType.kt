package com.lanrevel.auroratools.configscreens

/**
 * How a config screen shows a value: the unit-convertible kinds go through UnitConvertibleTextView
 * (temperature, absolute temperature, pressure, flow rate, HE/HR); ANY shows the text as it is.
 */
enum class ConfigDataType {
    TEMP,
    TEMP_ABS,
    PRESSURE,
    FLOW_RATE,
    HE_HR,
    ANY
}

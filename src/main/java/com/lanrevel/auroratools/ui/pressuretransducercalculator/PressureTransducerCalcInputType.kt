package com.lanrevel.auroratools.ui.pressuretransducercalculator

/**
 * The value the user enters: the transducer's output voltage, or a suction or discharge pressure.
 */
enum class PressureTransducerCalcInputType {
    VDC,
    SUCTION_PRESSURE,
    DISCHARGE_PRESSURE
}

/*
 * Converts one text entry, read as a transducer voltage, a suction pressure or a discharge
 * pressure, into all three values using the selected transducer type's linear coefficients.
 * inputError checks the entry against a range built from the 0 to 5 VDC limits. calculatedOutput
 * first derives the voltage, then computes both pressures from it. Callers must confirm inputError
 * is null before reading calculatedOutput, because unparsable text throws.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

data class PressureTransducerCalcInputModel(
    val inValue: String,
    val transducerType: PressureTransducerType,
    val inputType: PressureTransducerCalcInputType,
) {
    /**
     * Computed once at construction. Pressure limits are the transducer line evaluated at both VDC
     * ends. For example, suctionM 10 and suctionB -5 give a suction range of -5.0 to 45.0.
     */
    private val validInputRange: Pair<Double, Double> = when (inputType) {
        PressureTransducerCalcInputType.VDC -> Pair(VDC_RANGE_MIN, VDC_RANGE_MAX)
        PressureTransducerCalcInputType.SUCTION_PRESSURE -> Pair(suctionPressureMin, suctionPressureMax)
        PressureTransducerCalcInputType.DISCHARGE_PRESSURE -> Pair(dischargePressureMin, dischargePressureMax)
    }

    /**
     * Throws IllegalStateException instead of falling back to a default, so it must only be read
     * after inputError returns null.
     */
    private val inValueDouble: Double
        get() = inValue.toDoubleOrNull() ?: error(
            "Input value is not convertible to Double. Was inputError checked before accessing this?"
        )

    val inputError: String?
        get() {
            // Blank or non-numeric text gives the required-field message. The range check that
            // follows includes both bounds.
            val inDouble = inValue.toDoubleOrNull() ?: return "This field is required."
            return if (inDouble !in validInputRange.first..validInputRange.second) {
                "Enter a value between %.1f and %.1f.".format(
                    validInputRange.first,
                    validInputRange.second
                )
            } else {
                null
            }
        }

    // Call this with confidence after inputError is asserted null
    val calculatedOutput: PressureTransducerCalcResultModel
        get() = PressureTransducerCalcResultModel(
            vdc = vdc,
            suctionPressure = suctionPressure,
            dischargePressure = dischargePressure,
        )

    /**
     * Voltage is the common pivot for every result. A pressure input is first inverted through its
     * own line, then both pressures are recomputed from that voltage.
     */
    private val vdc: Double
        get() = when (inputType) {
            PressureTransducerCalcInputType.VDC -> inValueDouble
            PressureTransducerCalcInputType.SUCTION_PRESSURE -> calculateVdcFromSuctionPressure()
            PressureTransducerCalcInputType.DISCHARGE_PRESSURE -> calculateVdcFromDischargePressure()
        }

    private val suctionPressure: Double
        get() = calculateSuctionPressure(vdc)

    private val dischargePressure: Double
        get() = calculateDischargePressure(vdc)

    private fun calculateSuctionPressure(inVdc: Double): Double {
        return transducerType.suctionM * inVdc + transducerType.suctionB
    }

    private fun calculateDischargePressure(inVdc: Double): Double {
        return transducerType.dischargeM * inVdc + transducerType.dischargeB
    }

    /**
     * Inverts p = m·v + b. With m 10 and b -5, an input of 20 gives 2.5 VDC.
     */
    private fun calculateVdcFromSuctionPressure(): Double {
        return (inValueDouble - transducerType.suctionB) / transducerType.suctionM
    }

    private fun calculateVdcFromDischargePressure(): Double {
        return (inValueDouble - transducerType.dischargeB) / transducerType.dischargeM
    }

    private val suctionPressureMin: Double
        get() = calculateSuctionPressure(VDC_RANGE_MIN)
    private val suctionPressureMax: Double
        get() = calculateSuctionPressure(VDC_RANGE_MAX)

    private val dischargePressureMin: Double
        get() = calculateDischargePressure(VDC_RANGE_MIN)
    private val dischargePressureMax: Double
        get() = calculateDischargePressure(VDC_RANGE_MAX)

    /**
     * Limits for direct voltage entry, also used to derive the pressure limits.
     */
    companion object {
        const val VDC_RANGE_MIN = 0.0
        const val VDC_RANGE_MAX = 5.0
    }
}

/*
 * Holds the optional symptom readings the user picked as nullable strings, where null means that
 * reading was not chosen.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

data class AutoSymptomDiagnosisInputModel(
    var headPressure: String? = null,
    var suctionPressure: String? = null,
    var compressorAmpDraw: String? = null,
    var superheat: String? = null,
    var subcooling: String? = null,
    var airTempDifferential: String? = null,
    var waterTempDifferential: String? = null,
    ) {
        /**
         * Counts the non-null readings, so an empty string still counts and all nulls give 0.
         */
        val selectedItemCount: Int
            get() = listOfNotNull(
                headPressure,
                suctionPressure,
                compressorAmpDraw,
                superheat,
                subcooling,
                airTempDifferential,
                waterTempDifferential,
            ).count()
    }

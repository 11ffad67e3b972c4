/*
 * One stored diagnosis entry: a possible cause plus an expected value for each symptom reading,
 * any of which may be null.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

data class AutoSymptomDiagnosisModel(
    val id: Int,
    val possibleCause: String,
    val headPressure: String?,
    val suctionPressure: String?,
    val compressorAmpDraw: String?,
    val superheat: String?,
    val subcooling: String?,
    val airTempDifferential: String?,
    val waterTempDifferential: String?,
    )

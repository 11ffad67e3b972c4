/*
 * Pairs the input that was queried with the possible causes found for it.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

data class AutoSymptomDiagnosisResultModel(
    val input: AutoSymptomDiagnosisInputModel,
    val possibleCauses: List<String>
)

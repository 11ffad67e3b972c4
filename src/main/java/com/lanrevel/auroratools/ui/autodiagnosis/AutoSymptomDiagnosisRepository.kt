package com.lanrevel.auroratools.ui.autodiagnosis

class AutoSymptomDiagnosisRepository(private val autoDiagnosisDao: AutoDiagnosisDao) {
    /**
     * Possible causes matching every symptom the input sets; a null symptom is not filtered on.
     */
    suspend fun getDiagnosisItemsFiltered(inputModel: AutoSymptomDiagnosisInputModel): List<String> {
        return autoDiagnosisDao.getDiagnosisItemsFiltered(
            headPressure = inputModel.headPressure,
            suctionPressure = inputModel.suctionPressure,
            compressorAmpDraw = inputModel.compressorAmpDraw,
            superheat = inputModel.superheat,
            subcooling = inputModel.subcooling,
            airTempDiff = inputModel.airTempDifferential,
            waterTempDiff = inputModel.waterTempDifferential
        )
    }
}

/*
 * Hands Active Charge Assist status inserts, reads and the full clear straight to
 * ChargeAssistStatusDao without adding logic. The DAO's step-marking and partial deletes are not
 * exposed here.
 */
package com.lanrevel.auroratools.data

import androidx.lifecycle.LiveData

class ChargeAssistStatusRepository(private val chargeAssistStatusDao: ChargeAssistStatusDao) {

    suspend fun insert(chargeAssistStatusItem: ChargeAssistStatusModel) {
        chargeAssistStatusDao.insert(chargeAssistStatusItem)
    }

    suspend fun getCurrent(): ChargeAssistStatusModel? = chargeAssistStatusDao.getCurrent()

    /**
     * The LiveData re-queries after each insert or delete, so observers follow the newest row.
     */
    fun getCurrentLiveData(): LiveData<ChargeAssistStatusModel> = chargeAssistStatusDao.getCurrentLiveData()

    suspend fun getCurrentEvaluationRecord(stepNumber: Int): ChargeAssistStatusModel? =
        chargeAssistStatusDao.getCurrentEvaluationRecord(stepNumber)

    suspend fun getDeterminedEwt(): Double? = chargeAssistStatusDao.getDeterminedEwt()

    suspend fun fetchAllStatusRecords(): List<ChargeAssistStatusModel> = chargeAssistStatusDao.fetchAllStatusRecords()

    suspend fun deleteAll() {
        chargeAssistStatusDao.deleteAll()
    }
}

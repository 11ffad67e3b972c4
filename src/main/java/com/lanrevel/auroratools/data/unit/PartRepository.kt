/*
 * Passes each part query straight to PartDao, either as an observable LiveData list or as one-shot
 * suspend lookups keyed by model number.
 */
package com.lanrevel.auroratools.data.unit

import androidx.lifecycle.LiveData

class PartRepository (private val partDao: PartDao) {
    fun getPartsListByModelNumberLiveData(modelNumber: String): LiveData<List<PartModel>> {
        return partDao.getPartsListByModelNumberLiveData(modelNumber)
    }

    /**
     * Category defaults to null and is forwarded unchanged to the DAO query.
     */
    suspend fun getPartsListByModelNumber(modelNumber: String, category: String? = null): List<PartModel> {
        return partDao.getPartsListByModelNumber(modelNumber, category)
    }

    suspend fun getPartCategoriesByModelNumber(modelNumber: String): List<String> {
        return partDao.getPartCategoriesByModelNumber(modelNumber)
    }
}

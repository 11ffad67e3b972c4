package com.lanrevel.auroratools.data

import androidx.lifecycle.LiveData

/**
 * Reads and writes the single global_unit_info row (id 0) through the DAO.
 */
class GlobalUnitInfoRepository(private val globalUnitInfoDao: GlobalUnitInfoDao) {

    val globalUnitInfoDistinct: LiveData<GlobalUnitInfoModel> = globalUnitInfoDao.getGlobalUnitInfoDistinct()

    /**
     * Null when the row does not exist yet.
     */
    suspend fun fetchGlobalUnitInfo(): GlobalUnitInfoModel? = globalUnitInfoDao.fetchGlobalUnitInfo()

    suspend fun update(globalUnitInfo: GlobalUnitInfoModel) = globalUnitInfoDao.update(globalUnitInfo)

    suspend fun setIsAwlConnected(connected: Boolean) = globalUnitInfoDao.setIsAwlConnected(connected)

    suspend fun setIsAbcConnected(connected: Boolean) = globalUnitInfoDao.setIsAbcConnected(connected)

    suspend fun setIsUnitOverride(isOverride: Boolean) = globalUnitInfoDao.setIsUnitOverride(isOverride)
}

/*
 * Passes checklist type reads straight through to the DAO, with no caching or mapping.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

class StartupChecklistTypeRepository(private val startupChecklistTypeDao: StartupChecklistTypeDao) {
    suspend fun getChecklistTypes(): List<StartupChecklistTypeModel> = startupChecklistTypeDao.getChecklistTypes()
}

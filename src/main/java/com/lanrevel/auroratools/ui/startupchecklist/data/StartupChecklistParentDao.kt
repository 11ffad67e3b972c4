package com.lanrevel.auroratools.ui.startupchecklist.data

import androidx.room.Dao

/**
 * The parent checklists are only read through the history views, so no query is declared here.
 */
@Dao
interface StartupChecklistParentDao

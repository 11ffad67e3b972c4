package com.lanrevel.auroratools.ui.startupchecklist.data

// This is a POJO
data class StartupChecklistHistoryDetailModel (val startTime: Long,
                                               val id: Int,
                                               val isComplete: Boolean,
                                               val parentChecklistId: Int,
                                               val parentTitle: String,
                                               val itemOrder: Int,
                                               val title: String)

/*
 * Pairs a checklist history summary with the list of parent checklist summaries, so both travel
 * together as one value.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistParentSummaryModel

data class ParentChecklistModel(
    val summary: StartupChecklistHistorySummaryModel,
    val parentChecklists: List<StartupChecklistParentSummaryModel>
)

/*
 * Lets a model-building block add the two kinds of detail list row: entry rows and heading rows.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.checklistHistoryDetailItemEpoxyHolder(
    modelInitializer: ChecklistHistoryDetailItemEpoxyHolderBuilder.() -> Unit
) {
    // Creates a fresh model, configures it with the initializer and adds it to the collector.
    ChecklistHistoryDetailItemEpoxyHolder_()
        .apply ( modelInitializer )
        .let { add(it) }
}

inline fun ModelCollector.checklistHistoryDetailHeaderItemEpoxyHolder(
    modelInitializer: ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder.() -> Unit
) {
    ChecklistHistoryDetailHeaderItemEpoxyHolder_()
        .apply ( modelInitializer )
        .let { add(it) }
}

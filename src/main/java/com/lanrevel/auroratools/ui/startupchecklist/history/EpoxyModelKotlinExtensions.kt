/*
 * Lets a model-building block add a history row model, configured by the given initializer.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.checklistHistoryItemEpoxyHolder(
    modelInitializer: ChecklistHistoryItemEpoxyHolderBuilder.() -> Unit
) {
    ChecklistHistoryItemEpoxyHolder_()
        .apply ( modelInitializer )
        .let { add(it) }
}

/*
 * Helpers for an Epoxy build block: each creates one of the two parent checklist models, applies
 * the given setup lambda and adds it to the collector.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.parentChecklistItemEpoxyHolder(modelInitializer: ParentChecklistItemEpoxyHolderBuilder.() -> Unit) {
    add(ParentChecklistItemEpoxyHolder_().apply(modelInitializer))
}

fun ModelCollector.parentChecklistCreateNewEpoxyHolder(modelInitializer: ParentChecklistCreateNewEpoxyHolderBuilder.() -> Unit) {
    add(ParentChecklistCreateNewEpoxyHolder_().apply(modelInitializer))
}

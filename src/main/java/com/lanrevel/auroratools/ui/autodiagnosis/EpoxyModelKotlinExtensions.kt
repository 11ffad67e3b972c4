/*
 * Lets Epoxy model-building code add a no-results item or a possible-cause item in builder style.
 * Each helper creates the generated model, applies the caller's setup block to it, and then adds
 * it to the collector.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.noResultsItem(modelInitializer: NoResultsItemEpoxyHolderBuilder.() -> Unit) {
    val modelBuilder = NoResultsItemEpoxyHolder_()
    modelInitializer(modelBuilder)
    return add(modelBuilder)
}

inline fun ModelCollector.possibleCauseItem(modelInitializer: PossibleCauseItemEpoxyHolderBuilder.() -> Unit) {
    val modelBuilder = PossibleCauseItemEpoxyHolder_()
    modelInitializer(modelBuilder)
    return add(modelBuilder)
}

package com.lanrevel.auroratools.ui.startupchecklist.childchecklist

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a new [ChildChecklistItemEpoxyHolder] to this model collector, after configuring it via the
 * given lambda.
 */
inline fun ModelCollector.childChecklistItemEpoxyHolder(modelInitializer: ChildChecklistItemEpoxyHolderBuilder.() -> Unit) {
    // The generated concrete model is configured by the lambda before it is added.
    add(ChildChecklistItemEpoxyHolder_().apply(modelInitializer))
}

package com.lanrevel.auroratools.ui.partsearch

import com.airbnb.epoxy.ModelCollector

/**
 * A DSL builder for a [PartItemEpoxyHolder].
 */
inline fun ModelCollector.partItemEpoxyHolder(modelInitializer: PartItemEpoxyHolderBuilder.() -> Unit) {
    add(PartItemEpoxyHolder_().apply(modelInitializer))
}

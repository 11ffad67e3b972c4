/*
 * Creates a literature document row model, applies the caller's setup block to it, and adds it to
 * the collector.
 */
package com.lanrevel.auroratools.ui.literaturesearch.epoxymodels

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.litDocItemEpoxyHolder(modelInitializer: LitDocItemEpoxyHolderBuilder.() -> Unit) {
    add(LitDocItemEpoxyHolder_()
            .apply(modelInitializer))
}

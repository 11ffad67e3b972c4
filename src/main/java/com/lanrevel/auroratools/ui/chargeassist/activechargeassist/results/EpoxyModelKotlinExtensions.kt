/*
 * Lets an Epoxy model-building block add a configured result row in one call.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.resultItemEpoxyHolder(modelInitializer: ResultItemEpoxyHolderBuilder.() -> Unit) {
    add(ResultItemEpoxyHolder_().apply(modelInitializer))
}

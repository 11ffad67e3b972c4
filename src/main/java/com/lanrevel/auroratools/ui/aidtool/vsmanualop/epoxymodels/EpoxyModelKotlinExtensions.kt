/*
 * Gives Epoxy model builders a DSL call that creates the display-item model, configures it and
 * adds it in one step.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop.epoxymodels

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.vsManualOpDataDisplayItemEpoxyHolder(modelInitializer: VsManualOpDataDisplayItemEpoxyHolderBuilder.() -> Unit) {
    add(VsManualOpDataDisplayItemEpoxyHolder_().apply(modelInitializer))
}

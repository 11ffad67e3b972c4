/*
 * Helpers for building models inside a ModelCollector block. Each creates the underscore subclass
 * of its model, runs the caller's initializer on that builder to set the attributes, and then adds
 * the finished model.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels

import com.airbnb.epoxy.ModelCollector

// regular epoxy models

fun ModelCollector.awlScanNoneItemEpoxyHolder(modelInitializer: AwlScanNoneItemEpoxyHolderBuilder.() -> Unit) {
    add(AwlScanNoneItemEpoxyHolder_().apply { modelInitializer() })
}

fun ModelCollector.awlScanItemEpoxyHolder(modelInitializer: AwlScanItemEpoxyHolderBuilder.() -> Unit) {
    add(AwlScanItemEpoxyHolder_().apply { modelInitializer() })
}

fun ModelCollector.wifiScanItemEpoxyHolder(modelInitializer: WifiScanItemEpoxyHolderBuilder.() -> Unit) {
    add(WifiScanItemEpoxyHolder_().apply { modelInitializer() })
}

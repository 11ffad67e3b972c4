/*
 * Lets a ModelCollector, such as a withModels block, create a firmware list model, run the
 * caller's setup lambda on it, and add it.
 */
package com.lanrevel.auroratools.ui.home.firmware

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.firmwareItemEpoxyHolder(modelInitializer: FirmwareItemEpoxyHolderBuilder.() -> Unit) {
  add(FirmwareItemEpoxyHolder_().apply { modelInitializer() })
}

public inline fun ModelCollector.firmwareHeaderItemEpoxyHolder(modelInitializer:
    FirmwareHeaderItemEpoxyHolderBuilder.() -> Unit) {
  add(FirmwareHeaderItemEpoxyHolder_().apply { modelInitializer() })
}

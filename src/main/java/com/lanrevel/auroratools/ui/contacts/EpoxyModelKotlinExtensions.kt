package com.lanrevel.auroratools.ui.contacts

import com.airbnb.epoxy.ModelCollector

/**
 * A DSL builder for a [ContactItemEpoxyHolder].
 */
inline fun ModelCollector.contactItemEpoxyHolder(modelInitializer: ContactItemEpoxyHolderBuilder.() -> Unit) {
  // The settings are applied before add, so the collector receives a fully configured model.
  add(ContactItemEpoxyHolder_().apply(modelInitializer))
}

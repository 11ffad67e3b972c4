/*
 * Adds a Kotlin builder so Epoxy model collectors can declare this register-check item inline.
 */
package com.lanrevel.auroratools.ui.tshootflow.epoxymodels

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.tShootRegisterCheckItemEpoxyHolder(modelInitializer: TShootRegisterCheckItemEpoxyHolderBuilder.() -> Unit) {
    add(TShootRegisterCheckItemEpoxyHolder_().apply(modelInitializer))
}

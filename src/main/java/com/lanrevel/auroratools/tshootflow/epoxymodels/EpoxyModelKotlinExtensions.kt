/*
 * Creates a TShootAuroraConfigEpoxyHolder_, runs the builder block on it, then adds it to the
 * collector.
 */
package com.lanrevel.auroratools.tshootflow.epoxymodels

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.tShootAuroraConfigEpoxyHolder(
    modelInitializer: TShootAuroraConfigEpoxyHolderBuilder.() -> Unit
) {
    add(
        TShootAuroraConfigEpoxyHolder_().apply {
            modelInitializer()
        }
    )
}

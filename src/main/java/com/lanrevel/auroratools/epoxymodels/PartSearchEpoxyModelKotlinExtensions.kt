package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.ModelCollector

// The builder of EpoxyModelKotlinExtensions.kt that part search uses. That file stays out of the
// build until the other models it names exist; when it joins the build, delete this file.

inline fun ModelCollector.genericErrorRetryEpoxyHolder(modelInitializer: GenericErrorRetryEpoxyHolderBuilder.() -> Unit) {
    val genericErrorRetryEpoxyHolder = GenericErrorRetryEpoxyHolder_()
    genericErrorRetryEpoxyHolder.modelInitializer()
    add(genericErrorRetryEpoxyHolder)
}

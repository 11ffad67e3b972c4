package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.ModelCollector

// The two builders of EpoxyModelKotlinExtensions.kt that the home tabs use. That file stays out of
// the build until the other models it names exist; when it joins the build, delete this file.

inline fun ModelCollector.overviewItemEpoxyHolder(modelInitializer: OverviewItemEpoxyHolderBuilder.() -> Unit) {
    val overviewItemEpoxyHolder = OverviewItemEpoxyHolder_()
    overviewItemEpoxyHolder.modelInitializer()
    add(overviewItemEpoxyHolder)
}

inline fun ModelCollector.aboutUnitItemEpoxyHolder(modelInitializer: AboutUnitItemEpoxyHolderBuilder.() -> Unit) {
    val aboutUnitItemEpoxyHolder = AboutUnitItemEpoxyHolder_()
    aboutUnitItemEpoxyHolder.modelInitializer()
    add(aboutUnitItemEpoxyHolder)
}

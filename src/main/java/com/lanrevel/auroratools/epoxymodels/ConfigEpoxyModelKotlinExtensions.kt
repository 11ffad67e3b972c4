package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.ModelCollector

// The builders of EpoxyModelKotlinExtensions.kt that the config screens use. That file stays out of
// the build until the other models it names exist; when it joins the build, delete this file.

inline fun ModelCollector.dipSwitchItemEpoxyHolder(modelInitializer: DipSwitchItemEpoxyHolderBuilder.() -> Unit) {
    val dipSwitchItemEpoxyHolder = DipSwitchItemEpoxyHolder_()
    // The initializer runs before add(), so the collector only ever receives a model whose
    // attributes are already set. Any id or attribute the caller sets is in place when the model
    // is added.
    dipSwitchItemEpoxyHolder.modelInitializer()
    add(dipSwitchItemEpoxyHolder)
}

inline fun ModelCollector.genericMenuItemEpoxyHolder(modelInitializer: GenericMenuItemEpoxyHolderBuilder.() -> Unit) {
    val genericMenuItemEpoxyHolder = GenericMenuItemEpoxyHolder_()
    genericMenuItemEpoxyHolder.modelInitializer()
    add(genericMenuItemEpoxyHolder)
}

inline fun ModelCollector.genericDateTimeEpoxyHolder(modelInitializer: GenericDateTimeEpoxyHolderBuilder.() -> Unit) {
    val genericDateTimeEpoxyHolder = GenericDateTimeEpoxyHolder_()
    genericDateTimeEpoxyHolder.modelInitializer()
    add(genericDateTimeEpoxyHolder)
}

inline fun ModelCollector.genericDataDisplayItemEpoxyHolder(modelInitializer: GenericDataDisplayItemEpoxyHolderBuilder.() -> Unit) {
    val genericDataDisplayItemEpoxyHolder = GenericDataDisplayItemEpoxyHolder_()
    genericDataDisplayItemEpoxyHolder.modelInitializer()
    add(genericDataDisplayItemEpoxyHolder)
}

inline fun ModelCollector.genericLoadingEpoxyHolder(modelInitializer: GenericLoadingEpoxyHolderBuilder.() -> Unit) {
    val genericLoadingEpoxyHolder = GenericLoadingEpoxyHolder_()
    genericLoadingEpoxyHolder.modelInitializer()
    add(genericLoadingEpoxyHolder)
}

inline fun ModelCollector.genericActionButtonEpoxyHolder(modelInitializer: GenericActionButtonEpoxyHolderBuilder.() -> Unit) {
    val genericActionButtonEpoxyHolder = GenericActionButtonEpoxyHolder_()
    genericActionButtonEpoxyHolder.modelInitializer()
    add(genericActionButtonEpoxyHolder)
}

inline fun ModelCollector.genericMarkdownItemEpoxyHolder(modelInitializer: GenericMarkdownItemEpoxyHolderBuilder.() -> Unit) {
    val genericMarkdownItemEpoxyHolder = GenericMarkdownItemEpoxyHolder_()
    genericMarkdownItemEpoxyHolder.modelInitializer()
    add(genericMarkdownItemEpoxyHolder)
}

inline fun ModelCollector.genericInputItemEpoxyHolder(modelInitializer: GenericInputItemEpoxyHolderBuilder.() -> Unit) {
    val genericInputItemEpoxyHolder = GenericInputItemEpoxyHolder_()
    genericInputItemEpoxyHolder.modelInitializer()
    add(genericInputItemEpoxyHolder)
}

inline fun ModelCollector.genericConfigAuroraSystemEpoxyHolder(modelInitializer: GenericConfigAuroraSystemEpoxyHolderBuilder.() -> Unit) {
    val genericConfigAuroraSystemEpoxyHolder = GenericConfigAuroraSystemEpoxyHolder_()
    genericConfigAuroraSystemEpoxyHolder.modelInitializer()
    add(genericConfigAuroraSystemEpoxyHolder)
}

inline fun ModelCollector.genericSettingSpinnerItemEpoxyHolder(modelInitializer: GenericSettingSpinnerItemEpoxyHolderBuilder.() -> Unit) {
    val genericSettingSpinnerItemEpoxyHolder = GenericSettingSpinnerItemEpoxyHolder_()
    genericSettingSpinnerItemEpoxyHolder.modelInitializer()
    add(genericSettingSpinnerItemEpoxyHolder)
}

inline fun ModelCollector.tStatFaultItemEpoxyHolder(modelInitializer: TStatFaultItemEpoxyHolderBuilder.() -> Unit) {
    val tStatFaultItemEpoxyHolder = TStatFaultItemEpoxyHolder_()
    tStatFaultItemEpoxyHolder.modelInitializer()
    add(tStatFaultItemEpoxyHolder)
}

inline fun ModelCollector.genericInfoTextItemEpoxyHolder(modelInitializer: GenericInfoTextItemEpoxyHolderBuilder.() -> Unit) {
    val genericInfoTextItemEpoxyHolder = GenericInfoTextItemEpoxyHolder_()
    genericInfoTextItemEpoxyHolder.modelInitializer()
    add(genericInfoTextItemEpoxyHolder)
}

/*
 * Provides one inline builder function per list item model, so a model-building block can declare
 * each row with a lambda. Every function follows the same path: it creates an instance of the
 * underscore-suffixed model class, runs the caller's lambda with that instance as receiver so the
 * lambda can set attributes, and then hands the instance to the collector's add. Because the
 * lambda runs before add, the collector receives a model whose attributes are already set. No
 * state is shared between calls, and each call builds a fresh model.
 */
package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.ModelCollector

/**
 * Because the function is inline, the lambda body is copied into the call site instead of being
 * allocated as a function object. The model instance must implement
 * DipSwitchItemEpoxyHolderBuilder, since the lambda is invoked with it as receiver.
 */
inline fun ModelCollector.dipSwitchItemEpoxyHolder(modelInitializer: DipSwitchItemEpoxyHolderBuilder.() -> Unit) {
    val dipSwitchItemEpoxyHolder = DipSwitchItemEpoxyHolder_()
    // If the model declares lateinit attributes, one that the lambda leaves unset fails only when
    // it is first read, for example in bind, and not at this point.
    dipSwitchItemEpoxyHolder.modelInitializer()
    // The function returns Unit, so the caller gets no handle on the added model, and any setup
    // has to happen inside the lambda.
    add(dipSwitchItemEpoxyHolder)
}

/**
 * This follows the same create, configure and add path as above, so calling it twice adds two
 * distinct instances, each set up by its own run of the lambda.
 */
inline fun ModelCollector.overviewItemEpoxyHolder(modelInitializer: OverviewItemEpoxyHolderBuilder.() -> Unit) {
    val overviewItemEpoxyHolder = OverviewItemEpoxyHolder_()
    overviewItemEpoxyHolder.modelInitializer()
    add(overviewItemEpoxyHolder)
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

inline fun ModelCollector.aboutUnitItemEpoxyHolder(modelInitializer: AboutUnitItemEpoxyHolderBuilder.() -> Unit) {
    val aboutUnitItemEpoxyHolder = AboutUnitItemEpoxyHolder_()
    aboutUnitItemEpoxyHolder.modelInitializer()
    add(aboutUnitItemEpoxyHolder)
}

/**
 * This builds the action-button model shown below, where loading switches the row between its
 * button and its progress bar. The lambda must set title because bind reads it, and clickListener
 * because a tap calls it.
 */
inline fun ModelCollector.genericActionButtonEpoxyHolder(modelInitializer: GenericActionButtonEpoxyHolderBuilder.() -> Unit) {
    val genericActionButtonEpoxyHolder = GenericActionButtonEpoxyHolder_()
    genericActionButtonEpoxyHolder.modelInitializer()
    add(genericActionButtonEpoxyHolder)
}

inline fun ModelCollector.genericImageItemEpoxyHolder(modelInitializer: GenericImageItemEpoxyHolderBuilder.() -> Unit) {
    val genericImageItemEpoxyHolder = GenericImageItemEpoxyHolder_()
    genericImageItemEpoxyHolder.modelInitializer()
    add(genericImageItemEpoxyHolder)
}

inline fun ModelCollector.genericErrorRetryEpoxyHolder(modelInitializer: GenericErrorRetryEpoxyHolderBuilder.() -> Unit) {
    val genericErrorRetryEpoxyHolder = GenericErrorRetryEpoxyHolder_()
    genericErrorRetryEpoxyHolder.modelInitializer()
    add(genericErrorRetryEpoxyHolder)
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

/**
 * This builds the system-row model shown below, where the statusInt and deviceIs values set in the
 * lambda decide whether an Add or Remove button appears.
 */
inline fun ModelCollector.genericConfigAuroraSystemEpoxyHolder(modelInitializer: GenericConfigAuroraSystemEpoxyHolderBuilder.() -> Unit) {
    val genericConfigAuroraSystemEpoxyHolder = GenericConfigAuroraSystemEpoxyHolder_()
    genericConfigAuroraSystemEpoxyHolder.modelInitializer()
    add(genericConfigAuroraSystemEpoxyHolder)
}

inline fun ModelCollector.genericHeaderEpoxyHolder(modelInitializer: GenericHeaderEpoxyHolderBuilder.() -> Unit) {
    val genericHeaderEpoxyHolder = GenericHeaderEpoxyHolder_()
    genericHeaderEpoxyHolder.modelInitializer()
    add(genericHeaderEpoxyHolder)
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

inline fun ModelCollector.genericVideoLinkItemEpoxyHolder(modelInitializer: GenericVideoLinkItemEpoxyHolderBuilder.() -> Unit) {
    val genericVideoLinkItemEpoxyHolder = GenericVideoLinkItemEpoxyHolder_()
    genericVideoLinkItemEpoxyHolder.modelInitializer()
    add(genericVideoLinkItemEpoxyHolder)
}

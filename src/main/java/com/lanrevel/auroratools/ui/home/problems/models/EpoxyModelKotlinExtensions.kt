/*
 * Adds one builder-style function per problems row type to ModelCollector. Each one creates the
 * generated underscore model, runs the caller's initializer block on it and adds the result to the
 * collector.
 */
package com.lanrevel.auroratools.ui.home.problems.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.problemsCurrentFaultEpoxyHolder(
  modelInitializer:
  ProblemsCurrentFaultEpoxyHolderBuilder.() -> Unit
) {
  val builder = ProblemsCurrentFaultEpoxyHolder_()
  // The initializer runs before add, so every attribute it sets is already on the model when the
  // collector receives it.
  builder.modelInitializer()
  add(builder)
}

fun ModelCollector.problemsGenericEpoxyHolder(
  modelInitializer:
  ProblemsGenericEpoxyHolderBuilder.() -> Unit
) {
  val builder = ProblemsGenericEpoxyHolder_()
  builder.modelInitializer()
  add(builder)
}

fun ModelCollector.problemsNoneEpoxyHolder(
  modelInitializer:
  ProblemsNoneEpoxyHolderBuilder.() -> Unit
) {
  val builder = ProblemsNoneEpoxyHolder_()
  builder.modelInitializer()
  add(builder)
}

fun ModelCollector.problemsUnitIdEpoxyHolder(
  modelInitializer:
  ProblemsUnitIdEpoxyHolderBuilder.() -> Unit
) {
  val builder = ProblemsUnitIdEpoxyHolder_()
  builder.modelInitializer()
  add(builder)
}

/*
 * Fluent builder for the about-unit list item model. Every method returns the builder, so a Kotlin
 * model-building block can set the title, value, text size, lifecycle listeners, id, layout and
 * span size in one chain before the model reaches a controller. The listener types are bound to
 * AboutUnitItemEpoxyHolder_ and its AboutUnitItemHolder, so callbacks receive the concrete model
 * and holder.
 */
package com.lanrevel.auroratools.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyBuildScope marks a DSL scope, so inside a builder block Kotlin does not silently resolve
 * calls to an outer builder.
 */
@EpoxyBuildScope
public interface AboutUnitItemEpoxyHolderBuilder {
  AboutUnitItemEpoxyHolderBuilder onBind(OnModelBoundListener<AboutUnitItemEpoxyHolder_, AboutUnitItemEpoxyHolder.AboutUnitItemHolder> listener);

  AboutUnitItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<AboutUnitItemEpoxyHolder_, AboutUnitItemEpoxyHolder.AboutUnitItemHolder> listener);

  AboutUnitItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutUnitItemEpoxyHolder_, AboutUnitItemEpoxyHolder.AboutUnitItemHolder> listener);

  AboutUnitItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutUnitItemEpoxyHolder_, AboutUnitItemEpoxyHolder.AboutUnitItemHolder> listener);

  AboutUnitItemEpoxyHolderBuilder title(String title);

  AboutUnitItemEpoxyHolderBuilder value(String value);

  AboutUnitItemEpoxyHolderBuilder textSizeSp(Float textSizeSp);

  /**
   * The id overloads all end in one stable long id; keys and number combinations are hashed down,
   * so equal inputs give equal ids.
   */
  AboutUnitItemEpoxyHolderBuilder id(long id);

  AboutUnitItemEpoxyHolderBuilder id(@Nullable Number... ids);

  AboutUnitItemEpoxyHolderBuilder id(long id1, long id2);

  AboutUnitItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  AboutUnitItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  AboutUnitItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  AboutUnitItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  AboutUnitItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Chained setters for one part row's model; the partItemEpoxyHolder extension applies a block of
 * these calls to a new PartItemEpoxyHolder_ and adds it to the collector.
 */
package com.lanrevel.auroratools.ui.partsearch;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.data.unit.PartModel;

/**
 * A DSL marker: inside nested builder blocks, an outer builder's members need an explicit
 * receiver.
 */
@EpoxyBuildScope
public interface PartItemEpoxyHolderBuilder {
  PartItemEpoxyHolderBuilder onBind(OnModelBoundListener<PartItemEpoxyHolder_, PartItemHolder> listener);

  PartItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<PartItemEpoxyHolder_, PartItemHolder> listener);

  PartItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PartItemEpoxyHolder_, PartItemHolder> listener);

  PartItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PartItemEpoxyHolder_, PartItemHolder> listener);

  /**
   * Required: bind reads this lateinit property without a check.
   */
  PartItemEpoxyHolderBuilder partData(PartModel partData);

  /**
   * Each id overload sets the model's id, which Epoxy uses to tell rows apart; string keys are
   * hashed into a long.
   */
  PartItemEpoxyHolderBuilder id(long id);

  PartItemEpoxyHolderBuilder id(@Nullable Number... ids);

  PartItemEpoxyHolderBuilder id(long id1, long id2);

  PartItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  PartItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PartItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  PartItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  PartItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Lists the chained setters for a section header row: the title, four lifecycle listener hooks,
 * the row id, its layout and its grid span. GenericHeaderEpoxyHolder_ implements each method by
 * storing one value and returning itself, so a full row can be described in one expression and a
 * repeated call simply overwrites the earlier value.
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
 * Marks the builder as a DSL scope, so a nested Kotlin builder block cannot reach an outer
 * builder's setters implicitly.
 */
@EpoxyBuildScope
public interface GenericHeaderEpoxyHolderBuilder {
  GenericHeaderEpoxyHolderBuilder onBind(OnModelBoundListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener);

  GenericHeaderEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener);

  GenericHeaderEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener);

  GenericHeaderEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener);

  /**
   * The title is the only content value; it must be set before the row is bound.
   */
  GenericHeaderEpoxyHolderBuilder title(String title);

  GenericHeaderEpoxyHolderBuilder id(long id);

  /**
   * Null entries are accepted; all values are folded into one long id, which should be unique
   * among the rows in the same list.
   */
  GenericHeaderEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericHeaderEpoxyHolderBuilder id(long id1, long id2);

  GenericHeaderEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericHeaderEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericHeaderEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the layout from the model annotation for this model only.
   */
  GenericHeaderEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * Null keeps the row at the grid's default span.
   */
  GenericHeaderEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Lists the chained setters for an image row: the drawable resource id, four lifecycle listener
 * hooks, the row id, its layout and its grid span. GenericImageItemEpoxyHolder_ implements every
 * method by storing one value and returning itself, so calls can be strung together in any order
 * and the last call for a value wins.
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
 * Marks the builder as a DSL scope, so a nested Kotlin builder block cannot implicitly call an
 * outer builder's methods.
 */
@EpoxyBuildScope
public interface GenericImageItemEpoxyHolderBuilder {
  GenericImageItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener);

  GenericImageItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener);

  GenericImageItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener);

  GenericImageItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener);

  /**
   * Takes a drawable resource id as a plain int; nothing here checks that it names a drawable.
   */
  GenericImageItemEpoxyHolderBuilder imageResId(int imageResId);

  GenericImageItemEpoxyHolderBuilder id(long id);

  /**
   * Null entries are allowed; all values are folded into one long id, which should be unique among
   * the rows in the same list.
   */
  GenericImageItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericImageItemEpoxyHolderBuilder id(long id1, long id2);

  GenericImageItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericImageItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericImageItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the annotation's layout for this model only.
   */
  GenericImageItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * Null keeps the row at the grid's default span.
   */
  GenericImageItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

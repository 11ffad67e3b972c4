/*
 * Declares the chained setters that fill in an error row with a retry button: three content
 * values, four lifecycle listener hooks, the row id, its layout and its grid span. Every method
 * returns the builder type itself, so calls can be strung one after another in a single
 * expression. GenericErrorRetryEpoxyHolder_ implements each method by storing one value and
 * returning itself, so the order of calls only matters where the same value is set twice, and then
 * the last call wins.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The scope annotation marks this builder as a DSL scope, so a nested Kotlin builder block cannot
 * silently call an outer builder's methods through an implicit receiver.
 */
@EpoxyBuildScope
public interface GenericErrorRetryEpoxyHolderBuilder {
  /**
   * Each listener setter keeps one listener; calling it again replaces the earlier one rather than
   * adding a second.
   */
  GenericErrorRetryEpoxyHolderBuilder onBind(OnModelBoundListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener);

  GenericErrorRetryEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener);

  GenericErrorRetryEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener);

  GenericErrorRetryEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener);

  GenericErrorRetryEpoxyHolderBuilder errorMessage(String errorMessage);

  GenericErrorRetryEpoxyHolderBuilder retryButtonText(String retryButtonText);

  /**
   * Kotlin's () -> Unit as seen from Java; the row's button calls it on each click.
   */
  GenericErrorRetryEpoxyHolderBuilder retryButtonListener(Function0<Unit> retryButtonListener);

  GenericErrorRetryEpoxyHolderBuilder id(long id);

  /**
   * Null entries are accepted; the given values are folded into the row's one long id, which
   * should differ from every other row's id in the same list.
   */
  GenericErrorRetryEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericErrorRetryEpoxyHolderBuilder id(long id1, long id2);

  GenericErrorRetryEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericErrorRetryEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericErrorRetryEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the layout named in the model annotation for this one model.
   */
  GenericErrorRetryEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * Null leaves the row at the grid's default span.
   */
  GenericErrorRetryEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

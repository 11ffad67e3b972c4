/*
 * Chained setters for one document row's Epoxy model, LitDocItemEpoxyHolder_; each call sets one
 * attribute and returns the builder.
 */
package com.lanrevel.auroratools.ui.literaturesearch.epoxymodels;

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
 * A DSL marker: inside nested builder blocks, an outer builder's members need an explicit
 * receiver.
 */
@EpoxyBuildScope
public interface LitDocItemEpoxyHolderBuilder {
  LitDocItemEpoxyHolderBuilder onBind(OnModelBoundListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener);

  LitDocItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener);

  LitDocItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener);

  LitDocItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener);

  /**
   * The row's text; the fragment passes the document's title.
   */
  LitDocItemEpoxyHolderBuilder title(String title);

  /**
   * A no-argument callback; the fragment's starts the download of that row's document.
   */
  LitDocItemEpoxyHolderBuilder clickListener(Function0<Unit> clickListener);

  /**
   * Each id overload sets the model's id, which should differ between the rows of one build;
   * string keys are hashed into a long.
   */
  LitDocItemEpoxyHolderBuilder id(long id);

  LitDocItemEpoxyHolderBuilder id(@Nullable Number... ids);

  LitDocItemEpoxyHolderBuilder id(long id1, long id2);

  LitDocItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  LitDocItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  LitDocItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Overrides the layout resource the row inflates.
   */
  LitDocItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  LitDocItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

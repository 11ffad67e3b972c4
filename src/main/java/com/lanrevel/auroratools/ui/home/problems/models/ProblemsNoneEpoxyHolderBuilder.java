/*
 * Declares the chainable setters for a problems-list row that shows only a title, plus Epoxy's
 * listener hooks and its id, layout and span options. ProblemsNoneEpoxyHolder_ implements them all
 * and returns itself after each call, so settings can be chained before the model is added to a
 * controller.
 */
package com.lanrevel.auroratools.ui.home.problems.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The build-scope marker keeps a Kotlin build block from calling an enclosing builder's setters
 * without naming it.
 */
@EpoxyBuildScope
public interface ProblemsNoneEpoxyHolderBuilder {
  ProblemsNoneEpoxyHolderBuilder onBind(OnModelBoundListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener);

  ProblemsNoneEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener);

  ProblemsNoneEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener);

  ProblemsNoneEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener);

  /**
   * The only content setter; there is no description on this row.
   */
  ProblemsNoneEpoxyHolderBuilder title(String title);

  ProblemsNoneEpoxyHolderBuilder id(long id);

  /**
   * The id overloads differ only in how the key is given; the signatures accept null values.
   */
  ProblemsNoneEpoxyHolderBuilder id(@Nullable Number... ids);

  ProblemsNoneEpoxyHolderBuilder id(long id1, long id2);

  ProblemsNoneEpoxyHolderBuilder id(@Nullable CharSequence key);

  ProblemsNoneEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ProblemsNoneEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ProblemsNoneEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ProblemsNoneEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

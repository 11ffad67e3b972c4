/*
 * Declares the chainable setters for a problems-list row that shows a title and a description,
 * plus Epoxy's four listener hooks and its id, layout and span options.
 * ProblemsGenericEpoxyHolder_ implements every method and returns itself, so a controller can
 * chain the calls in any order before the model is added.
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
 * The Epoxy build-scope marker restricts which builder's setters a Kotlin build block can call
 * without naming a receiver.
 */
@EpoxyBuildScope
public interface ProblemsGenericEpoxyHolderBuilder {
  /**
   * Each listener setter stores one callback that is typed with both the concrete model and its
   * holder, so the callback receives them without casts.
   */
  ProblemsGenericEpoxyHolderBuilder onBind(OnModelBoundListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener);

  ProblemsGenericEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener);

  ProblemsGenericEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener);

  ProblemsGenericEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener);

  ProblemsGenericEpoxyHolderBuilder title(String title);

  ProblemsGenericEpoxyHolderBuilder description(String description);

  /**
   * Each overload turns its arguments into the model's id; the signatures accept null keys and
   * numbers.
   */
  ProblemsGenericEpoxyHolderBuilder id(long id);

  ProblemsGenericEpoxyHolderBuilder id(@Nullable Number... ids);

  ProblemsGenericEpoxyHolderBuilder id(long id1, long id2);

  ProblemsGenericEpoxyHolderBuilder id(@Nullable CharSequence key);

  ProblemsGenericEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ProblemsGenericEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ProblemsGenericEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * Passing null leaves the span size to the base model.
   */
  ProblemsGenericEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

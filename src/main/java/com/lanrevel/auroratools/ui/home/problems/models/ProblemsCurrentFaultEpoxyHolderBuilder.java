/*
 * Declares the chainable setters for the row that shows a current fault. A type and a title are
 * taken as plain strings and a description as CharSequence, alongside the listener, id, layout and
 * span setters. Each call returns the builder so setters can be chained, and
 * ProblemsCurrentFaultEpoxyHolder_ implements them by returning itself.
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
 * As a Kotlin builder scope, this stops nested builder lambdas from reaching this builder
 * implicitly.
 */
@EpoxyBuildScope
public interface ProblemsCurrentFaultEpoxyHolderBuilder {
  ProblemsCurrentFaultEpoxyHolderBuilder onBind(OnModelBoundListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener);

  ProblemsCurrentFaultEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener);

  ProblemsCurrentFaultEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener);

  ProblemsCurrentFaultEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener);

  ProblemsCurrentFaultEpoxyHolderBuilder faultType(String faultType);

  ProblemsCurrentFaultEpoxyHolderBuilder faultTitle(String faultTitle);

  /**
   * Taking CharSequence lets the caller pass styled text, not only a String. Because the value is
   * compared with equals when rows are diffed, its concrete type matters.
   */
  ProblemsCurrentFaultEpoxyHolderBuilder faultDescription(CharSequence faultDescription);

  /**
   * The id forms are interchangeable, but the resulting id must be unique within one build of the
   * list.
   */
  ProblemsCurrentFaultEpoxyHolderBuilder id(long id);

  ProblemsCurrentFaultEpoxyHolderBuilder id(@Nullable Number... ids);

  ProblemsCurrentFaultEpoxyHolderBuilder id(long id1, long id2);

  ProblemsCurrentFaultEpoxyHolderBuilder id(@Nullable CharSequence key);

  ProblemsCurrentFaultEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ProblemsCurrentFaultEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ProblemsCurrentFaultEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ProblemsCurrentFaultEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

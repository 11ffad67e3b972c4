/*
 * Declares the chainable setters for a problems-list row with a title, a description and a
 * scan-button callback, plus Epoxy's listener hooks and its id, layout and span options.
 * ProblemsUnitIdEpoxyHolder_ implements each method and returns itself, so the settings can be
 * chained before the model is added to a controller.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The build-scope marker keeps Kotlin build blocks from reaching an enclosing builder's setters
 * without naming it.
 */
@EpoxyBuildScope
public interface ProblemsUnitIdEpoxyHolderBuilder {
  ProblemsUnitIdEpoxyHolderBuilder onBind(OnModelBoundListener<ProblemsUnitIdEpoxyHolder_, ProblemsUnitIdHolder> listener);

  ProblemsUnitIdEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ProblemsUnitIdEpoxyHolder_, ProblemsUnitIdHolder> listener);

  ProblemsUnitIdEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemsUnitIdEpoxyHolder_, ProblemsUnitIdHolder> listener);

  ProblemsUnitIdEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemsUnitIdEpoxyHolder_, ProblemsUnitIdHolder> listener);

  ProblemsUnitIdEpoxyHolderBuilder title(String title);

  ProblemsUnitIdEpoxyHolderBuilder description(String description);

  /**
   * Takes a no-argument Kotlin function; unlike the four listener hooks, the implementation
   * compares this callback with equals when diffing models.
   */
  ProblemsUnitIdEpoxyHolderBuilder setUnitIdScanButtonClickListener(Function0<Unit> setUnitIdScanButtonClickListener);

  /**
   * Each id overload builds the model id from a different kind of key; the signatures accept null
   * values.
   */
  ProblemsUnitIdEpoxyHolderBuilder id(long id);

  ProblemsUnitIdEpoxyHolderBuilder id(@Nullable Number... ids);

  ProblemsUnitIdEpoxyHolderBuilder id(long id1, long id2);

  ProblemsUnitIdEpoxyHolderBuilder id(@Nullable CharSequence key);

  ProblemsUnitIdEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ProblemsUnitIdEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ProblemsUnitIdEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ProblemsUnitIdEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

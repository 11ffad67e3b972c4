/*
 * Chained setters for the no-results row model NoResultsItemEpoxyHolder_. Each setter returns the
 * builder, so the title, description, id, layout, span size and lifecycle listeners can be set one
 * after another inside a model-building block. The listeners receive the model and its
 * PossibleCauseHolder.
 */
package com.lanrevel.auroratools.ui.autodiagnosis;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Marks the builder as a DSL scope, so inside a nested block the outer receiver's setters can't be
 * called without naming it.
 */
@EpoxyBuildScope
public interface NoResultsItemEpoxyHolderBuilder {
  NoResultsItemEpoxyHolderBuilder onBind(OnModelBoundListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener);

  NoResultsItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener);

  NoResultsItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener);

  NoResultsItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener);

  NoResultsItemEpoxyHolderBuilder title(String title);

  NoResultsItemEpoxyHolderBuilder description(String description);

  NoResultsItemEpoxyHolderBuilder id(long id);

  /**
   * Every id overload sets the model's single id, combining several numbers or keys into it; that
   * id must stay unique among the controller's models.
   */
  NoResultsItemEpoxyHolderBuilder id(@Nullable Number... ids);

  NoResultsItemEpoxyHolderBuilder id(long id1, long id2);

  NoResultsItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  NoResultsItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  NoResultsItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  NoResultsItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  NoResultsItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

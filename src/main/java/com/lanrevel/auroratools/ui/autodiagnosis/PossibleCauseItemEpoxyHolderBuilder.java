/*
 * Chained setters for PossibleCauseItemEpoxyHolder_, the row that shows one possible cause.
 * Besides the title, they set the id, layout, span size and the bound, unbound and visibility
 * listeners. Each call returns the builder, so a row is described by consecutive calls in one
 * block.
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

@EpoxyBuildScope
public interface PossibleCauseItemEpoxyHolderBuilder {
  PossibleCauseItemEpoxyHolderBuilder onBind(OnModelBoundListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener);

  PossibleCauseItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener);

  PossibleCauseItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener);

  PossibleCauseItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener);

  PossibleCauseItemEpoxyHolderBuilder title(String title);

  /**
   * Rows built in one pass need distinct ids; these overloads turn a number, several numbers or
   * string keys into that id.
   */
  PossibleCauseItemEpoxyHolderBuilder id(long id);

  PossibleCauseItemEpoxyHolderBuilder id(@Nullable Number... ids);

  PossibleCauseItemEpoxyHolderBuilder id(long id1, long id2);

  PossibleCauseItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  PossibleCauseItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PossibleCauseItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  PossibleCauseItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null callback leaves the span size to the model's default.
   */
  PossibleCauseItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Fluent setter interface for the history detail header row, covering four optional lifecycle
 * listeners, the header title, and the id, layout and span overrides. Each method returns the
 * builder, so calls chain. The listener signatures are typed to
 * ChecklistHistoryDetailHeaderItemEpoxyHolder_ and ChecklistHistoryDetailHeaderItemHolder, so
 * callbacks receive the concrete model and its holder rather than base types.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder {
  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder onBind(OnModelBoundListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener);

  /**
   * The only data setter on this builder; every other method deals with lifecycle, identity or
   * layout.
   */
  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder title(String title);

  /**
   * The id overloads accept numbers or text keys. Use one scheme consistently, so each header
   * keeps the same id across rebuilds and Epoxy's diffing can match it.
   */
  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder id(long id);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder id(@Nullable Number... ids);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder id(long id1, long id2);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Overrides the layout the model would otherwise use by default.
   */
  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Lists the calls that configure one item row of the history detail list, each returning the
 * builder so calls can chain. The fragment's checklistHistoryDetailItemEpoxyHolder block uses it
 * to set an id and the item's data.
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
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDetailModel;

@EpoxyBuildScope
public interface ChecklistHistoryDetailItemEpoxyHolderBuilder {
  /**
   * The listener setters take listeners typed on ChecklistHistoryDetailItemEpoxyHolder_ and the
   * holder class nested in ChecklistHistoryDetailItemEpoxyHolder.
   */
  ChecklistHistoryDetailItemEpoxyHolderBuilder onBind(OnModelBoundListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener);

  ChecklistHistoryDetailItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener);

  ChecklistHistoryDetailItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener);

  ChecklistHistoryDetailItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener);

  /**
   * The fragment passes each StartupChecklistHistoryDetailModel from the detail list here, one per
   * row.
   */
  ChecklistHistoryDetailItemEpoxyHolderBuilder historyItemDetailData(StartupChecklistHistoryDetailModel historyItemDetailData);

  /**
   * The fragment calls id(item.id), so each row keeps the same id across rebuilds and Epoxy can
   * tell which rows changed.
   */
  ChecklistHistoryDetailItemEpoxyHolderBuilder id(long id);

  /**
   * The other id forms reduce their values, nulls included, to one long id in the same way.
   */
  ChecklistHistoryDetailItemEpoxyHolderBuilder id(@Nullable Number... ids);

  ChecklistHistoryDetailItemEpoxyHolderBuilder id(long id1, long id2);

  ChecklistHistoryDetailItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  ChecklistHistoryDetailItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ChecklistHistoryDetailItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Overrides the row's default layout resource.
   */
  ChecklistHistoryDetailItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * Lets a grid give this row a span other than the default.
   */
  ChecklistHistoryDetailItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Fluent setter interface for the history row model, implemented by
 * ChecklistHistoryItemEpoxyHolder_. Each method returns the builder, so calls chain. It sets the
 * row's listeners, summary data, click action, id, layout and span before the model is added to
 * the controller. Changing any of these after the model is added conflicts with the model's
 * added-state validation.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ChecklistHistoryItemEpoxyHolderBuilder {
  ChecklistHistoryItemEpoxyHolderBuilder onBind(OnModelBoundListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener);

  ChecklistHistoryItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener);

  ChecklistHistoryItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener);

  ChecklistHistoryItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener);

  /**
   * Sets the run summary shown in the row; the summary takes part in the model's equality.
   */
  ChecklistHistoryItemEpoxyHolderBuilder historyItemData(StartupChecklistHistorySummaryModel historyItemData);

  /**
   * Sets the action for a row click; a new lambda on each build makes the row compare as changed.
   */
  ChecklistHistoryItemEpoxyHolderBuilder clickListener(Function0<Unit> clickListener);

  /**
   * Each id overload gives the row an identity that Epoxy's diffing uses to match it across
   * rebuilds, so it must stay the same for the same run.
   */
  ChecklistHistoryItemEpoxyHolderBuilder id(long id);

  ChecklistHistoryItemEpoxyHolderBuilder id(@Nullable Number... ids);

  ChecklistHistoryItemEpoxyHolderBuilder id(long id1, long id2);

  ChecklistHistoryItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  ChecklistHistoryItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ChecklistHistoryItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Overrides the model's default layout, checklist_history_item.
   */
  ChecklistHistoryItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ChecklistHistoryItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

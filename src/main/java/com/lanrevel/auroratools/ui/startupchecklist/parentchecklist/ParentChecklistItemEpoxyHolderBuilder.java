/*
 * Lists the calls that configure one parent checklist row: its complete flag, progress text, title
 * and a no-argument click callback, plus id, layout and span settings. Each returns the builder
 * for chaining in a Kotlin model block.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist;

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

@EpoxyBuildScope
public interface ParentChecklistItemEpoxyHolderBuilder {
  ParentChecklistItemEpoxyHolderBuilder onBind(OnModelBoundListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener);

  ParentChecklistItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener);

  ParentChecklistItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener);

  ParentChecklistItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener);

  /**
   * A primitive boolean, so it can't be null; reset puts it back to false.
   */
  ParentChecklistItemEpoxyHolderBuilder checklistIsComplete(boolean checklistIsComplete);

  /**
   * Progress arrives as ready-made text, not a number.
   */
  ParentChecklistItemEpoxyHolderBuilder progress(String progress);

  ParentChecklistItemEpoxyHolderBuilder title(String title);

  /**
   * Function0<Unit> is a Kotlin () -> Unit; the callback receives no row data, so it must capture
   * what it needs.
   */
  ParentChecklistItemEpoxyHolderBuilder clickListener(Function0<Unit> clickListener);

  ParentChecklistItemEpoxyHolderBuilder id(long id);

  ParentChecklistItemEpoxyHolderBuilder id(@Nullable Number... ids);

  ParentChecklistItemEpoxyHolderBuilder id(long id1, long id2);

  ParentChecklistItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  ParentChecklistItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ParentChecklistItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ParentChecklistItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ParentChecklistItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Lists the calls that configure the row for starting a new parent checklist: its input state,
 * four callbacks, and the usual id, layout and span settings. Each call returns the builder, so
 * calls chain or sit one per line in a Kotlin model block.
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
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface ParentChecklistCreateNewEpoxyHolderBuilder {
  ParentChecklistCreateNewEpoxyHolderBuilder onBind(OnModelBoundListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener);

  ParentChecklistCreateNewEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener);

  ParentChecklistCreateNewEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener);

  ParentChecklistCreateNewEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener);

  /**
   * The row takes only the ParentChecklistState.StartNewChecklist case, not any
   * ParentChecklistState.
   */
  ParentChecklistCreateNewEpoxyHolderBuilder inData(ParentChecklistState.StartNewChecklist inData);

  /**
   * Function1<? super String, Unit> is how Java sees a Kotlin (String) -> Unit, so this callback
   * takes one String and returns nothing.
   */
  ParentChecklistCreateNewEpoxyHolderBuilder newChecklistButtonClickListener(Function1<? super String, Unit> newChecklistButtonClickListener);

  /**
   * Function0<Unit> is a Kotlin () -> Unit, so the cancel and scan callbacks take no arguments.
   */
  ParentChecklistCreateNewEpoxyHolderBuilder cancelButtonClickListener(Function0<Unit> cancelButtonClickListener);

  ParentChecklistCreateNewEpoxyHolderBuilder scanBarcodesButtonClickListener(Function0<Unit> scanBarcodesButtonClickListener);

  /**
   * Also a (String) -> Unit, kept apart from the new checklist button callback.
   */
  ParentChecklistCreateNewEpoxyHolderBuilder jobNameTextChangeListener(Function1<? super String, Unit> jobNameTextChangeListener);

  /**
   * Each id overload yields one long id that Epoxy uses to match the row across rebuilds.
   */
  ParentChecklistCreateNewEpoxyHolderBuilder id(long id);

  ParentChecklistCreateNewEpoxyHolderBuilder id(@Nullable Number... ids);

  ParentChecklistCreateNewEpoxyHolderBuilder id(long id1, long id2);

  ParentChecklistCreateNewEpoxyHolderBuilder id(@Nullable CharSequence key);

  ParentChecklistCreateNewEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ParentChecklistCreateNewEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Overrides the row's default layout resource.
   */
  ParentChecklistCreateNewEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ParentChecklistCreateNewEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

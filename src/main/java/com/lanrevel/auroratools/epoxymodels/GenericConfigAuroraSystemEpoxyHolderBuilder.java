/*
 * Declares the chainable setters that configure one Aurora system row model.
 * GenericConfigAuroraSystemEpoxyHolder_ implements it and returns itself from each method, so a
 * caller can set the title, status, version, button handler, flags and id in one chain before
 * adding the model to a controller. The listener methods register callbacks typed to that model
 * class and its GenericConfigAuroraSystemHolder, so each callback receives both.
 */
package com.lanrevel.auroratools.epoxymodels;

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
public interface GenericConfigAuroraSystemEpoxyHolderBuilder {
  GenericConfigAuroraSystemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener);

  GenericConfigAuroraSystemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener);

  GenericConfigAuroraSystemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener);

  GenericConfigAuroraSystemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener);

  GenericConfigAuroraSystemEpoxyHolderBuilder title(String title);

  /**
   * Takes a boxed Integer, so a status can be left unset, and the model's equals treats two null
   * statuses as equal.
   */
  GenericConfigAuroraSystemEpoxyHolderBuilder statusInt(Integer statusInt);

  GenericConfigAuroraSystemEpoxyHolderBuilder statusString(String statusString);

  GenericConfigAuroraSystemEpoxyHolderBuilder version(String version);

  /**
   * Java sees the row's Kotlin () -> Unit handler as Function0<Unit>, a function with no
   * arguments.
   */
  GenericConfigAuroraSystemEpoxyHolderBuilder addRemoveButtonClickListener(Function0<Unit> addRemoveButtonClickListener);

  GenericConfigAuroraSystemEpoxyHolderBuilder loading(boolean loading);

  GenericConfigAuroraSystemEpoxyHolderBuilder deviceIsAddable(boolean deviceIsAddable);

  GenericConfigAuroraSystemEpoxyHolderBuilder deviceIsRemovable(boolean deviceIsRemovable);

  /**
   * Each id overload produces the one long id that Epoxy uses to match this row across rebuilds,
   * so pass the same inputs on every build for the same row.
   */
  GenericConfigAuroraSystemEpoxyHolderBuilder id(long id);

  GenericConfigAuroraSystemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericConfigAuroraSystemEpoxyHolderBuilder id(long id1, long id2);

  GenericConfigAuroraSystemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericConfigAuroraSystemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericConfigAuroraSystemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericConfigAuroraSystemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericConfigAuroraSystemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

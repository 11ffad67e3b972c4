/*
 * Declares the chainable setters that configure an editable setting row before it goes into a
 * list. They cover bind, unbind and visibility hooks, a chip-click callback, the title and value
 * text, three state flags, identity keys, layout and span size. Each method returns the builder
 * type so calls can be chained. GenericInputItemEpoxyHolder_ implements every method by updating
 * itself and returning itself.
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
public interface GenericInputItemEpoxyHolderBuilder {
  GenericInputItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener);

  GenericInputItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener);

  GenericInputItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener);

  GenericInputItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener);

  /**
   * Takes a no-argument Kotlin function to run when the row's chip is clicked. Unlike the four
   * listener hooks, this value is compared with equals when rows are diffed.
   */
  GenericInputItemEpoxyHolderBuilder onChipClickListener(Function0<Unit> onChipClickListener);

  GenericInputItemEpoxyHolderBuilder title(String title);

  /**
   * Sets one of three independent true/false states of the row. The loading and editing flags
   * below work the same way, and each defaults to false after reset.
   */
  GenericInputItemEpoxyHolderBuilder valueChanged(boolean valueChanged);

  GenericInputItemEpoxyHolderBuilder loading(boolean loading);

  GenericInputItemEpoxyHolderBuilder editing(boolean editing);

  /**
   * Sets the value text shown in the row, separate from the title.
   */
  GenericInputItemEpoxyHolderBuilder displayValue(String displayValue);

  GenericInputItemEpoxyHolderBuilder id(long id);

  GenericInputItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericInputItemEpoxyHolderBuilder id(long id1, long id2);

  GenericInputItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericInputItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericInputItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericInputItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericInputItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Fluent builder for the DIP switch list item model: display value, switch title, switch number
 * text, on state and loading flag, plus lifecycle listeners, id, layout and span size. Every
 * method returns the builder so calls chain inside a Kotlin build block, and the listener types
 * name DipSwitchItemEpoxyHolder_ and its DipSwitchItemHolder.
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

/**
 * EpoxyBuildScope limits implicit receivers in nested builder blocks to the innermost builder.
 */
@EpoxyBuildScope
public interface DipSwitchItemEpoxyHolderBuilder {
  DipSwitchItemEpoxyHolderBuilder onBind(OnModelBoundListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener);

  DipSwitchItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener);

  DipSwitchItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener);

  DipSwitchItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener);

  /**
   * Each of these values takes part in the model's equals, so changing one between builds makes
   * Epoxy see a different model for the same id and rebind the row.
   */
  DipSwitchItemEpoxyHolderBuilder displayValue(String displayValue);

  DipSwitchItemEpoxyHolderBuilder switchTitle(String switchTitle);

  DipSwitchItemEpoxyHolderBuilder switchNumberStr(String switchNumberStr);

  DipSwitchItemEpoxyHolderBuilder switchIsOn(boolean switchIsOn);

  DipSwitchItemEpoxyHolderBuilder loading(boolean loading);

  /**
   * Ids must stay unique among models in one controller; the overloads reduce keys or numbers to
   * one long.
   */
  DipSwitchItemEpoxyHolderBuilder id(long id);

  DipSwitchItemEpoxyHolderBuilder id(@Nullable Number... ids);

  DipSwitchItemEpoxyHolderBuilder id(long id1, long id2);

  DipSwitchItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  DipSwitchItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  DipSwitchItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  DipSwitchItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  DipSwitchItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

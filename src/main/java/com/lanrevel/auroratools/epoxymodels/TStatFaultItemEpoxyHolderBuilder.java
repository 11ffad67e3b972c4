/*
 * Declares the chained setters used to build a fault row model. Each call sets one value on the
 * model and returns the builder, so calls can be strung together. The three fault values, the four
 * lifecycle listeners, the ID, the layout and the span size are all set this way, and
 * TStatFaultItemEpoxyHolder_ implements it.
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

@EpoxyBuildScope
public interface TStatFaultItemEpoxyHolderBuilder {
  TStatFaultItemEpoxyHolderBuilder onBind(OnModelBoundListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener);

  TStatFaultItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener);

  TStatFaultItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener);

  TStatFaultItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener);

  TStatFaultItemEpoxyHolderBuilder faultDescription(String faultDescription);

  TStatFaultItemEpoxyHolderBuilder faultCode(int faultCode);

  TStatFaultItemEpoxyHolderBuilder faultDateTime(String faultDateTime);

  TStatFaultItemEpoxyHolderBuilder id(long id);

  /**
   * The id overloads are alternatives. Each sets the model's ID from a different mix of numbers
   * and strings.
   */
  TStatFaultItemEpoxyHolderBuilder id(@Nullable Number... ids);

  TStatFaultItemEpoxyHolderBuilder id(long id1, long id2);

  TStatFaultItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  TStatFaultItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  TStatFaultItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the layout the model would otherwise use by default.
   */
  TStatFaultItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  TStatFaultItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chained setters of the VsManualOpDataDisplayItemEpoxyHolder_ model, which
 * implements this interface; each method returns the builder so calls can follow one another. The
 * fragment's status row sets id, title, displayValue and dataType through these names. The four
 * listener methods take callbacks typed on that model and its DisplayItemHolder.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.configscreens.ConfigDataType;

@EpoxyBuildScope
public interface VsManualOpDataDisplayItemEpoxyHolderBuilder {
  VsManualOpDataDisplayItemEpoxyHolderBuilder onBind(OnModelBoundListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener);

  VsManualOpDataDisplayItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener);

  VsManualOpDataDisplayItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener);

  VsManualOpDataDisplayItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener);

  VsManualOpDataDisplayItemEpoxyHolderBuilder dataType(ConfigDataType dataType);

  VsManualOpDataDisplayItemEpoxyHolderBuilder displayValue(String displayValue);

  /**
   * Stored through the parent's loading property, not in a field of the model itself.
   */
  VsManualOpDataDisplayItemEpoxyHolderBuilder loading(boolean loading);

  VsManualOpDataDisplayItemEpoxyHolderBuilder title(String title);

  /**
   * Every id overload stands for one stable id that Epoxy uses to match this row across rebuilds;
   * string keys are hashed into it.
   */
  VsManualOpDataDisplayItemEpoxyHolderBuilder id(long id);

  VsManualOpDataDisplayItemEpoxyHolderBuilder id(@Nullable Number... ids);

  VsManualOpDataDisplayItemEpoxyHolderBuilder id(long id1, long id2);

  VsManualOpDataDisplayItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  VsManualOpDataDisplayItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  VsManualOpDataDisplayItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the model's default layout for this row.
   */
  VsManualOpDataDisplayItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * Lets a grid layout give the row a custom span size.
   */
  VsManualOpDataDisplayItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chainable setters for a title-and-value row model, implemented by
 * GenericDataDisplayItemEpoxyHolder_, whose methods each return the model so a caller can set
 * everything in one chain before adding it to a controller. The values end up in
 * GenericDataDisplayItemEpoxyHolder.bind, which formats displayValue according to dataType.
 * Callback setters are typed to that model class and DataDisplayHolder.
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
import com.lanrevel.auroratools.configscreens.ConfigDataType;

@EpoxyBuildScope
public interface GenericDataDisplayItemEpoxyHolderBuilder {
  GenericDataDisplayItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener);

  GenericDataDisplayItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener);

  GenericDataDisplayItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener);

  GenericDataDisplayItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener);

  GenericDataDisplayItemEpoxyHolderBuilder title(String title);

  GenericDataDisplayItemEpoxyHolderBuilder displayValue(String displayValue);

  /**
   * textBefore and textAfter may be null; bind wraps the value only when at least one is set,
   * using an empty string for the other.
   */
  GenericDataDisplayItemEpoxyHolderBuilder textBefore(String textBefore);

  GenericDataDisplayItemEpoxyHolderBuilder textAfter(String textAfter);

  /**
   * Chooses which of the value view's unit setters bind passes displayValue to; ANY shows the text
   * unchanged.
   */
  GenericDataDisplayItemEpoxyHolderBuilder dataType(ConfigDataType dataType);

  /**
   * While true, bind shows the progress bar, hides the value and returns before writing it.
   */
  GenericDataDisplayItemEpoxyHolderBuilder loading(boolean loading);

  GenericDataDisplayItemEpoxyHolderBuilder id(long id);

  GenericDataDisplayItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericDataDisplayItemEpoxyHolderBuilder id(long id1, long id2);

  GenericDataDisplayItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericDataDisplayItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericDataDisplayItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericDataDisplayItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericDataDisplayItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

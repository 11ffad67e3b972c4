/*
 * Lists the chained setters for a Wi-Fi scan row model: four text fields (SSID, signal level,
 * security type and channel) and a click callback, plus the listener, id, layout and span options
 * of every Epoxy model. Each setter returns the builder, so a row is filled in one expression. It
 * follows AwlScanItemEpoxyHolderBuilder but has security type and channel in place of the checked
 * flag.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels;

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
public interface WifiScanItemEpoxyHolderBuilder {
  /**
   * Listeners receive both the WifiScanItemEpoxyHolder_ model and the WifiScanItemHolder, so they
   * can read the row's fields and its views.
   */
  WifiScanItemEpoxyHolderBuilder onBind(OnModelBoundListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> listener);

  WifiScanItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> listener);

  WifiScanItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> listener);

  WifiScanItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> listener);

  WifiScanItemEpoxyHolderBuilder ssid(String ssid);

  WifiScanItemEpoxyHolderBuilder signalLevel(String signalLevel);

  WifiScanItemEpoxyHolderBuilder securityType(String securityType);

  WifiScanItemEpoxyHolderBuilder channel(String channel);

  WifiScanItemEpoxyHolderBuilder itemClickListener(Function0<Unit> itemClickListener);

  WifiScanItemEpoxyHolderBuilder id(long id);

  WifiScanItemEpoxyHolderBuilder id(@Nullable Number... ids);

  WifiScanItemEpoxyHolderBuilder id(long id1, long id2);

  WifiScanItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  WifiScanItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  WifiScanItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  WifiScanItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null callback leaves the span size to the model's default.
   */
  WifiScanItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

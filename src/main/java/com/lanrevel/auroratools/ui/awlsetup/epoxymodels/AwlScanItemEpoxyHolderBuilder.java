/*
 * Lists the chained setters that fill one AWL scan row model: the SSID and signal text, the
 * checked flag and the click callback, plus the listener, id, layout and span options every Epoxy
 * model takes. Each call returns the builder, so one expression can set every field.
 * AwlScanItemEpoxyHolder_ implements it and refuses a content or listener setter once the model is
 * on a controller.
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
public interface AwlScanItemEpoxyHolderBuilder {
  AwlScanItemEpoxyHolderBuilder onBind(OnModelBoundListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> listener);

  AwlScanItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> listener);

  AwlScanItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> listener);

  AwlScanItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> listener);

  AwlScanItemEpoxyHolderBuilder ssid(String ssid);

  AwlScanItemEpoxyHolderBuilder signalLevel(String signalLevel);

  /**
   * Unlike the two text fields, checked has no null state; a model after reset reads false.
   */
  AwlScanItemEpoxyHolderBuilder checked(boolean checked);

  AwlScanItemEpoxyHolderBuilder itemClickListener(Function0<Unit> itemClickListener);

  AwlScanItemEpoxyHolderBuilder id(long id);

  AwlScanItemEpoxyHolderBuilder id(@Nullable Number... ids);

  AwlScanItemEpoxyHolderBuilder id(long id1, long id2);

  AwlScanItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  AwlScanItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  AwlScanItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the default rv_item_awl_scan layout for this row.
   */
  AwlScanItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  AwlScanItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chainable setters for the firmware heading row. Each method returns the builder so
 * calls can be strung together, and FirmwareHeaderItemEpoxyHolder_ implements every one by
 * returning itself. The heading carries no data of its own, so the only setters are for listeners,
 * id, layout and span size.
 */
package com.lanrevel.auroratools.ui.home.firmware;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyBuildScope marks this as a Kotlin builder scope, so inside a nested builder lambda the
 * outer builder's methods cannot be reached implicitly.
 */
@EpoxyBuildScope
public interface FirmwareHeaderItemEpoxyHolderBuilder {
  FirmwareHeaderItemEpoxyHolderBuilder onBind(OnModelBoundListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemEpoxyHolder.FirmwareHeaderItemHolder> listener);

  FirmwareHeaderItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemEpoxyHolder.FirmwareHeaderItemHolder> listener);

  FirmwareHeaderItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemEpoxyHolder.FirmwareHeaderItemHolder> listener);

  FirmwareHeaderItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemEpoxyHolder.FirmwareHeaderItemHolder> listener);

  /**
   * The id overloads let the caller key the row by one number, several numbers, a string, or a
   * string mixed with numbers. Whichever form is used, the resulting id must be unique among the
   * models of one build.
   */
  FirmwareHeaderItemEpoxyHolderBuilder id(long id);

  FirmwareHeaderItemEpoxyHolderBuilder id(@Nullable Number... ids);

  FirmwareHeaderItemEpoxyHolderBuilder id(long id1, long id2);

  FirmwareHeaderItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  FirmwareHeaderItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FirmwareHeaderItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  FirmwareHeaderItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  FirmwareHeaderItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

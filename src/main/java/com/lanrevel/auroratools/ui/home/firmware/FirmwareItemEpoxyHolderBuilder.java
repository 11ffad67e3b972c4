/*
 * Declares the chainable setters for one firmware row. Unlike the heading builder, it adds
 * firmwareData, the one value this row carries. Each method returns the builder, and
 * FirmwareItemEpoxyHolder_ implements them by returning itself.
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
 * As a Kotlin builder scope marker, this keeps nested builder lambdas from implicitly calling this
 * builder's methods.
 */
@EpoxyBuildScope
public interface FirmwareItemEpoxyHolderBuilder {
  FirmwareItemEpoxyHolderBuilder onBind(OnModelBoundListener<FirmwareItemEpoxyHolder_, FirmwareItemEpoxyHolder.FirmwareItemHolder> listener);

  FirmwareItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<FirmwareItemEpoxyHolder_, FirmwareItemEpoxyHolder.FirmwareItemHolder> listener);

  FirmwareItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FirmwareItemEpoxyHolder_, FirmwareItemEpoxyHolder.FirmwareItemHolder> listener);

  FirmwareItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FirmwareItemEpoxyHolder_, FirmwareItemEpoxyHolder.FirmwareItemHolder> listener);

  /**
   * firmwareData is part of the row's equality. Passing a value that does not equal the previous
   * one is therefore what makes the list rebind this row.
   */
  FirmwareItemEpoxyHolderBuilder firmwareData(HomeFirmwareModel firmwareData);

  /**
   * Any id form may be used, but the resulting id must not repeat among the rows of one build.
   */
  FirmwareItemEpoxyHolderBuilder id(long id);

  FirmwareItemEpoxyHolderBuilder id(@Nullable Number... ids);

  FirmwareItemEpoxyHolderBuilder id(long id1, long id2);

  FirmwareItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  FirmwareItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FirmwareItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  FirmwareItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  FirmwareItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

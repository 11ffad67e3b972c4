/*
 * Declares the chainable setters that configure a loading row before it goes into a list. They
 * cover bind, unbind and visibility hooks, a title, identity keys, layout and span size. Every
 * method returns the builder type, so a row can be configured in one chained expression that ends
 * in the id, title and layout it needs.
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
public interface GenericLoadingEpoxyHolderBuilder {
  GenericLoadingEpoxyHolderBuilder onBind(OnModelBoundListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener);

  GenericLoadingEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener);

  GenericLoadingEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener);

  GenericLoadingEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener);

  /**
   * Sets the loading row's title. The GenericLoadingHolder has a single TextView, titleView, for
   * showing it.
   */
  GenericLoadingEpoxyHolderBuilder title(String title);

  GenericLoadingEpoxyHolderBuilder id(long id);

  GenericLoadingEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericLoadingEpoxyHolderBuilder id(long id1, long id2);

  GenericLoadingEpoxyHolderBuilder id(@Nullable CharSequence key);

  /**
   * Accepts one key plus any number of further keys, for rows identified by several strings.
   */
  GenericLoadingEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericLoadingEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericLoadingEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericLoadingEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chainable setters that configure the home overview row model: four lifecycle
 * listeners typed to OverviewItemEpoxyHolder_ and its nested OverviewItemHolder, one
 * HomeOverviewModel attribute, and the id, layout and span-size options. Every call returns the
 * builder, so the row is described in one chain before being added.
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
import com.lanrevel.auroratools.ui.home.overview.HomeOverviewModel;

@EpoxyBuildScope
public interface OverviewItemEpoxyHolderBuilder {
  /**
   * Listener generics name OverviewItemEpoxyHolder_ and the nested OverviewItemHolder, so
   * callbacks need no casts.
   */
  OverviewItemEpoxyHolderBuilder onBind(OnModelBoundListener<OverviewItemEpoxyHolder_, OverviewItemEpoxyHolder.OverviewItemHolder> listener);

  OverviewItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<OverviewItemEpoxyHolder_, OverviewItemEpoxyHolder.OverviewItemHolder> listener);

  OverviewItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OverviewItemEpoxyHolder_, OverviewItemEpoxyHolder.OverviewItemHolder> listener);

  OverviewItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OverviewItemEpoxyHolder_, OverviewItemEpoxyHolder.OverviewItemHolder> listener);

  /**
   * The whole row's data arrives as a single HomeOverviewModel value.
   */
  OverviewItemEpoxyHolderBuilder overviewData(HomeOverviewModel overviewData);

  OverviewItemEpoxyHolderBuilder id(long id);

  OverviewItemEpoxyHolderBuilder id(@Nullable Number... ids);

  OverviewItemEpoxyHolderBuilder id(long id1, long id2);

  OverviewItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  OverviewItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  OverviewItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * A layout given here takes the place of rv_item_home_overview.
   */
  OverviewItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  OverviewItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

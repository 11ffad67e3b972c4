/*
 * Declares the chainable setters that configure a video link row model: four lifecycle listeners
 * typed to GenericVideoLinkItemEpoxyHolder_ and its nested VideoLinkHolder, a single VideoData
 * attribute, and the id, layout and span-size options. GenericVideoLinkItemEpoxyHolder_ implements
 * each method and returns itself, so a row can be described in one chained expression.
 */
package com.lanrevel.auroratools.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.lanrevel.auroratools.data.videos.VideoData;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface GenericVideoLinkItemEpoxyHolderBuilder {
  /**
   * Holder generics use the nested type GenericVideoLinkItemEpoxyHolder.VideoLinkHolder, so
   * listeners reach videoLinkView without casting.
   */
  GenericVideoLinkItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener);

  GenericVideoLinkItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener);

  GenericVideoLinkItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener);

  GenericVideoLinkItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener);

  /**
   * The value, including null, becomes the field that bind() later passes to the link view.
   */
  GenericVideoLinkItemEpoxyHolderBuilder video(VideoData video);

  GenericVideoLinkItemEpoxyHolderBuilder id(long id);

  GenericVideoLinkItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericVideoLinkItemEpoxyHolderBuilder id(long id1, long id2);

  GenericVideoLinkItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericVideoLinkItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericVideoLinkItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * A layout given here replaces rv_item_generic_video_link, so it must still contain the view id
   * that VideoLinkHolder binds.
   */
  GenericVideoLinkItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericVideoLinkItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chainable setters that configure a plain-text info row before it goes into a list.
 * They cover hooks for bind, unbind and visibility, the text, the row's identity keys, the layout
 * and the span size. Every method returns the builder type, so calls can be chained in one
 * expression. GenericInfoTextItemEpoxyHolder_ implements every method and returns itself from each
 * one, so a chain keeps setting the same model.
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
public interface GenericInfoTextItemEpoxyHolderBuilder {
  GenericInfoTextItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener);

  GenericInfoTextItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener);

  GenericInfoTextItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener);

  GenericInfoTextItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener);

  /**
   * Sets the text shown in the row. A blank string leaves the row invisible, so it works as an
   * empty spacer of the same height.
   */
  GenericInfoTextItemEpoxyHolderBuilder text(String text);

  GenericInfoTextItemEpoxyHolderBuilder id(long id);

  /**
   * The id overloads accept a number, several numbers, two longs, a string key, several keys or a
   * key plus a number. Whichever one is used, it gives the row the identity by which it is matched
   * when the list is rebuilt.
   */
  GenericInfoTextItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericInfoTextItemEpoxyHolderBuilder id(long id1, long id2);

  GenericInfoTextItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericInfoTextItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericInfoTextItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericInfoTextItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericInfoTextItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

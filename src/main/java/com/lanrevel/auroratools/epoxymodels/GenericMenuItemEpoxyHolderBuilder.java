/*
 * Declares the chainable setters that configure a menu row model, which carries a title, a click
 * callback, optional lifecycle listeners, and the id, layout and span-size options.
 * GenericMenuItemEpoxyHolder_ implements every method here and returns itself from each call.
 * Values are stored on the model and only reach the view when the row is bound.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface GenericMenuItemEpoxyHolderBuilder {
  /**
   * Listener generics tie each callback to GenericMenuItemEpoxyHolder_ and GenericMenuItemHolder.
   */
  GenericMenuItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener);

  GenericMenuItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener);

  GenericMenuItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener);

  GenericMenuItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener);

  GenericMenuItemEpoxyHolderBuilder title(String title);

  /**
   * Function0<Unit> is how Java sees Kotlin's () -> Unit, so Kotlin callers can pass a plain
   * lambda.
   */
  GenericMenuItemEpoxyHolderBuilder clickListener(Function0<Unit> clickListener);

  GenericMenuItemEpoxyHolderBuilder id(long id);

  GenericMenuItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericMenuItemEpoxyHolderBuilder id(long id1, long id2);

  GenericMenuItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericMenuItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericMenuItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericMenuItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericMenuItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

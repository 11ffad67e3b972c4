/*
 * Fluent builder for the generic action button model: title, click action, loading flag and
 * current value, plus lifecycle listeners, id, layout and span size. Every method returns the
 * builder so it chains in a Kotlin build block; the listener types name
 * GenericActionButtonEpoxyHolder_ and ActionButtonHolder, the holder with the button and progress
 * bar views.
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

/**
 * EpoxyBuildScope keeps calls in nested builder blocks from resolving to an outer builder.
 */
@EpoxyBuildScope
public interface GenericActionButtonEpoxyHolderBuilder {
  GenericActionButtonEpoxyHolderBuilder onBind(OnModelBoundListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener);

  GenericActionButtonEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener);

  GenericActionButtonEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener);

  GenericActionButtonEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener);

  GenericActionButtonEpoxyHolderBuilder title(String title);

  /**
   * Takes a Kotlin no-argument lambda; the model compares it with equals, so passing a new lambda
   * object on each build can make the model count as changed.
   */
  GenericActionButtonEpoxyHolderBuilder clickListener(Function0<Unit> clickListener);

  GenericActionButtonEpoxyHolderBuilder loading(boolean loading);

  GenericActionButtonEpoxyHolderBuilder currentValue(String currentValue);

  /**
   * All id overloads end in one long id, which has to be unique among models in the controller.
   */
  GenericActionButtonEpoxyHolderBuilder id(long id);

  GenericActionButtonEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericActionButtonEpoxyHolderBuilder id(long id1, long id2);

  GenericActionButtonEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericActionButtonEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericActionButtonEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericActionButtonEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericActionButtonEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

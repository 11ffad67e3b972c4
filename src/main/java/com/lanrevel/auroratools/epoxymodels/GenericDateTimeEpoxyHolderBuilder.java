/*
 * Declares the chainable setters of the clock row model, implemented by
 * GenericDateTimeEpoxyHolder_, which returns itself from each one. Callback setters are typed to
 * that model class and GenericDateTimeEpoxyHolder.DateTimeHolder, so each callback gets the model
 * and the clock row's views.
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
public interface GenericDateTimeEpoxyHolderBuilder {
  GenericDateTimeEpoxyHolderBuilder onBind(OnModelBoundListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener);

  GenericDateTimeEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener);

  GenericDateTimeEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener);

  GenericDateTimeEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener);

  GenericDateTimeEpoxyHolderBuilder title(String title);

  GenericDateTimeEpoxyHolderBuilder displayValue(String displayValue);

  /**
   * True disables the set button in bind and shows the progress bar in place of the date and time.
   */
  GenericDateTimeEpoxyHolderBuilder loading(boolean loading);

  /**
   * Java's view of the base class's () -> Unit; bind calls it on each click of the set button.
   */
  GenericDateTimeEpoxyHolderBuilder setClickListener(Function0<Unit> setClickListener);

  GenericDateTimeEpoxyHolderBuilder id(long id);

  GenericDateTimeEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericDateTimeEpoxyHolderBuilder id(long id1, long id2);

  GenericDateTimeEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericDateTimeEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericDateTimeEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * A value set here replaces rv_item_generic_date_time, the model's default layout.
   */
  GenericDateTimeEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericDateTimeEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

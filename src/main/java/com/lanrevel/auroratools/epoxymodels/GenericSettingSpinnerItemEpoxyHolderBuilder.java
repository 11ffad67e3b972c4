/*
 * Declares the chainable setters that configure a spinner setting row. They cover four lifecycle
 * listeners typed to GenericSettingSpinnerItemEpoxyHolder_ and SpinnerSettingHolder, a title, a
 * display value, a list of SpinnerKeyValue choices with a selected value and a selection callback,
 * supplemental text, three boolean flags, and the id, layout and span-size options. Every method
 * returns the builder, so one chained expression can describe the whole row before it is added to
 * a controller.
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
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@EpoxyBuildScope
public interface GenericSettingSpinnerItemEpoxyHolderBuilder {
  /**
   * Listener generics fix the model type to GenericSettingSpinnerItemEpoxyHolder_ and the holder
   * type to SpinnerSettingHolder.
   */
  GenericSettingSpinnerItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener);

  GenericSettingSpinnerItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener);

  GenericSettingSpinnerItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener);

  GenericSettingSpinnerItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener);

  GenericSettingSpinnerItemEpoxyHolderBuilder title(String title);

  GenericSettingSpinnerItemEpoxyHolderBuilder displayValue(String displayValue);

  /**
   * Takes the choices as a java.util.List of SpinnerKeyValue. The selected value is passed on its
   * own as a String through spinnerSelectedValue.
   */
  GenericSettingSpinnerItemEpoxyHolderBuilder spinnerValues(List<SpinnerKeyValue> spinnerValues);

  GenericSettingSpinnerItemEpoxyHolderBuilder spinnerSelectedValue(String spinnerSelectedValue);

  /**
   * From Kotlin this is a (Int, CharSequence) -> Unit. The ? super wildcards also accept a
   * function whose parameters are wider types, such as Any.
   */
  GenericSettingSpinnerItemEpoxyHolderBuilder spinnerListener(Function2<? super Integer, ? super CharSequence, Unit> spinnerListener);

  GenericSettingSpinnerItemEpoxyHolderBuilder supplementalText(String supplementalText);

  /**
   * valueChanged, loading and editing are independent booleans, each set by its own call.
   */
  GenericSettingSpinnerItemEpoxyHolderBuilder valueChanged(boolean valueChanged);

  GenericSettingSpinnerItemEpoxyHolderBuilder loading(boolean loading);

  GenericSettingSpinnerItemEpoxyHolderBuilder editing(boolean editing);

  /**
   * The id overloads mirror those of the other row builders and return this builder for chaining.
   */
  GenericSettingSpinnerItemEpoxyHolderBuilder id(long id);

  GenericSettingSpinnerItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericSettingSpinnerItemEpoxyHolderBuilder id(long id1, long id2);

  GenericSettingSpinnerItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericSettingSpinnerItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericSettingSpinnerItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericSettingSpinnerItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericSettingSpinnerItemEpoxyHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Extends the spinner setting row model with a fluent builder that an EpoxyController uses to
 * describe one RecyclerView row. Each property setter calls onMutation before storing its value
 * and returns this, so calls can be chained. The controller calls addTo, then handlePreBind, the
 * base bind and handlePostBind, with checks that fail if the model changed after being added.
 * Optional bound, unbound and visibility listeners are kept in fields and called from the matching
 * callbacks. equals and hashCode cover every row value, and whether each of the four lifecycle
 * listeners is set, so the controller's diffing can tell when a row must be rebound.
 */
package com.lanrevel.auroratools.epoxymodels;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.R;
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class GenericSettingSpinnerItemEpoxyHolder_ extends GenericSettingSpinnerItemEpoxyHolder
    implements GeneratedModel<SpinnerSettingHolder>, GenericSettingSpinnerItemEpoxyHolderBuilder {
  /**
   * Set through onBind and called after each bind. equals and hashCode look only at whether it is
   * null, so swapping one listener for another does not make two models differ.
   */
  private OnModelBoundListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout used when layout(int) has not been called.
    return R.layout.rv_item_generic_setting_spinner;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation lets the controller record the model's state when it is added. The
    // two validate calls during binding compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SpinnerSettingHolder object,
      final int position) {
    // Runs before the base bind. It catches edits made between addTo and binding, and the position
    // is passed in for the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SpinnerSettingHolder object, int position) {
    // The bound listener runs before the second validation, so a listener that edits the model
    // during binding is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ onBind(
      OnModelBoundListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener) {
    // onMutation rejects changes once the model is in a controller. Every setter here, including
    // the listener setters, must therefore run before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpinnerSettingHolder object) {
    // The base unbind runs first and the listener after it. The visibility callbacks below use the
    // opposite order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpinnerSettingHolder object) {
    // The listener sees the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpinnerSettingHolder object) {
    // Same order as the state callback: the listener is called first, then the base model receives
    // the raw percentages and pixel sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericSettingSpinnerItemEpoxyHolder_, SpinnerSettingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ title(String title) {
    onMutation();
    // Writes the base class field directly. The base bind reads it from there.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ displayValue(String displayValue) {
    onMutation();
    this.displayValue = displayValue;
    return this;
  }

  public String displayValue() {
    return displayValue;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ spinnerValues(
      List<SpinnerKeyValue> spinnerValues) {
    onMutation();
    // Stores the list reference as given. equals and hashCode use List.equals and List.hashCode,
    // so two different lists with equal elements in the same order count as the same row.
    this.spinnerValues = spinnerValues;
    return this;
  }

  public List<SpinnerKeyValue> spinnerValues() {
    return spinnerValues;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ spinnerSelectedValue(String spinnerSelectedValue) {
    onMutation();
    this.spinnerSelectedValue = spinnerSelectedValue;
    return this;
  }

  public String spinnerSelectedValue() {
    return spinnerSelectedValue;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ spinnerListener(
      Function2<? super Integer, ? super CharSequence, Unit> spinnerListener) {
    onMutation();
    this.spinnerListener = spinnerListener;
    return this;
  }

  public Function2<? super Integer, ? super CharSequence, Unit> spinnerListener() {
    return spinnerListener;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ supplementalText(String supplementalText) {
    onMutation();
    this.supplementalText = supplementalText;
    return this;
  }

  public String supplementalText() {
    return supplementalText;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ valueChanged(boolean valueChanged) {
    onMutation();
    // The boolean flags go through the base class setters and getters rather than direct field
    // access, unlike the String properties above.
    super.setValueChanged(valueChanged);
    return this;
  }

  public boolean valueChanged() {
    return super.getValueChanged();
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ editing(boolean editing) {
    onMutation();
    super.setEditing(editing);
    return this;
  }

  public boolean editing() {
    return super.getEditing();
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SpinnerSettingHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used; each call returns a fresh holder for the base class to fill in.
    return new SpinnerSettingHolder();
  }

  @Override
  public GenericSettingSpinnerItemEpoxyHolder_ reset() {
    // Clears the four listeners and every property to null or false, then lets the base model
    // reset its own state. The model can then be rebuilt from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.displayValue = null;
    this.spinnerValues = null;
    this.spinnerSelectedValue = null;
    this.spinnerListener = null;
    this.supplementalText = null;
    super.setValueChanged(false);
    super.setLoading(false);
    super.setEditing(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The checks run in order: identity, type, base fields, listener presence, String and list
    // values, then the three flags. The first mismatch returns false.
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericSettingSpinnerItemEpoxyHolder_)) {
      return false;
    }
    // The base model's equality is checked first, so models that differ in base fields never reach
    // the property checks.
    if (!super.equals(o)) {
      return false;
    }
    GenericSettingSpinnerItemEpoxyHolder_ that = (GenericSettingSpinnerItemEpoxyHolder_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (displayValue != null ? !displayValue.equals(that.displayValue) : that.displayValue != null) {
      return false;
    }
    if (spinnerValues != null ? !spinnerValues.equals(that.spinnerValues) : that.spinnerValues != null) {
      return false;
    }
    if (spinnerSelectedValue != null ? !spinnerSelectedValue.equals(that.spinnerSelectedValue) : that.spinnerSelectedValue != null) {
      return false;
    }
    if (spinnerListener != null ? !spinnerListener.equals(that.spinnerListener) : that.spinnerListener != null) {
      return false;
    }
    if (supplementalText != null ? !supplementalText.equals(that.supplementalText) : that.supplementalText != null) {
      return false;
    }
    if (getValueChanged() != that.getValueChanged()) {
      return false;
    }
    if (getLoading() != that.getLoading()) {
      return false;
    }
    if (getEditing() != that.getEditing()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 31 + term, with int overflow wrapping. With no listeners,
    // all properties null and all flags false, every term is 0, so the result is super.hashCode()
    // * 31^13. Setting only loading to true adds 1 before the final multiply, which adds 31 to
    // that value.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (displayValue != null ? displayValue.hashCode() : 0);
    result = 31 * result + (spinnerValues != null ? spinnerValues.hashCode() : 0);
    result = 31 * result + (spinnerSelectedValue != null ? spinnerSelectedValue.hashCode() : 0);
    result = 31 * result + (spinnerListener != null ? spinnerListener.hashCode() : 0);
    result = 31 * result + (supplementalText != null ? supplementalText.hashCode() : 0);
    result = 31 * result + (getValueChanged() ? 1 : 0);
    result = 31 * result + (getLoading() ? 1 : 0);
    result = 31 * result + (getEditing() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row properties but not the listeners or the spinner callback, then appends the
    // base model's own string.
    return "GenericSettingSpinnerItemEpoxyHolder_{"
        + "title=" + title
        + ", displayValue=" + displayValue
        + ", spinnerValues=" + spinnerValues
        + ", spinnerSelectedValue=" + spinnerSelectedValue
        + ", supplementalText=" + supplementalText
        + ", valueChanged=" + getValueChanged()
        + ", loading=" + getLoading()
        + ", editing=" + getEditing()
        + "}"
        + super.toString();
  }
}

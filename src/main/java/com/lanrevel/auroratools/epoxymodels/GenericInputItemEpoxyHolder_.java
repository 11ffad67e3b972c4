/*
 * Implements the editable setting row model, which is bound to an EditTextSettingHolder. The
 * Builder setters record each change through onMutation(), and the bind hooks check that nothing
 * changed between being added and being bound. Text attributes and the chip callback are stored as
 * fields directly, while the three flags go through the superclass's Kotlin accessors. equals and
 * hashCode combine all of these, so any change in title, value, flags or chip callback makes the
 * list rebind the row. reset() returns everything to null or false.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! Modify {@link GenericInputItemEpoxyHolder} instead.
 */
public class GenericInputItemEpoxyHolder_ extends GenericInputItemEpoxyHolder
    implements GeneratedModel<EditTextSettingHolder>, GenericInputItemEpoxyHolderBuilder {
  /**
   * The four lifecycle callbacks are held here and compared only by whether they are set.
   * onChipClickListener, kept in the superclass, is compared by value instead.
   */
  private OnModelBoundListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller, then registers it for debug validation. Later validation
   * compares against the state recorded here, so every attribute below must feed into hashCode.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws before binding if any attribute or callback was changed after the model was added, such
   * as calling loading(true) on a model already in the list.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EditTextSettingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs first, then the check. A callback that changes the model therefore
   * fails the same validation as a change inside bind().
   */
  @Override
  public void handlePostBind(final EditTextSettingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericInputItemEpoxyHolder_ onBind(OnModelBoundListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbind runs before the user's unbound callback.
   */
  @Override
  public void unbind(EditTextSettingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericInputItemEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * User listeners run before the superclass handling, both here and in the pixel and percent
   * visibility override below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final EditTextSettingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericInputItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EditTextSettingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericInputItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericInputItemEpoxyHolder_, EditTextSettingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the click function after onMutation(). Null is accepted and clears it.
   */
  @Override
  public GenericInputItemEpoxyHolder_ onChipClickListener(Function0<Unit> onChipClickListener) {
    onMutation();
    this.onChipClickListener = onChipClickListener;
    return this;
  }

  public Function0<Unit> onChipClickListener() {
    return this.onChipClickListener;
  }

  @Override
  public GenericInputItemEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  /**
   * The three flags are stored through the superclass's Kotlin setter and read through its getter
   * rather than as fields. Each setter still calls onMutation() first, and each plain getter does
   * not.
   */
  @Override
  public GenericInputItemEpoxyHolder_ valueChanged(boolean valueChanged) {
    onMutation();
    super.setValueChanged(valueChanged);
    return this;
  }

  public boolean valueChanged() {
    return super.getValueChanged();
  }

  @Override
  public GenericInputItemEpoxyHolder_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  @Override
  public GenericInputItemEpoxyHolder_ editing(boolean editing) {
    onMutation();
    super.setEditing(editing);
    return this;
  }

  public boolean editing() {
    return super.getEditing();
  }

  /**
   * Stores the value text as given; null is allowed and compared safely in equals.
   */
  @Override
  public GenericInputItemEpoxyHolder_ displayValue(String displayValue) {
    onMutation();
    this.displayValue = displayValue;
    return this;
  }

  public String displayValue() {
    return this.displayValue;
  }

  /**
   * The id, layout, span-size, show and hide overrides delegate unchanged and only narrow the
   * return type so chains keep the full builder type.
   */
  @Override
  public GenericInputItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericInputItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each new view gets its own empty EditTextSettingHolder, paired with the default layout below.
   */
  @Override
  protected EditTextSettingHolder createNewHolder(android.view.ViewParent parent) {
    return new EditTextSettingHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_edit_text_setting;
  }

  /**
   * Clears callbacks and text attributes to null, and flags to false through the setters, before
   * resetting the superclass state.
   */
  @Override
  public GenericInputItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onChipClickListener = null;
    this.title = null;
    super.setValueChanged(false);
    super.setLoading(false);
    super.setEditing(false);
    this.displayValue = null;
    super.reset();
    return this;
  }

  /**
   * Compares type, superclass state, callback presence, the chip function by its own equals, then
   * the title, the three flags and the value text. It stops at the first difference.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericInputItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericInputItemEpoxyHolder_ that = (GenericInputItemEpoxyHolder_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // The chip function is compared by value, not by presence, so passing a different function
    // object on each rebuild can make otherwise identical rows unequal and cause a rebind.
    if ((onChipClickListener != null ? !onChipClickListener.equals(that.onChipClickListener) : that.onChipClickListener != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    // The flags are read through the getters, so any override of the superclass getter affects
    // equality too.
    if ((getValueChanged() != that.getValueChanged())) {
      return false;
    }
    if ((getLoading() != that.getLoading())) {
      return false;
    }
    if ((getEditing() != that.getEditing())) {
      return false;
    }
    if ((displayValue != null ? !displayValue.equals(that.displayValue) : that.displayValue != null)) {
      return false;
    }
    return true;
  }

  /**
   * Builds the hash the same way as equals, with factor 31 and int overflow wrapping. The chip
   * function contributes its own hashCode, and each flag adds 1 when true.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onChipClickListener != null ? onChipClickListener.hashCode() : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    // With superclass hash h, no callbacks or chip function, null title and value, and only
    // editing true, the result is 31^10·h + 31.
    _result = 31 * _result + (getValueChanged() ? 1 : 0);
    _result = 31 * _result + (getLoading() ? 1 : 0);
    _result = 31 * _result + (getEditing() ? 1 : 0);
    _result = 31 * _result + (displayValue != null ? displayValue.hashCode() : 0);
    return _result;
  }

  /**
   * Lists the title, the three flags and the value. The callbacks and the chip function are left
   * out, so two rows can print alike yet differ in equals.
   */
  @Override
  public String toString() {
    return "GenericInputItemEpoxyHolder_{" +
        "title=" + title +
        ", valueChanged=" + getValueChanged() +
        ", loading=" + getLoading() +
        ", editing=" + getEditing() +
        ", displayValue=" + displayValue +
        "}" + super.toString();
  }
}

/*
 * Implements the clock row model on top of GenericDateTimeEpoxyHolder. Builder setters call
 * onMutation, store the value and return this, while four optional Epoxy callbacks are kept here
 * and invoked around the base bind, unbind and visibility hooks. Epoxy calls handlePreBind, then
 * the base bind, then handlePostBind, and both hooks recheck that the model's hash code is
 * unchanged since addTo. Equality spans title, displayValue, loading and the set-click function,
 * plus whether each callback is present, and reset clears all of them so the instance can be
 * refilled.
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
 * Generated file. Do not modify! Modify {@link GenericDateTimeEpoxyHolder} instead.
 */
public class GenericDateTimeEpoxyHolder_ extends GenericDateTimeEpoxyHolder
    implements GeneratedModel<GenericDateTimeEpoxyHolder.DateTimeHolder>, GenericDateTimeEpoxyHolderBuilder {
  /**
   * Set through onBind and called from handlePostBind with this model, the holder and the adapter
   * position.
   */
  private OnModelBoundListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericDateTimeEpoxyHolder.DateTimeHolder object,
      final int position) {
    // Reported when a setter changed the model after the controller took it but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GenericDateTimeEpoxyHolder.DateTimeHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener so that a listener which edits the model is reported with
    // this second message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericDateTimeEpoxyHolder_ onBind(OnModelBoundListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener) {
    // onMutation gives Epoxy the chance to refuse the change once the model is in a controller;
    // the listener is stored only if it returns normally.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericDateTimeEpoxyHolder.DateTimeHolder object) {
    // The base unbind runs first and detaches the set button's click listener; the unbound
    // callback runs afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericDateTimeEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericDateTimeEpoxyHolder.DateTimeHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericDateTimeEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericDateTimeEpoxyHolder.DateTimeHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericDateTimeEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericDateTimeEpoxyHolder_, GenericDateTimeEpoxyHolder.DateTimeHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ title(String title) {
    onMutation();
    // title and displayValue are lateinit in the base class, so their fields are written directly;
    // a null stored here makes the base bind throw when it reads them.
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ displayValue(String displayValue) {
    onMutation();
    this.displayValue = displayValue;
    return this;
  }

  public String displayValue() {
    return this.displayValue;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ loading(boolean loading) {
    onMutation();
    // loading is a plain Kotlin var, so Java reaches it only through its accessors rather than a
    // field.
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  @Override
  public GenericDateTimeEpoxyHolder_ setClickListener(Function0<Unit> setClickListener) {
    onMutation();
    // The function stored here is the one the set button's click wrapper invokes on each click.
    this.setClickListener = setClickListener;
    return this;
  }

  public Function0<Unit> setClickListener() {
    return this.setClickListener;
  }

  /**
   * Each id overload forwards to EpoxyModel, which turns numbers or keys into the model's long id;
   * the override only narrows the return type.
   */
  @Override
  public GenericDateTimeEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericDateTimeEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericDateTimeEpoxyHolder.DateTimeHolder createNewHolder(android.view.ViewParent parent) {
    // A fresh DateTimeHolder is made for each created view; the parent is not used.
    return new GenericDateTimeEpoxyHolder.DateTimeHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_generic_date_time;
  }

  /**
   * Nulls the callbacks, title, displayValue and setClickListener and sets loading to false, then
   * resets EpoxyModel's state. Because three of those fields are lateinit in the base class, they
   * must be set again before the reused model is bound.
   */
  @Override
  public GenericDateTimeEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.displayValue = null;
    super.setLoading(false);
    this.setClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericDateTimeEpoxyHolder_)) {
      return false;
    }
    // EpoxyModel's own fields are compared first; any difference there makes the models unequal
    // before the attributes here are read.
    if (!super.equals(o)) {
      return false;
    }
    GenericDateTimeEpoxyHolder_ that = (GenericDateTimeEpoxyHolder_) o;
    // Only presence matters for the four callbacks, so models built with fresh but non-null
    // callbacks still match.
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
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((displayValue != null ? !displayValue.equals(that.displayValue) : that.displayValue != null)) {
      return false;
    }
    if ((getLoading() != that.getLoading())) {
      return false;
    }
    // Uses the function's own equals, so a new function object on each build makes the models
    // unequal and Epoxy rebinds the row, while passing the same instance keeps them equal.
    if ((setClickListener != null ? !setClickListener.equals(that.setClickListener) : that.setClickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Worked case: with title, displayValue and setClickListener null and loading false, the last
    // four steps each add 0, turning r into 923521r (31 to the fourth power), with int overflow
    // wrapping silently.
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (displayValue != null ? displayValue.hashCode() : 0);
    _result = 31 * _result + (getLoading() ? 1 : 0);
    _result = 31 * _result + (setClickListener != null ? setClickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // setClickListener and the four callbacks are left out of this text.
    return "GenericDateTimeEpoxyHolder_{" +
        "title=" + title +
        ", displayValue=" + displayValue +
        ", loading=" + getLoading() +
        "}" + super.toString();
  }
}

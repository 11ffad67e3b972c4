/*
 * Model for one DIP switch row in an Epoxy list, adding chainable setters for display value,
 * title, switch number text, on state and loading flag to DipSwitchItemEpoxyHolder, plus four
 * optional lifecycle listeners. Every setter calls onMutation before writing, and addTo,
 * handlePreBind and handlePostBind check that the state has not changed since the model was added,
 * so a model must be fully set up before it is added. equals and hashCode cover every property and
 * whether each listener is set, which is how Epoxy decides whether a row rebinds; reset clears all
 * of it for reuse.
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

/**
 * Generated file. Do not modify! Modify {@link DipSwitchItemEpoxyHolder} instead.
 */
public class DipSwitchItemEpoxyHolder_ extends DipSwitchItemEpoxyHolder
    implements GeneratedModel<DipSwitchItemEpoxyHolder.DipSwitchItemHolder>, DipSwitchItemEpoxyHolderBuilder {
  /**
   * One listener of each kind is held; its setter replaces it and reset clears it. Only whether a
   * listener is set, not which one, counts in equals and hashCode.
   */
  private OnModelBoundListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adding runs first, then addWithDebugValidation lets Epoxy's debug checks record the model's
   * state at that moment for later comparison.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound: if a setter was called after addTo, the state no longer matches
   * what was recorded and Epoxy reports it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DipSwitchItemEpoxyHolder.DipSwitchItemHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs after binding, and the check that follows catches a listener or bind
   * code that mutated the model.
   */
  @Override
  public void handlePostBind(final DipSwitchItemEpoxyHolder.DipSwitchItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field is written, so Epoxy can reject the change on a model that is
   * already added.
   */
  @Override
  public DipSwitchItemEpoxyHolder_ onBind(OnModelBoundListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model's own unbind runs before the listener, so the listener sees the holder after that
   * teardown.
   */
  @Override
  public void unbind(DipSwitchItemEpoxyHolder.DipSwitchItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DipSwitchItemEpoxyHolder_ onUnbind(OnModelUnboundListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here the listener is told before the superclass, the reverse of the order in unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final DipSwitchItemEpoxyHolder.DipSwitchItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DipSwitchItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes through unchanged to the listener, then to the
   * superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DipSwitchItemEpoxyHolder.DipSwitchItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DipSwitchItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DipSwitchItemEpoxyHolder_, DipSwitchItemEpoxyHolder.DipSwitchItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * String properties are written straight to the inherited fields; a null value is allowed and
   * compares equal only to null.
   */
  @Override
  public DipSwitchItemEpoxyHolder_ displayValue(String displayValue) {
    onMutation();
    this.displayValue = displayValue;
    return this;
  }

  /**
   * Getters do not call onMutation, so they can be read at any time, even after the model is
   * added.
   */
  public String displayValue() {
    return this.displayValue;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ switchTitle(String switchTitle) {
    onMutation();
    this.switchTitle = switchTitle;
    return this;
  }

  public String switchTitle() {
    return this.switchTitle;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ switchNumberStr(String switchNumberStr) {
    onMutation();
    this.switchNumberStr = switchNumberStr;
    return this;
  }

  public String switchNumberStr() {
    return this.switchNumberStr;
  }

  /**
   * switchIsOn and loading go through the superclass property setter and getter instead of direct
   * field access.
   */
  @Override
  public DipSwitchItemEpoxyHolder_ switchIsOn(boolean switchIsOn) {
    onMutation();
    super.setSwitchIsOn(switchIsOn);
    return this;
  }

  public boolean switchIsOn() {
    return super.getSwitchIsOn();
  }

  @Override
  public DipSwitchItemEpoxyHolder_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  /**
   * Each id overload delegates and returns this as the subclass type, so a chain keeps access to
   * the item setters.
   */
  @Override
  public DipSwitchItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide are overridden only to return the subclass type for chaining.
   */
  @Override
  public DipSwitchItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DipSwitchItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * A new holder is made for each view; Epoxy fills its views from the layout given by
   * getDefaultLayout or layout().
   */
  @Override
  protected DipSwitchItemEpoxyHolder.DipSwitchItemHolder createNewHolder(android.view.ViewParent parent) {
    return new DipSwitchItemEpoxyHolder.DipSwitchItemHolder();
  }

  /**
   * rv_item_dip_switch is used unless layout() was given another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_dip_switch;
  }

  /**
   * Strings go back to null and both flags to false before super.reset restores the base model's
   * own state, so a reset model equals a freshly made one with the same id and layout.
   */
  @Override
  public DipSwitchItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.displayValue = null;
    this.switchTitle = null;
    this.switchNumberStr = null;
    super.setSwitchIsOn(false);
    super.setLoading(false);
    super.reset();
    return this;
  }

  /**
   * Equal means super.equals holds, all three strings and both flags match, and each listener is
   * set on both or on neither. Example: two models differing only in switchIsOn, true and false,
   * are unequal, so that row is rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DipSwitchItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DipSwitchItemEpoxyHolder_ that = (DipSwitchItemEpoxyHolder_) o;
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
    if ((displayValue != null ? !displayValue.equals(that.displayValue) : that.displayValue != null)) {
      return false;
    }
    if ((switchTitle != null ? !switchTitle.equals(that.switchTitle) : that.switchTitle != null)) {
      return false;
    }
    if ((switchNumberStr != null ? !switchNumberStr.equals(that.switchNumberStr) : that.switchNumberStr != null)) {
      return false;
    }
    if ((getSwitchIsOn() != that.getSwitchIsOn())) {
      return false;
    }
    if ((getLoading() != that.getLoading())) {
      return false;
    }
    return true;
  }

  /**
   * Hashes the same fields as equals, multiplying by 31 at each step; each listener adds 1 when
   * set. Example: from super's value h with no listeners, the four listener steps give h × 923521
   * (31^4); int overflow wraps around without error.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (displayValue != null ? displayValue.hashCode() : 0);
    _result = 31 * _result + (switchTitle != null ? switchTitle.hashCode() : 0);
    _result = 31 * _result + (switchNumberStr != null ? switchNumberStr.hashCode() : 0);
    _result = 31 * _result + (getSwitchIsOn() ? 1 : 0);
    _result = 31 * _result + (getLoading() ? 1 : 0);
    return _result;
  }

  /**
   * Listeners are left out; super.toString is appended for the base model's fields.
   */
  @Override
  public String toString() {
    return "DipSwitchItemEpoxyHolder_{" +
        "displayValue=" + displayValue +
        ", switchTitle=" + switchTitle +
        ", switchNumberStr=" + switchNumberStr +
        ", switchIsOn=" + getSwitchIsOn() +
        ", loading=" + getLoading() +
        "}" + super.toString();
  }
}

/*
 * Implements the Aurora system row model on top of GenericConfigAuroraSystemEpoxyHolder. Each
 * builder setter calls onMutation, stores the value in a base class field or setter, and returns
 * this so calls chain. Four optional Epoxy callbacks are kept here and fired around the base
 * class's bind, unbind and visibility hooks. equals and hashCode cover every attribute so Epoxy
 * can diff rows and catch a model edited after it was added, but the four callbacks count only by
 * whether they are set. reset returns every attribute to null or false so the instance can be
 * filled again.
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
 * Generated file. Do not modify! Modify {@link GenericConfigAuroraSystemEpoxyHolder} instead.
 */
public class GenericConfigAuroraSystemEpoxyHolder_ extends GenericConfigAuroraSystemEpoxyHolder
    implements GeneratedModel<GenericConfigAuroraSystemHolder>, GenericConfigAuroraSystemEpoxyHolderBuilder {
  /**
   * Optional callback fired from handlePostBind after the row is bound; null means none. Only its
   * presence counts in equals and hashCode, so replacing one non-null listener with another does
   * not make the model differ.
   */
  private OnModelBoundListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo adds the model first; addWithDebugValidation then lets Epoxy's debug validation
   * track it from that point, which the two bind hooks below rely on.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericConfigAuroraSystemHolder object,
      final int position) {
    // Runs just before the base class binds the row. If any attribute changed after addTo, the
    // hash code no longer matches the one taken at that point, and Epoxy reports this message with
    // the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GenericConfigAuroraSystemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that edits the model during binding is reported
    // with this second message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation gives Epoxy the chance to refuse the change once the model is in a controller; the
   * field is written only if it returns normally. Every setter below follows the same order.
   */
  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ onBind(OnModelBoundListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericConfigAuroraSystemHolder object) {
    // The base class unbind runs first, so the unbound listener sees the views after the model's
    // own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener sees the new visibility state before the base class handles it; the same order is
   * used for onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericConfigAuroraSystemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericConfigAuroraSystemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericConfigAuroraSystemEpoxyHolder_, GenericConfigAuroraSystemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ title(String title) {
    onMutation();
    // title, statusString and version are written straight to base class fields, while status,
    // loading and both device flags go through the base class's setters and getters.
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ statusInt(Integer statusInt) {
    onMutation();
    super.setStatusInt(statusInt);
    return this;
  }

  public Integer statusInt() {
    return super.getStatusInt();
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ statusString(String statusString) {
    onMutation();
    this.statusString = statusString;
    return this;
  }

  public String statusString() {
    return this.statusString;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ version(String version) {
    onMutation();
    this.version = version;
    return this;
  }

  public String version() {
    return this.version;
  }

  /**
   * Stored as given and compared with equals, so a function object that does not override equals
   * differs from every other instance, and a fresh one on each build makes the model unequal to
   * the previous one.
   */
  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ addRemoveButtonClickListener(Function0<Unit> addRemoveButtonClickListener) {
    onMutation();
    this.addRemoveButtonClickListener = addRemoveButtonClickListener;
    return this;
  }

  public Function0<Unit> addRemoveButtonClickListener() {
    return this.addRemoveButtonClickListener;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ deviceIsAddable(boolean deviceIsAddable) {
    onMutation();
    super.setDeviceIsAddable(deviceIsAddable);
    return this;
  }

  public boolean deviceIsAddable() {
    return super.getDeviceIsAddable();
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ deviceIsRemovable(boolean deviceIsRemovable) {
    onMutation();
    super.setDeviceIsRemovable(deviceIsRemovable);
    return this;
  }

  public boolean deviceIsRemovable() {
    return super.getDeviceIsRemovable();
  }

  /**
   * These id overloads only forward to EpoxyModel and narrow the return type, so a chain keeps
   * this class's setters after id is called.
   */
  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A value set here takes the place of the generic_unit_view layout that getDefaultLayout
   * supplies.
   */
  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  /**
   * show(false) hides the row as hide() does; all three only forward and return this for chaining.
   */
  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericConfigAuroraSystemHolder createNewHolder(android.view.ViewParent parent) {
    // Each created view gets its own fresh holder; the parent is not needed to build it.
    return new GenericConfigAuroraSystemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.generic_unit_view;
  }

  /**
   * Clears the four callbacks and every attribute, using false for the booleans and null for the
   * rest, then lets EpoxyModel reset its own state last and returns this so the reused model can
   * be rebuilt in one chain.
   */
  @Override
  public GenericConfigAuroraSystemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.setStatusInt(null);
    this.statusString = null;
    this.version = null;
    this.addRemoveButtonClickListener = null;
    super.setLoading(false);
    super.setDeviceIsAddable(false);
    super.setDeviceIsRemovable(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericConfigAuroraSystemEpoxyHolder_)) {
      return false;
    }
    // EpoxyModel's own fields are compared first; a mismatch there ends the check before any
    // attribute here is read.
    if (!super.equals(o)) {
      return false;
    }
    GenericConfigAuroraSystemEpoxyHolder_ that = (GenericConfigAuroraSystemEpoxyHolder_) o;
    // Callbacks match when both are set or both are null, so recreating listeners on every build
    // does not by itself make the rows differ.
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
    // The status is read through the getter both times; two null statuses are equal, and a null
    // never equals a set value.
    if ((getStatusInt() != null ? !getStatusInt().equals(that.getStatusInt()) : that.getStatusInt() != null)) {
      return false;
    }
    if ((statusString != null ? !statusString.equals(that.statusString) : that.statusString != null)) {
      return false;
    }
    if ((version != null ? !version.equals(that.version) : that.version != null)) {
      return false;
    }
    // The click function is the only function-typed attribute compared by its own equals rather
    // than by presence.
    if ((addRemoveButtonClickListener != null ? !addRemoveButtonClickListener.equals(that.addRemoveButtonClickListener) : that.addRemoveButtonClickListener != null)) {
      return false;
    }
    // The three booleans are compared directly, matching their 1 or 0 terms in hashCode.
    if ((getLoading() != that.getLoading())) {
      return false;
    }
    if ((getDeviceIsAddable() != that.getDeviceIsAddable())) {
      return false;
    }
    if ((getDeviceIsRemovable() != that.getDeviceIsRemovable())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from EpoxyModel's hash and folds in each attribute in the same order as equals, so
    // models that are equal always get the same hash.
    int _result = super.hashCode();
    // A callback adds 1 when set and 0 when null, which matches equals looking only at presence.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (getStatusInt() != null ? getStatusInt().hashCode() : 0);
    _result = 31 * _result + (statusString != null ? statusString.hashCode() : 0);
    _result = 31 * _result + (version != null ? version.hashCode() : 0);
    _result = 31 * _result + (addRemoveButtonClickListener != null ? addRemoveButtonClickListener.hashCode() : 0);
    // Worked case: starting from r after the click function term, loading true, addable false and
    // removable true give 31r+1, then 961r+31, then 29791r+962; int overflow wraps silently.
    _result = 31 * _result + (getLoading() ? 1 : 0);
    _result = 31 * _result + (getDeviceIsAddable() ? 1 : 0);
    _result = 31 * _result + (getDeviceIsRemovable() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the string and flag attributes, then EpoxyModel's own text; the callbacks and the
    // click function are left out.
    return "GenericConfigAuroraSystemEpoxyHolder_{" +
        "title=" + title +
        ", statusInt=" + getStatusInt() +
        ", statusString=" + statusString +
        ", version=" + version +
        ", loading=" + getLoading() +
        ", deviceIsAddable=" + getDeviceIsAddable() +
        ", deviceIsRemovable=" + getDeviceIsRemovable() +
        "}" + super.toString();
  }
}

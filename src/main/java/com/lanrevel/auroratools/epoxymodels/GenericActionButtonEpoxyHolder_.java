/*
 * Model for an action button row in an Epoxy list, adding chainable setters for title, click
 * action, loading flag and current value to GenericActionButtonEpoxyHolder, plus four optional
 * lifecycle listeners. Setters call onMutation before writing, and the add and bind hooks check
 * that nothing changed after the model was added, so all values must be set before adding. equals
 * and hashCode decide whether Epoxy rebinds the row; they include the click lambda itself, but
 * only whether each listener is set. reset returns everything to defaults for reuse.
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
 * Generated file. Do not modify! Modify {@link GenericActionButtonEpoxyHolder} instead.
 */
public class GenericActionButtonEpoxyHolder_ extends GenericActionButtonEpoxyHolder
    implements GeneratedModel<ActionButtonHolder>, GenericActionButtonEpoxyHolderBuilder {
  /**
   * Each listener slot holds one callback; equality sees only whether it is null.
   */
  private OnModelBoundListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * addWithDebugValidation runs after the add so Epoxy's debug mode can compare later state
   * against this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * A setter called between addTo and this bind leaves the state different from what was recorded,
   * and Epoxy reports it here.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ActionButtonHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs after binding, and the check after it also catches changes the listener
   * itself makes.
   */
  @Override
  public void handlePostBind(final ActionButtonHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Calling onMutation before storing the listener lets Epoxy reject changes to a model already
   * added.
   */
  @Override
  public GenericActionButtonEpoxyHolder_ onBind(OnModelBoundListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model's own unbind finishes before the listener is called.
   */
  @Override
  public void unbind(ActionButtonHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericActionButtonEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears about the visibility state before the superclass handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final ActionButtonHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericActionButtonEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Percentages and pixel sizes reach the listener and the superclass unchanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ActionButtonHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericActionButtonEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericActionButtonEpoxyHolder_, ActionButtonHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * title and currentValue are plain fields; null is allowed and matches only null in equals.
   */
  @Override
  public GenericActionButtonEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  /**
   * The stored lambda is compared with equals, unlike the listeners, whose identity is ignored.
   */
  @Override
  public GenericActionButtonEpoxyHolder_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return this.clickListener;
  }

  /**
   * loading is read and written through the superclass Kotlin property rather than a field.
   */
  @Override
  public GenericActionButtonEpoxyHolder_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  @Override
  public GenericActionButtonEpoxyHolder_ currentValue(String currentValue) {
    onMutation();
    this.currentValue = currentValue;
    return this;
  }

  public String currentValue() {
    return this.currentValue;
  }

  /**
   * The overloads only delegate and return this as the subclass type so chained calls keep the
   * item setters.
   */
  @Override
  public GenericActionButtonEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Overridden only for the return type; visibility itself is handled by the superclass.
   */
  @Override
  public GenericActionButtonEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericActionButtonEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each view gets its own ActionButtonHolder, whose button and progress bar are bound from the
   * inflated layout.
   */
  @Override
  protected ActionButtonHolder createNewHolder(android.view.ViewParent parent) {
    return new ActionButtonHolder();
  }

  /**
   * generic_action_button is used unless layout() sets another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.generic_action_button;
  }

  /**
   * Clears listeners, title, click lambda and current value and sets loading to false, then
   * super.reset restores the base state, leaving the model as if newly made.
   */
  @Override
  public GenericActionButtonEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.clickListener = null;
    super.setLoading(false);
    this.currentValue = null;
    super.reset();
    return this;
  }

  /**
   * Equal needs super.equals, equal title, click lambda and current value, the same loading flag,
   * and each listener set on both or on neither. Example: two builds with the same title but
   * loading false and true differ, so the row rebinds.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericActionButtonEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericActionButtonEpoxyHolder_ that = (GenericActionButtonEpoxyHolder_) o;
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
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    if ((getLoading() != that.getLoading())) {
      return false;
    }
    if ((currentValue != null ? !currentValue.equals(that.currentValue) : that.currentValue != null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals with the 31 multiplier, so equal models hash alike; the click
   * lambda contributes its own hashCode, and int overflow wraps around without error.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    _result = 31 * _result + (getLoading() ? 1 : 0);
    _result = 31 * _result + (currentValue != null ? currentValue.hashCode() : 0);
    return _result;
  }

  /**
   * The click lambda and the listeners are left out of the text; super.toString adds the base
   * model's fields.
   */
  @Override
  public String toString() {
    return "GenericActionButtonEpoxyHolder_{" +
        "title=" + title +
        ", loading=" + getLoading() +
        ", currentValue=" + currentValue +
        "}" + super.toString();
  }
}

/*
 * Holds the state of a menu row: a title, a click callback, and up to four optional lifecycle
 * listeners kept in private fields. Each setter records a mutation, stores its value and returns
 * this, so chained calls stay on the concrete type. During binding, handlePreBind runs before the
 * base bind and handlePostBind runs after it; the latter fires the bound listener and then checks
 * that the model state has not changed. equals and hashCode feed Epoxy's diffing: title and
 * clickListener are compared by value, but listeners only by whether they are set. reset() returns
 * every field here to null.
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
 * Generated file. Do not modify! Modify {@link GenericMenuItemEpoxyHolder} instead.
 */
public class GenericMenuItemEpoxyHolder_ extends GenericMenuItemEpoxyHolder
    implements GeneratedModel<GenericMenuItemHolder>, GenericMenuItemEpoxyHolderBuilder {
  /**
   * These are optional callbacks, null until set through their setters. Each hook below fires a
   * listener only when it is non-null, and reset() clears all four.
   */
  private OnModelBoundListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo places the model in the controller. addWithDebugValidation then records the
   * model's state so that later checks can spot a change made after it was added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the base bind. When debug validation is on, a change to any hashed field since
   * addTo fails here with the first message and the position being bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericMenuItemHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener fires before the second state check, so a change to this model made inside
   * the listener is caught by that check with the during-bind message.
   */
  @Override
  public void handlePostBind(final GenericMenuItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the assignment, so a model that was already added is flagged before its
   * state actually changes.
   */
  @Override
  public GenericMenuItemEpoxyHolder_ onBind(OnModelBoundListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first and the unbound listener after it, so the listener gets the holder
   * once the base class has finished with it.
   */
  @Override
  public void unbind(GenericMenuItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericMenuItemEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The order is the reverse of unbind: the listener learns the new state before the base class
   * handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericMenuItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericMenuItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The four measures are passed to the listener in its own parameter order (model, holder, the
   * two percentages, then the two pixel sizes), and then to the base class unchanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericMenuItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericMenuItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericMenuItemEpoxyHolder_, GenericMenuItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is accepted here, and null is also the value that reset() restores.
   */
  @Override
  public GenericMenuItemEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * This no-argument getter differs from the setter above only by its parameter list.
   */
  public String title() {
    return this.title;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return this.clickListener;
  }

  /**
   * Each id overload leaves the id computation to the base class and only narrows the return type,
   * so chained calls keep GenericMenuItemEpoxyHolder_.
   */
  @Override
  public GenericMenuItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A layout set here overrides the one from getDefaultLayout().
   */
  @Override
  public GenericMenuItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericMenuItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent argument is not used, and a new empty holder is returned on every call.
   */
  @Override
  protected GenericMenuItemHolder createNewHolder(android.view.ViewParent parent) {
    return new GenericMenuItemHolder();
  }

  /**
   * This layout is used whenever layout() was never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_generic_menu_item;
  }

  /**
   * Clears the four listeners and both attributes, then lets the base class reset its own state,
   * so a reused instance starts again from null values.
   */
  @Override
  public GenericMenuItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Checks run in this order: identity, type, the base class's fields, then each field here. The
   * first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericMenuItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericMenuItemEpoxyHolder_ that = (GenericMenuItemEpoxyHolder_) o;
    // Listeners compare only by being set or not. Two models holding different non-null bound
    // listeners are still equal, so swapping a listener alone does not mark the row as changed.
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
    // The click callback is compared with equals. A Kotlin lambda created anew on each build is a
    // different object, and unless it overrides equals, the two models count as unequal.
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each step multiplies by 31 and adds 1 or 0 for a listener, or the field's hash
   * for an attribute, wrapping on int overflow. For example, with super.hashCode() at 0, only the
   * bound listener set and both attributes null, the value runs 1, 31, 961, 29791, 923521,
   * 28629151.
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
    return _result;
  }

  /**
   * Only the title is printed; the callback and listeners are left out. The base class's text
   * follows the closing brace.
   */
  @Override
  public String toString() {
    return "GenericMenuItemEpoxyHolder_{" +
        "title=" + title +
        "}" + super.toString();
  }
}

/*
 * Builds one list row that carries a title and a click callback, extending LitDocItemEpoxyHolder
 * and binding through a LitDocItemHolder. Callers configure it through chained setters that return
 * this, and each setter calls onMutation before writing. addTo registers the model for debug
 * validation, and the state is checked again before and after binding. Four optional listeners for
 * bind, unbind and visibility events are held here and called around the superclass handlers.
 * equals and hashCode decide whether two builds of the row count as the same content.
 */
package com.lanrevel.auroratools.ui.literaturesearch.epoxymodels;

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

public class LitDocItemEpoxyHolder_ extends LitDocItemEpoxyHolder implements GeneratedModel<LitDocItemHolder>, LitDocItemEpoxyHolderBuilder {
  /**
   * Each of the four listener fields is optional, set by its matching setter and cleared by reset;
   * equals and hashCode only test whether it is null.
   */
  private OnModelBoundListener<LitDocItemEpoxyHolder_, LitDocItemHolder> boundListener;

  private OnModelUnboundListener<LitDocItemEpoxyHolder_, LitDocItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<LitDocItemEpoxyHolder_, LitDocItemHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<LitDocItemEpoxyHolder_, LitDocItemHolder> visibilityChangedListener;

  public LitDocItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already in the controller, and records the state that
    // validateStateHasNotChangedSinceAdded compares against later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LitDocItemHolder object,
      final int position) {
    // If a setter ran after addTo, for example title "A" changed to "B", hashCode no longer
    // matches the recorded state and this message is reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LitDocItemHolder object, int position) {
    if (boundListener != null) {
      // The listener runs before the second check, so a listener that changes this model during
      // bind is caught by it.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LitDocItemEpoxyHolder_ onBind(
      OnModelBoundListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener) {
    // onMutation runs before the field is written, so a model that is already added can be refused
    // before any change lands.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(LitDocItemHolder object) {
    // The superclass unbind finishes first and the listener is called afterwards with the same
    // holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public LitDocItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LitDocItemHolder object) {
    if (visibilityStateChangedListener != null) {
      // Unlike unbind, the listener here runs before the superclass handler; the
      // visibility-changed callback below keeps the same order.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LitDocItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LitDocItemHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LitDocItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LitDocItemEpoxyHolder_, LitDocItemHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * Writes the inherited title field; null is allowed and equals another model only if that title
   * is also null.
   */
  public LitDocItemEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * The callback is compared with its own equals, so unlike the four listener fields a different
   * instance can make two models unequal and the row differ.
   */
  public LitDocItemEpoxyHolder_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  /**
   * These id, layout and show overloads only call EpoxyModel and narrow the return type so chains
   * keep this class.
   */
  @Override
  public LitDocItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ id(CharSequence id, long otherId) {
    super.id(id, otherId);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LitDocItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LitDocItemHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used; each call returns a fresh LitDocItemHolder.
    return new LitDocItemHolder();
  }

  @Override
  public LitDocItemEpoxyHolder_ reset() {
    // All six fields set in this class are cleared before super.reset, so the model can be
    // configured again from empty.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    this.title = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LitDocItemEpoxyHolder_)) return false;
    // super.equals covers the base model state (id, layout, shown) before the fields declared here
    // are compared.
    if (!super.equals(o)) return false;
    LitDocItemEpoxyHolder_ that = (LitDocItemEpoxyHolder_) o;
    // Only presence matters: two models holding different non-null bound listeners still compare
    // equal here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals; models that differ only in which unbound listener
    // they hold get the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only title is shown; the click callback and listeners are left out.
    return "LitDocItemEpoxyHolder_{"
        + "title=" + title
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called on this model.
    return R.layout.rv_item_lit_doc;
  }
}

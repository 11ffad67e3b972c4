/*
 * Builds an Epoxy model on AboutUnitItemEpoxyHolder with chainable setters for title, value and
 * text size, plus four optional lifecycle listeners. Each attribute and listener setter calls
 * onMutation before it stores its value, so Epoxy's checks can report a change made after the
 * model was added to a controller. equals, hashCode and toString cover the attributes, and equals
 * and hashCode also cover whether each listener is present. reset returns everything to null so
 * the model can be reused.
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

public class AboutUnitItemEpoxyHolder_ extends AboutUnitItemEpoxyHolder
    implements GeneratedModel<AboutUnitItemEpoxyHolder.AboutUnitItemHolder>, AboutUnitItemEpoxyHolderBuilder {
  /**
   * Each of the four listeners stays null until its setter runs and is called only when non-null.
   */
  private OnModelBoundListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> onBoundListener;

  private OnModelUnboundListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> onUnboundListener;

  private OnModelVisibilityStateChangedListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the model's state when it is added, so later
    // validateStateHasNotChangedSinceAdded calls can detect a change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, AboutUnitItemHolder dataBindingHolder,
      final int position) {
    // Throws with this message if the model was changed after it was added and before it was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final AboutUnitItemHolder object, int position) {
    // The bound listener runs before the check. A listener that changes the model is therefore
    // reported as a change during bind.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AboutUnitItemEpoxyHolder_ onBind(
      OnModelBoundListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> listener) {
    // Setting a listener counts as a mutation, so doing it after the model is added fails
    // validation.
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(AboutUnitItemHolder object) {
    // The superclass unbind runs first, and then the listener is told.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public AboutUnitItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> listener) {
    onMutation();
    this.onUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AboutUnitItemHolder object) {
    // The listener is notified before the superclass handles the state change.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AboutUnitItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AboutUnitItemHolder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AboutUnitItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutUnitItemEpoxyHolder_, AboutUnitItemHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ value(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  public String value() {
    return value;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ textSizeSp(Float textSizeSp) {
    onMutation();
    // The text size is stored through the superclass setter rather than a field of this class, and
    // textSizeSp() reads it back through the getter.
    super.setTextSizeSp(textSizeSp);
    return this;
  }

  public Float textSizeSp() {
    return super.getTextSizeSp();
  }

  /**
   * Each id, layout, span and show/hide overload forwards to EpoxyModel and returns this class's
   * type, so chained calls keep access to title, value and textSizeSp.
   */
  @Override
  public AboutUnitItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AboutUnitItemHolder createNewHolder(android.view.ViewParent parent) {
    return new AboutUnitItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) sets another one.
    return R.layout.rv_about_unit_item;
  }

  @Override
  public AboutUnitItemEpoxyHolder_ reset() {
    // All listeners and attributes are cleared before super.reset(), so a reused model keeps none
    // of its earlier state.
    onBoundListener = null;
    onUnboundListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    this.title = null;
    this.value = null;
    super.setTextSizeSp(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AboutUnitItemEpoxyHolder_)) return false;
    if (!super.equals(o)) return false;
    AboutUnitItemEpoxyHolder_ that = (AboutUnitItemEpoxyHolder_) o;
    // Only whether a listener is null is compared, so two models whose listener instances differ
    // are still equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    // Float.equals compares values. Two null text sizes count as equal.
    if (getTextSizeSp() != null ? !getTextSizeSp().equals(that.getTextSizeSp()) : that.getTextSizeSp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, so models that are equal always get equal
    // hashes.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (getTextSizeSp() != null ? getTextSizeSp().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text. The superclass string is appended after the closing
    // brace.
    return "AboutUnitItemEpoxyHolder_{"
        + "title=" + title
        + ", value=" + value
        + ", textSizeSp=" + getTextSizeSp()
        + "}"
        + super.toString();
  }
}

/*
 * Defines a display-item model for Epoxy lists that holds a title, display value, before/after
 * text, a ConfigDataType and a loading flag, plus four optional lifecycle listeners. Each fluent
 * setter calls onMutation before it stores its value and returns this, so calls can be chained
 * while building a controller's models. addTo registers the model with validation, and the
 * pre-bind and post-bind hooks then check that the model's state has not changed since it was
 * added. equals and hashCode cover every display field but only whether each listener is set, and
 * reset restores all of them to empty defaults.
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
import com.lanrevel.auroratools.configscreens.ConfigDataType;

/**
 * Generated file. Do not modify! Modify {@link GenericDataDisplayItemEpoxyHolder} instead.
 */
public class GenericDataDisplayItemEpoxyHolder_ extends GenericDataDisplayItemEpoxyHolder
    implements GeneratedModel<DataDisplayHolder>, GenericDataDisplayItemEpoxyHolderBuilder {
  /**
   * Invoked from handlePostBind after each bind; equals and hashCode only look at whether this is
   * null, never at which listener it is.
   */
  private OnModelBoundListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> onModelBoundListener;

  private OnModelUnboundListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> onModelVisibilityChangedListener;

  /**
   * The superclass addTo runs first, then addWithDebugValidation records the model's state so
   * later validateStateHasNotChangedSinceAdded calls have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataDisplayHolder object, final int position) {
    // Runs before the view is bound; the position is passed so a failure message can point at the
    // offending row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataDisplayHolder object, int position) {
    // The bound listener fires before the post-bind check, so a listener that changes this model
    // is caught by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ onBind(
      OnModelBoundListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to an already-added
    // model before any field is altered; every listener and field setter below follows the same
    // order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(DataDisplayHolder object) {
    // Base unbinding runs before the listener is told, so the listener sees the holder after the
    // superclass has released it.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataDisplayHolder object) {
    // The listener is notified before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataDisplayHolder object) {
    if (onModelVisibilityChangedListener != null) {
      // Arguments are forwarded in the same order they arrived, with the model and holder placed
      // first.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericDataDisplayItemEpoxyHolder_, DataDisplayHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ displayValue(String displayValue) {
    onMutation();
    this.displayValue = displayValue;
    return this;
  }

  public String displayValue() {
    return this.displayValue;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ textBefore(String textBefore) {
    onMutation();
    // textBefore is stored through the superclass setter rather than a field here, and textAfter
    // and loading follow the same pattern; the getters read back through the matching superclass
    // accessors.
    super.setTextBefore(textBefore);
    return this;
  }

  public String textBefore() {
    return super.getTextBefore();
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ textAfter(String textAfter) {
    onMutation();
    super.setTextAfter(textAfter);
    return this;
  }

  public String textAfter() {
    return super.getTextAfter();
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ dataType(ConfigDataType dataType) {
    onMutation();
    this.dataType = dataType;
    return this;
  }

  public ConfigDataType dataType() {
    return this.dataType;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ id(long id) {
    // The id, layout, span, show and hide overrides only delegate and narrow the return type to
    // this class, so a chain such as id(...).title(...) keeps access to the field setters.
    super.id(id);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DataDisplayHolder createNewHolder(android.view.ViewParent parent) {
    // A fresh holder is created for each new view; the parent argument is not used.
    return new DataDisplayHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return R.layout.rv_item_generic_data_display;
  }

  @Override
  public GenericDataDisplayItemEpoxyHolder_ reset() {
    // Listeners and fields are cleared before super.reset, leaving the model as if newly
    // constructed: strings and dataType null, loading false.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.title = null;
    this.displayValue = null;
    super.setTextBefore(null);
    super.setTextAfter(null);
    this.dataType = null;
    super.setLoading(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Epoxy compares models with this to decide whether a row must be rebound, so a field left out
    // here would not trigger a rebind when it changed.
    if (o == this) return true;
    if (!(o instanceof GenericDataDisplayItemEpoxyHolder_)) return false;
    if (!super.equals(o)) return false;
    GenericDataDisplayItemEpoxyHolder_ that = (GenericDataDisplayItemEpoxyHolder_) o;
    // Listeners are compared only by presence: two models that each hold a different non-null
    // bound listener still count as equal, while one with and one without a listener do not.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (displayValue != null ? !displayValue.equals(that.displayValue) : that.displayValue != null) {
      return false;
    }
    // Text fields are compared null-safely: two nulls match, and a null against "x" does not.
    if ((getTextBefore() != null ? !getTextBefore().equals(that.getTextBefore()) : that.getTextBefore() != null)) {
      return false;
    }
    if ((getTextAfter() != null ? !getTextAfter().equals(that.getTextAfter()) : that.getTextAfter() != null)) {
      return false;
    }
    if (dataType != null ? !dataType.equals(that.dataType) : that.dataType != null) {
      return false;
    }
    return getLoading() == that.getLoading();
  }

  @Override
  public int hashCode() {
    // This mirrors equals so equal models hash alike. Each listener adds 1 or 0 rather than its
    // own hash, consistent with the presence-only comparison. Worked example: with every listener
    // and field null and loading false, each step adds 0, so the result is super.hashCode()
    // multiplied by 31 ten times.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (displayValue != null ? displayValue.hashCode() : 0);
    result = 31 * result + (getTextBefore() != null ? getTextBefore().hashCode() : 0);
    result = 31 * result + (getTextAfter() != null ? getTextAfter().hashCode() : 0);
    result = 31 * result + (dataType != null ? dataType.hashCode() : 0);
    result = 31 * result + (getLoading() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the superclass's own description is appended after the closing
    // brace.
    return "GenericDataDisplayItemEpoxyHolder_{"
        + "title=" + title
        + ", displayValue=" + displayValue
        + ", textBefore=" + getTextBefore()
        + ", textAfter=" + getTextAfter()
        + ", dataType=" + dataType
        + ", loading=" + getLoading()
        + "}"
        + super.toString();
  }
}

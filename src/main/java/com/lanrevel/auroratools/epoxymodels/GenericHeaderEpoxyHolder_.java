/*
 * Turns the abstract header row into a concrete Epoxy model: it stores the title that the parent's
 * bind shows, keeps four optional lifecycle listeners, and guards against changes once the model
 * is in a controller. Each setter calls onMutation before writing its field. addTo records the
 * model's state, and the pre-bind and post-bind hooks compare against it, failing with a message
 * that says when the change happened. equals and hashCode cover the title and whether each
 * listener is set, which is what the list uses to decide whether the header needs binding again.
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
 * Generated file. Do not modify! Modify {@link GenericHeaderEpoxyHolder} instead.
 */
public class GenericHeaderEpoxyHolder_ extends GenericHeaderEpoxyHolder
    implements GeneratedModel<GenericHeaderEpoxyHolder.HeaderHolder>, GenericHeaderEpoxyHolderBuilder {
  /**
   * Each listener field is optional: it stays null until its setter runs, is invoked only when
   * non-null, and is cleared by reset.
   */
  private OnModelBoundListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time; both bind hooks compare against this value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericHeaderEpoxyHolder.HeaderHolder object,
      final int position) {
    // Catches a setter called after the model was added, before the header is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GenericHeaderEpoxyHolder.HeaderHolder object, int position) {
    // Runs after the parent's bind has written the title, so the listener sees the filled-in view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, because a listener that changes this model would alter its
    // state in the middle of binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericHeaderEpoxyHolder_ onBind(OnModelBoundListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener) {
    // Runs before the field is written, so a change to an already added model is caught at its
    // source.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericHeaderEpoxyHolder.HeaderHolder object) {
    // The parent's unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericHeaderEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericHeaderEpoxyHolder.HeaderHolder object) {
    // The listener hears about the state change before the parent's handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericHeaderEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericHeaderEpoxyHolder.HeaderHolder object) {
    // Passes the percentages and pixel sizes through unchanged; with no listener set, only the
    // parent's handling runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericHeaderEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericHeaderEpoxyHolder_, GenericHeaderEpoxyHolder.HeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ title(String title) {
    // Called first, so a title change on an added model is caught before it takes effect.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  /**
   * The id overloads just forward to the parent and return this concrete type; the overload chosen
   * changes how the id is formed, not what the header shows.
   */
  @Override
  public GenericHeaderEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only switch whether the header is displayed and return this type
   * for chaining.
   */
  @Override
  public GenericHeaderEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericHeaderEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericHeaderEpoxyHolder.HeaderHolder createNewHolder(android.view.ViewParent parent) {
    return new GenericHeaderEpoxyHolder.HeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_generic_header;
  }

  @Override
  public GenericHeaderEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The title is lateinit in Kotlin, so after this reset bind throws until title is set again.
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only instances of this concrete class can be equal.
    if (!(o instanceof GenericHeaderEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericHeaderEpoxyHolder_ that = (GenericHeaderEpoxyHolder_) o;
    // Listeners are compared only by whether they are set, so replacing one listener with another
    // does not by itself make two headers differ.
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
    // The title is compared by value; two null titles count as equal.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field: each listener adds 1 if set and 0 if not, and the title adds
    // its string hash or 0 when null. With a parent hash of 5 and only onUnbind set, the steps
    // give 155, then 4806, then 148986, then 4618566.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the title appears before the parent's text.
    return "GenericHeaderEpoxyHolder_{" +
        "title=" + title +
        "}" + super.toString();
  }
}

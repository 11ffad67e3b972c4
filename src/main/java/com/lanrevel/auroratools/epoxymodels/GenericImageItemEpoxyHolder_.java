/*
 * Turns the abstract image row into a concrete Epoxy model: it stores the drawable resource id
 * that the parent's bind loads, holds four optional lifecycle listeners, and guards against
 * changes after the model is added to a controller. Every setter calls onMutation before writing.
 * addTo records the model's state, and the pre-bind and post-bind hooks compare against it. equals
 * and hashCode cover the resource id and whether each listener is set, which decides whether the
 * list rebinds the row.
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
 * Generated file. Do not modify! Modify {@link GenericImageItemEpoxyHolder} instead.
 */
public class GenericImageItemEpoxyHolder_ extends GenericImageItemEpoxyHolder
    implements GeneratedModel<GenericImageItemEpoxyHolder.ImageHolder>, GenericImageItemEpoxyHolderBuilder {
  /**
   * The listener fields start null, are invoked only when set, and are cleared by reset.
   */
  private OnModelBoundListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time so the bind hooks can detect a later change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericImageItemEpoxyHolder.ImageHolder object,
      final int position) {
    // Fails with this message if a setter ran after addTo, before the image is loaded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GenericImageItemEpoxyHolder.ImageHolder object, int position) {
    // Runs after the parent's bind has set the drawable.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, since a listener that changes this model would alter its
    // state mid-bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericImageItemEpoxyHolder_ onBind(OnModelBoundListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericImageItemEpoxyHolder.ImageHolder object) {
    // The parent's unbind runs first, then the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericImageItemEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericImageItemEpoxyHolder.ImageHolder object) {
    // The listener is told about the state change before the parent's handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericImageItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericImageItemEpoxyHolder.ImageHolder object) {
    // Passes the percentages and pixel sizes through unchanged; with no listener set, only the
    // parent's handling runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericImageItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericImageItemEpoxyHolder_, GenericImageItemEpoxyHolder.ImageHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ imageResId(int imageResId) {
    // Called before the write, so changing the image on an already added model is caught.
    onMutation();
    this.imageResId = imageResId;
    return this;
  }

  public int imageResId() {
    return this.imageResId;
  }

  /**
   * The id overloads forward to the parent and return this type; the overload chosen changes how
   * the id is formed, not which image is shown.
   */
  @Override
  public GenericImageItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide change only whether the row is displayed and return this type for
   * chaining.
   */
  @Override
  public GenericImageItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericImageItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericImageItemEpoxyHolder.ImageHolder createNewHolder(android.view.ViewParent parent) {
    return new GenericImageItemEpoxyHolder.ImageHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_generic_image;
  }

  @Override
  public GenericImageItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.imageResId = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only instances of this concrete class can be equal.
    if (!(o instanceof GenericImageItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericImageItemEpoxyHolder_ that = (GenericImageItemEpoxyHolder_) o;
    // Listeners count only by whether they are set, so swapping one listener for another does not
    // make two image rows differ.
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
    // Compared as plain ints, so two rows naming the same drawable are equal.
    if ((imageResId != that.imageResId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each set listener adds 1, and the resource id is added as is. With a parent
    // hash of 2 and no listeners, the four steps give 62, 1922, 59582 and 1847042, then 1847042*31
    // + imageResId; int arithmetic wraps silently on overflow.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + imageResId;
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the resource id appears before the parent's text.
    return "GenericImageItemEpoxyHolder_{" +
        "imageResId=" + imageResId +
        "}" + super.toString();
  }
}

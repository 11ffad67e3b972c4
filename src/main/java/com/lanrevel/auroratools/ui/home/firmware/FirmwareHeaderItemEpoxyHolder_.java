/*
 * Backs the firmware heading row with the listener handling the Epoxy list needs. Four optional
 * listeners are stored on the model, invoked from the bind, unbind and visibility callbacks, and
 * cleared by reset. addTo records the model's state when it joins a controller, and handlePreBind
 * and handlePostBind check that this state has not changed around binding. equals and hashCode,
 * which the controller relies on to decide whether a row must be rebound, look only at the base
 * state and at whether each listener is set.
 */
package com.lanrevel.auroratools.ui.home.firmware;

import android.view.ViewParent;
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
 * Generated model for {@link FirmwareHeaderItemEpoxyHolder}; every setter calls onMutation() first, so a change after the
 * model was added to a controller is caught.
 */
public class FirmwareHeaderItemEpoxyHolder_ extends FirmwareHeaderItemEpoxyHolder implements GeneratedModel<FirmwareHeaderItemEpoxyHolder.FirmwareHeaderItemHolder>, FirmwareHeaderItemEpoxyHolderBuilder {
  /**
   * Set through onBind and run after each bind; null means no callback.
   */
  private OnModelBoundListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and run only after the base unbind has finished with the holder.
   */
  private OnModelUnboundListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The two visibility listeners are kept apart because their callbacks carry different arguments:
   * a state code for one, and percentages plus pixel sizes for the other.
   */
  private OnModelVisibilityStateChangedListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FirmwareHeaderItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hashCode at the moment it is added. handlePreBind and handlePostBind
    // compare against this value, so any setter called after this point makes those checks fail.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FirmwareHeaderItemHolder holder,
      int position) {
    // Fails when the hash differs from the one recorded in addTo, which means a setter ran between
    // building the list and binding this row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FirmwareHeaderItemHolder holder, int position) {
    // The bound listener runs before the check below, so a listener that changes this model during
    // the bind is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ onBind(
      OnModelBoundListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FirmwareHeaderItemHolder holder) {
    // The base unbind runs first, so the listener receives the holder after the base class is done
    // with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FirmwareHeaderItemHolder holder) {
    // The listener is told before the base class, and it receives the same state code unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FirmwareHeaderItemHolder holder) {
    // The listener gets the percentages and pixel sizes exactly as passed in, before the base
    // class sees them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FirmwareHeaderItemEpoxyHolder_, FirmwareHeaderItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ id(long id) {
    // The id, layout, span and show/hide overrides only delegate to the base class and narrow the
    // return type. A chained call therefore keeps this model type, and its listener setters stay
    // reachable afterwards.
    super.id(id);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FirmwareHeaderItemHolder createNewHolder(ViewParent parent) {
    // The parent view is not used. The holder starts empty and is attached to its view when Epoxy
    // binds it.
    return new FirmwareHeaderItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever no layout was set through layout(); it names the same layout as the
    // EpoxyModelClass annotation on the base class.
    return R.layout.rv_item_firmware_header;
  }

  @Override
  public FirmwareHeaderItemEpoxyHolder_ reset() {
    // reset returns the model to a freshly built state: the listeners here are dropped first, then
    // super.reset() clears the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FirmwareHeaderItemEpoxyHolder_)) {
      return false;
    }
    // The base model state is compared before any listener is looked at.
    if (!super.equals(o)) {
      return false;
    }
    FirmwareHeaderItemEpoxyHolder_ that = (FirmwareHeaderItemEpoxyHolder_) o;
    // Listeners are compared only by presence. Replacing one lambda with another keeps two models
    // equal, so passing a fresh listener on every build counts as no change and causes no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. For example, with base hash h and
    // only the bound listener set, the steps give 31h+1, then 961h+31, then 29791h+961, and
    // finally 923521h+29791. The int arithmetic wraps silently on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the base model's string follows the empty braces, because the heading has no fields of
    // its own and listeners are left out.
    return "FirmwareHeaderItemEpoxyHolder_{" +
        "}" + super.toString();
  }
}

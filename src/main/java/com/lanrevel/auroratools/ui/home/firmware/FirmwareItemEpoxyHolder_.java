/*
 * Backs one firmware row in the Epoxy list. It stores a HomeFirmwareModel plus four optional
 * listeners, runs the listeners from the bind, unbind and visibility callbacks, and clears
 * everything in reset. The model's state is captured in addTo and checked again before and after
 * each bind. equals and hashCode combine the base state, whether each listener is set, and
 * firmwareData's own equals and hashCode, so a changed firmware value is what makes the controller
 * rebind the row.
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
 * Generated model for {@link FirmwareItemEpoxyHolder}; every setter calls onMutation() first, so a change after the
 * model was added to a controller is caught.
 */
public class FirmwareItemEpoxyHolder_ extends FirmwareItemEpoxyHolder implements GeneratedModel<FirmwareItemEpoxyHolder.FirmwareItemHolder>, FirmwareItemEpoxyHolderBuilder {
  /**
   * Null until onBind is called; when set, it runs after every bind of this row.
   */
  private OnModelBoundListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Runs after the base unbind has released the holder.
   */
  private OnModelUnboundListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FirmwareItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the current hash when the model joins the controller; both bind checks compare
    // against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FirmwareItemHolder holder,
      int position) {
    // Fails if any setter, firmwareData included, ran after addTo and before this row was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FirmwareItemHolder holder, int position) {
    // Calling the listener before validating means a listener that edits this model during binding
    // is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FirmwareItemEpoxyHolder_ onBind(
      OnModelBoundListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FirmwareItemHolder holder) {
    // The listener sees the holder only after the base class has finished unbinding it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FirmwareItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FirmwareItemHolder holder) {
    // The listener hears of the new state before the base class acts on it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FirmwareItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FirmwareItemHolder holder) {
    // Sizes and percentages reach the listener unchanged and before the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public FirmwareItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FirmwareItemEpoxyHolder_, FirmwareItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ firmwareData(HomeFirmwareModel firmwareData) {
    onMutation();
    // The reference is stored as given. Whether a later call counts as a change is decided by
    // firmwareData's equals when models are compared.
    this.firmwareData = firmwareData;
    return this;
  }

  /**
   * The getter has the same name as the setter. It returns null until firmwareData(...) is called,
   * and again after reset.
   */
  public HomeFirmwareModel firmwareData() {
    return firmwareData;
  }

  @Override
  public FirmwareItemEpoxyHolder_ id(long id) {
    // The id, layout, span and show/hide overrides just delegate and return this type, so chaining
    // continues with the full setter set.
    super.id(id);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FirmwareItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FirmwareItemHolder createNewHolder(ViewParent parent) {
    // The parent is ignored. The empty holder is tied to its view when it is bound.
    return new FirmwareItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout is used unless layout() was called on this model.
    return R.layout.rv_item_firmware;
  }

  @Override
  public FirmwareItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // firmwareData is cleared together with the listeners, so a reset model keeps no firmware
    // value.
    this.firmwareData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FirmwareItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FirmwareItemEpoxyHolder_ that = (FirmwareItemEpoxyHolder_) o;
    // Each listener is checked for presence only. A different listener instance in the same slot
    // still counts as equal, so it triggers no rebind.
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
    // Null-safe: two nulls count as equal, and otherwise HomeFirmwareModel.equals decides. If that
    // type kept Object's identity equals, every new instance would look changed.
    if (firmwareData != null ? !firmwareData.equals(that.firmwareData) : that.firmwareData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // firmwareData adds its own hash, or 0 when null. With firmwareData null, the result is simply
    // 31 times the value after the listener steps.
    result = 31 * result + (firmwareData != null ? firmwareData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // firmwareData is printed through its own toString, followed by the base model's string.
    return "FirmwareItemEpoxyHolder_{" +
        "firmwareData=" + firmwareData +
        "}" + super.toString();
  }
}

/*
 * Builds the list model for one row of layout rv_item_awl_scan_none, with a rescan click callback
 * and optional Epoxy bind, unbind and visibility listeners. Every setter calls onMutation before
 * writing. addTo records the model's state so that handlePreBind and handlePostBind can report
 * changes made after adding or during binding. equals and hashCode count the four Epoxy listeners
 * only by whether they are set, but compare the rescan callback by its own equals.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwlScanNoneItemEpoxyHolder_ extends AwlScanNoneItemEpoxyHolder
    implements GeneratedModel<AwlScanNoneItemHolder>, AwlScanNoneItemEpoxyHolderBuilder {
  /**
   * Optional callbacks set through the onBind, onUnbind and visibility setters below; each stays
   * null until set and is cleared by reset.
   */
  private OnModelBoundListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelBoundListener;

  private OnModelUnboundListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelVisibilityChangedListener;

  /**
   * Runs the base addTo first, then addWithDebugValidation, which records the current state that
   * the pre- and post-bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Before binding, compares the model with the state recorded in addTo, so a setter called after
   * the model was added is reported with this message and position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, AwlScanNoneItemHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second check, so a listener that changes this model during
   * the bind is caught as well.
   */
  @Override
  public void handlePostBind(AwlScanNoneItemHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field changes, so this setter belongs to the building phase before
   * addTo, like every setter here.
   */
  @Override
  public AwlScanNoneItemEpoxyHolder_ onBind(
      OnModelBoundListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelBoundListener)
      {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  /**
   * The base unbind runs before the listener, so the listener is called after the base class has
   * finished its own unbind.
   */
  @Override
  public void unbind(AwlScanNoneItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelUnboundListener)
      {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  /**
   * The listener hears the new visibility state before the base class handles it;
   * onVisibilityChanged below uses the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AwlScanNoneItemHolder object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelVisibilityStateChangedListener)
      {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AwlScanNoneItemHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> onModelVisibilityChangedListener)
      {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Because equals compares this callback by value, passing a new function object that is not
   * equal to the old one makes the model differ from the previous build.
   */
  @Override
  public AwlScanNoneItemEpoxyHolder_ rescanButtonClickListener(
      Function0<Unit> rescanButtonClickListener) {
    onMutation();
    this.rescanButtonClickListener = rescanButtonClickListener;
    return this;
  }

  public Function0<Unit> rescanButtonClickListener() {
    return rescanButtonClickListener;
  }

  /**
   * Each id overload delegates to the base class and only narrows the return type, so chained
   * calls keep access to this model's setters.
   */
  @Override
  public AwlScanNoneItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AwlScanNoneItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used; every row gets a fresh holder.
   */
  @Override
  protected AwlScanNoneItemHolder createNewHolder(ViewParent parent) {
    return new AwlScanNoneItemHolder();
  }

  /**
   * Layout used when layout(int) has not picked another one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_awl_scan_none;
  }

  /**
   * Clears this class's fields first, then lets the base class reset its own state.
   */
  @Override
  public AwlScanNoneItemEpoxyHolder_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    rescanButtonClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AwlScanNoneItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AwlScanNoneItemEpoxyHolder_ that = (AwlScanNoneItemEpoxyHolder_) o;
    // Listeners count only by presence: two models holding different bound listener objects still
    // compare equal here.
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
    if (rescanButtonClickListener != null ? !rescanButtonClickListener.equals(that.rescanButtonClickListener) : that.rescanButtonClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals; with base hash h and nothing set
    // the result is h times 31 to the fifth, and setting only the bound listener adds 31 to the
    // fourth.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (rescanButtonClickListener != null ? rescanButtonClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AwlScanNoneItemEpoxyHolder_{}" + super.toString();
  }
}

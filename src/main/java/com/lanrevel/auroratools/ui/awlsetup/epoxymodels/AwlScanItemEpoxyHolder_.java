/*
 * Epoxy model for an AWL scan row that adds change checks, lifecycle listeners and value-based
 * equality on top of AwlScanItemEpoxyHolder. Each setter calls onMutation before storing its
 * value, and the pre- and post-bind hooks check that nothing changed since the model was added to
 * a controller. The optional bound, unbound and visibility listeners are kept in fields and called
 * from the matching lifecycle methods. Listeners take part in equality and hash only by whether
 * they are set.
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

/**
 * Epoxy model for one row in the AWL scan list. The two text fields, the checked flag and the
 * click callback decide equality, and with it whether the row is rebound.
 */
public class AwlScanItemEpoxyHolder_ extends AwlScanItemEpoxyHolder
    implements GeneratedModel<AwlScanItemHolder>, AwlScanItemEpoxyHolderBuilder {
  /**
   * Each listener field stays null until its setter runs, and reset clears all four.
   */
  private OnModelBoundListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelBoundListener;

  private OnModelUnboundListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the validation calls in the bind hooks have the state at add time
    // to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, AwlScanItemHolder object,
      final int position) {
    // Throws if the model's state differs from when it was added, which means a setter ran after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AwlScanItemHolder object, int position) {
    // The bound listener runs after the base bind, and the check after it catches a listener or
    // bind that changed this model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AwlScanItemEpoxyHolder_ onBind(
      OnModelBoundListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelBoundListener) {
    // onMutation comes before the assignment so that Epoxy can flag a change to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AwlScanItemHolder object) {
    // The base unbind runs first, so the listener sees the holder after it has been unbound.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public AwlScanItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelUnboundListener)
      {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AwlScanItemHolder object) {
    // The listener hears of the new state before the base class handles it. The same order holds
    // for the percent-based visibility hook below.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AwlScanItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelVisibilityStateChangedListener)
      {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AwlScanItemHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AwlScanItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AwlScanItemEpoxyHolder_, AwlScanItemHolder> onModelVisibilityChangedListener)
      {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * A null here, or in the other text setter, is kept as null. Equality, hash and reset all allow
   * for null.
   */
  @Override
  public AwlScanItemEpoxyHolder_ ssid(String ssid) {
    // Like every setter here, this marks a mutation, then stores the value and returns this for
    // chaining.
    onMutation();
    this.ssid = ssid;
    return this;
  }

  public String ssid() {
    return ssid;
  }

  @Override
  public AwlScanItemEpoxyHolder_ signalLevel(String signalLevel) {
    onMutation();
    this.signalLevel = signalLevel;
    return this;
  }

  public String signalLevel() {
    return signalLevel;
  }

  @Override
  public AwlScanItemEpoxyHolder_ checked(boolean checked) {
    onMutation();
    // The checked flag lives in the parent and is reached through setChecked and getChecked, which
    // reset, equals and hashCode also use.
    super.setChecked(checked);
    return this;
  }

  public boolean checked() {
    return super.getChecked();
  }

  @Override
  public AwlScanItemEpoxyHolder_ itemClickListener(Function0<Unit> itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public Function0<Unit> itemClickListener() {
    return itemClickListener;
  }

  @Override
  public AwlScanItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AwlScanItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * A new holder is created for each view holder Epoxy makes; its views are looked up later from
   * the inflated layout.
   */
  @Override
  protected AwlScanItemHolder createNewHolder(ViewParent parent) {
    return new AwlScanItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout has been given through layout(int).
    return R.layout.rv_item_awl_scan;
  }

  @Override
  public AwlScanItemEpoxyHolder_ reset() {
    // Returns each field of this class to its default so the model can be reused, then the base
    // reset clears the state EpoxyModel keeps.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    ssid = null;
    signalLevel = null;
    super.setChecked(false);
    itemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects null and other model types, and super.equals then compares the state
    // EpoxyModel keeps.
    if (!(o instanceof AwlScanItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AwlScanItemEpoxyHolder_ that = (AwlScanItemEpoxyHolder_) o;
    // Only whether each listener is set is compared, so rows that differ only in which listener
    // they hold count as equal and are not rebound.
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
    if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) {
      return false;
    }
    if (signalLevel != null ? !signalLevel.equals(that.signalLevel) : that.signalLevel != null) {
      return false;
    }
    if ((getChecked() != that.getChecked())) {
      return false;
    }
    // The click callback is compared with its own equals, which for a Kotlin lambda is identity. A
    // new lambda made on each build therefore makes the rows unequal and rebinds them.
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models hash alike.
    // Example: with every field null or false, each of the eight steps multiplies by 31 and adds
    // 0. The result is super.hashCode() × 31^8, wrapped to int.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
    result = 31 * result + (signalLevel != null ? signalLevel.hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    return result;
  }

  /**
   * The click callback and the listeners are left out of the text.
   */
  @Override
  public String toString() {
    return "AwlScanItemEpoxyHolder_{"
        + "ssid=" + ssid
        + ", signalLevel=" + signalLevel
        + ", checked=" + getChecked()
        + "}"
        + super.toString();
  }
}

/*
 * Builds the list model for one row of layout rv_item_wifi_scan, holding four display strings
 * (ssid, signal level, security type, channel), an item click callback and optional Epoxy bind,
 * unbind and visibility listeners, and creating a WifiScanItemHolder per row. Setters call
 * onMutation before writing, and addTo records the state that handlePreBind and handlePostBind
 * later compare against. equals and hashCode compare the strings and the click callback by value
 * but the four Epoxy listeners only by whether they are set, which decides when Epoxy sees a row
 * as changed.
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

public class WifiScanItemEpoxyHolder_ extends WifiScanItemEpoxyHolder
    implements GeneratedModel<WifiScanItemHolder>, WifiScanItemEpoxyHolderBuilder {
  /**
   * Each listener stays null until its setter runs and is cleared again by reset.
   */
  private OnModelBoundListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelBoundListener;

  private OnModelUnboundListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelVisibilityChangedListener;

  /**
   * The state captured by addWithDebugValidation after the base addTo is the reference for both
   * bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * A setter called between addTo and binding makes this check fail with the first message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, WifiScanItemHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs first and the check follows, so a change the listener makes to the model
   * during binding is reported with the second message.
   */
  @Override
  public void handlePostBind(WifiScanItemHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field is written, so this setter belongs to the building phase
   * before addTo, like all setters here.
   */
  @Override
  public WifiScanItemEpoxyHolder_ onBind(
      OnModelBoundListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  /**
   * Base unbind first, then the listener; the visibility methods below use the reverse order,
   * telling the listener before the base class.
   */
  @Override
  public void unbind(WifiScanItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public WifiScanItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelUnboundListener)
      {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WifiScanItemHolder object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WifiScanItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelVisibilityStateChangedListener)
      {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * The listener receives the percentages and pixel sizes first, then the base class gets the same
   * values.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WifiScanItemHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WifiScanItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WifiScanItemEpoxyHolder_, WifiScanItemHolder> onModelVisibilityChangedListener)
      {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * ssid, signalLevel, securityType and channel are plain strings; null is allowed and in equals
   * matches only null.
   */
  @Override
  public WifiScanItemEpoxyHolder_ ssid(String ssid) {
    onMutation();
    this.ssid = ssid;
    return this;
  }

  /**
   * Getters return the stored value unchanged and, unlike the setters, do not call onMutation.
   */
  public String ssid() {
    return ssid;
  }

  @Override
  public WifiScanItemEpoxyHolder_ signalLevel(String signalLevel) {
    onMutation();
    this.signalLevel = signalLevel;
    return this;
  }

  public String signalLevel() {
    return signalLevel;
  }

  @Override
  public WifiScanItemEpoxyHolder_ securityType(String securityType) {
    onMutation();
    this.securityType = securityType;
    return this;
  }

  public String securityType() {
    return securityType;
  }

  @Override
  public WifiScanItemEpoxyHolder_ channel(String channel) {
    onMutation();
    this.channel = channel;
    return this;
  }

  public String channel() {
    return channel;
  }

  /**
   * The click callback is compared by equals, so a new function object that is not equal to the
   * old one makes the row count as changed.
   */
  @Override
  public WifiScanItemEpoxyHolder_ itemClickListener(Function0<Unit> itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public Function0<Unit> itemClickListener() {
    return itemClickListener;
  }

  /**
   * The id overloads only narrow the return type to this class so chaining keeps the row setters
   * in reach; the id itself is handled by the base class.
   */
  @Override
  public WifiScanItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WifiScanItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Ignores the parent and returns a fresh holder for each row.
   */
  @Override
  protected WifiScanItemHolder createNewHolder(ViewParent parent) {
    return new WifiScanItemHolder();
  }

  /**
   * Layout used when layout(int) has not picked another one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_wifi_scan;
  }

  /**
   * All five row fields and four listeners go back to null before the base reset.
   */
  @Override
  public WifiScanItemEpoxyHolder_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    ssid = null;
    signalLevel = null;
    securityType = null;
    channel = null;
    itemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WifiScanItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WifiScanItemEpoxyHolder_ that = (WifiScanItemEpoxyHolder_) o;
    // Only presence matters here: two models with different bound listener objects still compare
    // equal.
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
    // Example: two rows with ssid "home" and channel "6" but signal levels "-40" and "-60" are
    // unequal, so the row counts as changed when only the signal differs.
    if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) {
      return false;
    }
    if (signalLevel != null ? !signalLevel.equals(that.signalLevel) : that.signalLevel != null) {
      return false;
    }
    if (securityType != null ? !securityType.equals(that.securityType) : that.securityType != null) {
      return false;
    }
    if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
      return false;
    }
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners contribute 1 or 0 and the other fields their own hash or 0, in the same order as
    // equals, so models that compare equal also hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
    result = 31 * result + (signalLevel != null ? signalLevel.hashCode() : 0);
    result = 31 * result + (securityType != null ? securityType.hashCode() : 0);
    result = 31 * result + (channel != null ? channel.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    return result;
  }

  /**
   * Lists the four strings but not the callbacks, then appends the base class's description.
   */
  @Override
  public String toString() {
    return "WifiScanItemEpoxyHolder_{"
        + "ssid=" + ssid
        + ", signalLevel=" + signalLevel
        + ", securityType=" + securityType
        + ", channel=" + channel
        + "}"
        + super.toString();
  }
}

/*
 * Binds one ChargeAssistStatusModel to a results row built from R.layout.model_result_item and
 * lets Epoxy diff such rows. The model holds the status record and up to four optional listeners.
 * Each is set through a chained setter and called from the matching bind, unbind or visibility
 * callback. addTo records the state that handlePreBind and handlePostBind compare against, so a
 * change made after adding is reported at bind time. equals and hashCode, which Epoxy uses to
 * decide whether a row needs rebinding, weigh the status record by value and each listener only by
 * whether it is set.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.R;
import com.lanrevel.auroratools.data.ChargeAssistStatusModel;

/**
 * Epoxy model for one Active Charge Assist step result. Every setter calls onMutation() first so
 * that Epoxy can flag changes made after the model was added to a controller.
 */
public class ResultItemEpoxyHolder_ extends ResultItemEpoxyHolder
    implements GeneratedModel<ResultItemEpoxyHolder.ResultItemHolder>, ResultItemEpoxyHolderBuilder {
  /**
   * Set by onBind and run from handlePostBind with the row's position. When null the call is
   * skipped, and reset clears it.
   */
  private OnModelBoundListener<ResultItemEpoxyHolder_, ResultItemHolder> onBoundListener;

  /**
   * Run from unbind after the base unbind; when null nothing is called.
   */
  private OnModelUnboundListener<ResultItemEpoxyHolder_, ResultItemHolder> onUnboundListener;

  /**
   * Receives the visibility state that Epoxy passes in, before the base class sees it.
   */
  private OnModelVisibilityStateChangedListener<ResultItemEpoxyHolder_, ResultItemHolder> onVisibilityStateChangedListener;

  /**
   * Receives the visible percentages and pixel sizes of the row, before the base class does.
   */
  private OnModelVisibilityChangedListener<ResultItemEpoxyHolder_, ResultItemHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state on adding, which the later validation checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ResultItemHolder dataBindingHolder,
      final int position) {
    // Fails if a setter was called between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ResultItemHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // caught.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ResultItemEpoxyHolder_ onBind(
      OnModelBoundListener<ResultItemEpoxyHolder_, ResultItemHolder> listener) {
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ResultItemHolder object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ResultItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ResultItemEpoxyHolder_, ResultItemHolder> listener) {
    onMutation();
    this.onUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ResultItemHolder object) {
    // The user listener is called before the base class handles the new state.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ResultItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ResultItemEpoxyHolder_, ResultItemHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ResultItemHolder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ResultItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ResultItemEpoxyHolder_, ResultItemHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  /**
   * A null record is allowed. equals then treats the row as equal only to other rows that have no
   * record.
   */
  @Override
  public ResultItemEpoxyHolder_ status(ChargeAssistStatusModel status) {
    onMutation();
    this.status = status;
    return this;
  }

  /**
   * A plain read with no onMutation, so it can be called at any time, even after the model was
   * added.
   */
  public ChargeAssistStatusModel status() {
    return status;
  }

  /**
   * This override and the other id, layout, span and show or hide overrides only pass through to
   * the base class. They narrow the return type so that a chain keeps the builder type.
   */
  @Override
  public ResultItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ResultItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a fresh, empty holder for each created view; the parent argument is not used.
   */
  @Override
  protected ResultItemHolder createNewHolder(android.view.ViewParent parent) {
    return new ResultItemHolder();
  }

  /**
   * Used whenever layout() was not called with another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_result_item;
  }

  /**
   * Clears every listener and the status before the base reset, so a reused model carries no old
   * record or listener into its next use.
   */
  @Override
  public ResultItemEpoxyHolder_ reset() {
    onBoundListener = null;
    onUnboundListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    this.status = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ResultItemEpoxyHolder_)) return false;
    // The base fields are compared first, and a mismatch there ends the check before any field of
    // this class is read.
    if (!super.equals(o)) return false;
    ResultItemEpoxyHolder_ that = (ResultItemEpoxyHolder_) o;
    // Listeners count only by whether they are set. Swapping one listener for another therefore
    // does not make two models unequal, and does not by itself cause a rebind.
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
    // Equality of the record is whatever ChargeAssistStatusModel.equals defines. A record that
    // compares unequal makes the two models unequal.
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds only 1 or 0, so equal models always hash equally.
    int result = super.hashCode();
    // Worked example with a base hash of 2, only the bound listener set and a null status: 31*2+1
    // = 63, then 63*31 = 1953, 1953*31 = 60543, 60543*31 = 1876833, and 1876833*31 = 58181823.
    // Larger values wrap silently as int.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  /**
   * Only the status record is shown. The listeners are left out, and the base class's text follows
   * the closing brace.
   */
  @Override
  public String toString() {
    return "ResultItemEpoxyHolder_{"
        + "status=" + status
        + "}"
        + super.toString();
  }
}

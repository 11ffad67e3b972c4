/*
 * Builds, compares and binds a list row for one thermostat fault: a description, a numeric code
 * and a date-time string, plus up to four optional lifecycle listeners. Setters call onMutation
 * before writing and return this for chaining. After the model is added to a controller, its state
 * is recorded, and the pre-bind and post-bind hooks check that nothing changed since then. During
 * binding, unbinding and visibility changes, each listener that is set is called with this model
 * and its holder. equals and hashCode take in the three fault values but only whether each
 * listener is set, and reset returns everything to its starting values.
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
 * Generated file. Do not modify! Modify {@link TStatFaultItemEpoxyHolder} instead.
 */
public class TStatFaultItemEpoxyHolder_ extends TStatFaultItemEpoxyHolder
    implements GeneratedModel<TStatFaultHolder>, TStatFaultItemEpoxyHolderBuilder {
  /**
   * Each listener is null until its setter is called, and reset sets it back to null. A null
   * listener is simply skipped in the matching callback.
   */
  private OnModelBoundListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller first, then records its current state. The bind hooks compare
   * against that recorded state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TStatFaultHolder object,
      final int position) {
    // Fails if any attribute changed between addTo and this bind, judged against the state
    // recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TStatFaultHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during the
    // bind is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TStatFaultItemEpoxyHolder_ onBind(OnModelBoundListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener) {
    // onMutation comes before the write so Epoxy can report a change to a model already added to a
    // controller. Every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TStatFaultHolder object) {
    super.unbind(object);
    // The unbound listener is told only after the base class's unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TStatFaultItemEpoxyHolder_ onUnbind(OnModelUnboundListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TStatFaultHolder object) {
    // Here the listener runs before the base class's handler, the reverse of the order in unbind.
    // The same holds for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TStatFaultItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TStatFaultHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TStatFaultItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TStatFaultItemEpoxyHolder_, TStatFaultHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ faultDescription(String faultDescription) {
    onMutation();
    this.faultDescription = faultDescription;
    return this;
  }

  /**
   * A plain read with no onMutation, since reading leaves the model unchanged.
   */
  public String faultDescription() {
    return this.faultDescription;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ faultCode(int faultCode) {
    onMutation();
    // The fault code goes through the base class's setter and getter, while the two string fields
    // are written directly.
    super.setFaultCode(faultCode);
    return this;
  }

  public int faultCode() {
    return super.getFaultCode();
  }

  @Override
  public TStatFaultItemEpoxyHolder_ faultDateTime(String faultDateTime) {
    onMutation();
    this.faultDateTime = faultDateTime;
    return this;
  }

  public String faultDateTime() {
    return this.faultDateTime;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ id(long id) {
    // This and each id, layout, span and visibility override below only call the base version.
    // They narrow the return type to this class so chained calls keep the full builder.
    super.id(id);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TStatFaultHolder createNewHolder(android.view.ViewParent parent) {
    // A new holder is made for each view, and the parent is not used.
    return new TStatFaultHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used unless another is set through layout().
    return R.layout.rv_item_tstat_fault;
  }

  @Override
  public TStatFaultItemEpoxyHolder_ reset() {
    // Clears listeners and strings to null and the fault code to 0, then resets the base state. A
    // model can be reused from scratch afterwards.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.faultDescription = null;
    super.setFaultCode(0);
    this.faultDateTime = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TStatFaultItemEpoxyHolder_)) {
      return false;
    }
    // The base class's state must match first. After that come the listeners, then the three fault
    // values.
    if (!super.equals(o)) {
      return false;
    }
    TStatFaultItemEpoxyHolder_ that = (TStatFaultItemEpoxyHolder_) o;
    // Only whether each listener is set is compared, not which object it is. Two models holding
    // different listener objects are therefore equal if the rest matches.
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
    if ((faultDescription != null ? !faultDescription.equals(that.faultDescription) : that.faultDescription != null)) {
      return false;
    }
    if ((getFaultCode() != that.getFaultCode())) {
      return false;
    }
    if ((faultDateTime != null ? !faultDateTime.equals(that.faultDateTime) : that.faultDateTime != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each value is folded in as result = 31 * result + value, with a listener counting as 1 if
    // set and 0 if not. For example, a running result of 10 and a fault code of 5 give 315 at that
    // step.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (faultDescription != null ? faultDescription.hashCode() : 0);
    _result = 31 * _result + getFaultCode();
    _result = 31 * _result + (faultDateTime != null ? faultDateTime.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows the three fault values but not the listeners, followed by the base class's own text.
    return "TStatFaultItemEpoxyHolder_{" +
        "faultDescription=" + faultDescription +
        ", faultCode=" + getFaultCode() +
        ", faultDateTime=" + faultDateTime +
        "}" + super.toString();
  }
}

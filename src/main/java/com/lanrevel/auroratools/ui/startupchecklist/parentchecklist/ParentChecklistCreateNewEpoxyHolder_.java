/*
 * Extends ParentChecklistCreateNewEpoxyHolder as an Epoxy list model for the row that starts a new
 * checklist. It holds the row's StartNewChecklist data, four UI callbacks and four optional
 * lifecycle listeners. Each setter calls onMutation, stores its value and returns this, so a
 * controller can chain setters before calling addTo. While the row is bound, handlePreBind and
 * handlePostBind check that the model has not changed since it was added, and the bind, unbind and
 * visibility hooks forward to whichever listeners are set. equals and hashCode compare listeners
 * only by whether they are set, but data and callbacks by value, and that decides when Epoxy
 * treats two models as the same.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ParentChecklistCreateNewEpoxyHolder_ extends ParentChecklistCreateNewEpoxyHolder implements GeneratedModel<ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder>, ParentChecklistCreateNewEpoxyHolderBuilder {
  /**
   * Optional, and null means nothing is called after binding; it is set through onBind and cleared
   * by reset.
   */
  private OnModelBoundListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional listener called from unbind, set through onUnbind and cleared by reset.
   */
  private OnModelUnboundListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional listener called from onVisibilityStateChanged with the new state.
   */
  private OnModelVisibilityStateChangedListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional listener that receives the visible fractions and pixel sizes from
   * onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs before addWithDebugValidation on the same controller; the later
    // validateStateHasNotChangedSinceAdded checks in the bind hooks depend on the model having
    // been added here.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder object, final int position) {
    // Runs before the view is bound and passes the adapter position for the message. The holder
    // argument is not used here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder object, int position) {
    // The listener runs before the validation, so a listener that changes the model during bind is
    // also caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ onBind(
      OnModelBoundListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener) {
    // onMutation comes before the field write, as in every setter in this class, so the base model
    // sees each change at the moment it is made.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder object) {
    // The base unbind finishes its own work before the listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder object) {
    // The listener runs before the base handler here, the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder object) {
    // All four measurements are passed to the listener and then to the base class unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ParentChecklistCreateNewEpoxyHolder_, ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ inData(
      com.lanrevel.auroratools.ui.startupchecklist.parentchecklist.ParentChecklistState.StartNewChecklist data) {
    onMutation();
    // inData takes part in equals and hashCode, so new data with different values makes this model
    // differ from the last one built.
    this.inData = data;
    return this;
  }

  /**
   * This getter does not call onMutation, so reading the value never counts as a change.
   */
  public com.lanrevel.auroratools.ui.startupchecklist.parentchecklist.ParentChecklistState.StartNewChecklist inData(
      ) {
    return this.inData;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ newChecklistButtonClickListener(
      Function1<? super String, Unit> newChecklistButtonClickListener) {
    onMutation();
    // The callback is compared with equals. A lambda object that does not override equals is
    // compared by identity, so passing a new lambda on each build makes this model unequal to the
    // previous one.
    this.newChecklistButtonClickListener = newChecklistButtonClickListener;
    return this;
  }

  public Function1<? super String, Unit> newChecklistButtonClickListener(
      ) {
    return this.newChecklistButtonClickListener;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ cancelButtonClickListener(
      Function0<Unit> cancelButtonClickListener) {
    onMutation();
    // Stored and compared by equals, like the other callbacks.
    this.cancelButtonClickListener = cancelButtonClickListener;
    return this;
  }

  public Function0<Unit> cancelButtonClickListener(
      ) {
    return this.cancelButtonClickListener;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ scanBarcodesButtonClickListener(
      Function0<Unit> scanBarcodesButtonClickListener) {
    onMutation();
    // A null value is allowed and is counted in equals and hashCode as a missing callback.
    this.scanBarcodesButtonClickListener = scanBarcodesButtonClickListener;
    return this;
  }

  public Function0<Unit> scanBarcodesButtonClickListener(
      ) {
    return this.scanBarcodesButtonClickListener;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ jobNameTextChangeListener(
      Function1<? super String, Unit> jobNameTextChangeListener) {
    onMutation();
    // Same rule as the other setters: call onMutation, store the value, return this for chaining.
    this.jobNameTextChangeListener = jobNameTextChangeListener;
    return this;
  }

  public Function1<? super String, Unit> jobNameTextChangeListener(
      ) {
    return this.jobNameTextChangeListener;
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when none has been set through layout(int).
    return com.lanrevel.auroratools.R.layout.rv_item_startup_checklist_create_new;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ id(long id) {
    // Each id overload delegates to the base class and returns this typed as the subclass, so
    // chained calls still reach the setters above.
    super.id(id);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keyN) {
    super.id(key1, keyN);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ show(boolean show) {
    // Passing false has the same effect on the base model as hide().
    super.show(show);
    return this;
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder createNewHolder(android.view.ViewParent parent) {
    // A new, empty holder is made for each view; the parent is not used.
    return new ParentChecklistCreateNewItemHolder();
  }

  @Override
  public ParentChecklistCreateNewEpoxyHolder_ reset() {
    // reset clears every field that this class sets, including the listeners and callbacks, before
    // the base reset runs. The model is then as if newly built.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.inData = null;
    this.newChecklistButtonClickListener = null;
    this.cancelButtonClickListener = null;
    this.scanBarcodesButtonClickListener = null;
    this.jobNameTextChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ParentChecklistCreateNewEpoxyHolder_)) return false;
    // The base comparison runs first, so fields that belong to the base class decide the result
    // before any field of this class is checked.
    if (!super.equals(o)) return false;
    ParentChecklistCreateNewEpoxyHolder_ that = (ParentChecklistCreateNewEpoxyHolder_) o;
    // Listeners count only by presence. Swapping one listener for another leaves two models equal,
    // but setting or clearing a listener makes them differ.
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
    // Data and callbacks use their own equals, and a null value matches only another null.
    if (inData != null ? !inData.equals(that.inData) : that.inData != null) {
      return false;
    }
    if (newChecklistButtonClickListener != null ? !newChecklistButtonClickListener.equals(that.newChecklistButtonClickListener) : that.newChecklistButtonClickListener != null) {
      return false;
    }
    if (cancelButtonClickListener != null ? !cancelButtonClickListener.equals(that.cancelButtonClickListener) : that.cancelButtonClickListener != null) {
      return false;
    }
    if (scanBarcodesButtonClickListener != null ? !scanBarcodesButtonClickListener.equals(that.scanBarcodesButtonClickListener) : that.scanBarcodesButtonClickListener != null) {
      return false;
    }
    if (jobNameTextChangeListener != null ? !jobNameTextChangeListener.equals(that.jobNameTextChangeListener) : that.jobNameTextChangeListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, each other field adds its hashCode, and every
    // step multiplies by 31 with int overflow wrapping. For example, with base hash h, only the
    // bound listener set and all other fields null, the result is 31^9·h + 31^8.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (inData != null ? inData.hashCode() : 0);
    result = 31 * result + (newChecklistButtonClickListener != null ? newChecklistButtonClickListener.hashCode() : 0);
    result = 31 * result + (cancelButtonClickListener != null ? cancelButtonClickListener.hashCode() : 0);
    result = 31 * result + (scanBarcodesButtonClickListener != null ? scanBarcodesButtonClickListener.hashCode() : 0);
    result = 31 * result + (jobNameTextChangeListener != null ? jobNameTextChangeListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only inData and the base description are printed; the callbacks and listeners are left out.
    return "ParentChecklistCreateNewEpoxyHolder_{"
        + "inData=" + inData
        + "}"
        + super.toString();
  }
}

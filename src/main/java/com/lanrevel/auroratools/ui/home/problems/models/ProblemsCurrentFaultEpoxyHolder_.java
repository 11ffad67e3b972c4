/*
 * Backs the current-fault row in the Epoxy list. It holds a fault type, title and description plus
 * four optional listeners, calls those listeners from the bind, unbind and visibility callbacks,
 * and clears all seven values in reset. addTo captures the model's hash, and handlePreBind and
 * handlePostBind reject any change made after that point. equals and hashCode combine the base
 * state, the presence of each listener, and the three fault values, so an edited fault text makes
 * the controller rebind the row while a swapped listener does not.
 */
package com.lanrevel.auroratools.ui.home.problems.models;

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
 * Generated model for {@link ProblemsCurrentFaultEpoxyHolder}; every setter calls onMutation() first, so a change after the
 * model was added to a controller is caught.
 */
public class ProblemsCurrentFaultEpoxyHolder_ extends ProblemsCurrentFaultEpoxyHolder implements GeneratedModel<ProblemsCurrentFaultHolder>, ProblemsCurrentFaultEpoxyHolderBuilder {
  /**
   * Holds the optional bound listener, run after each bind and reported to it with the row
   * position.
   */
  private OnModelBoundListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ProblemsCurrentFaultEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash at the time of adding, for the checks made in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ProblemsCurrentFaultHolder holder,
      int position) {
    // Fails if the type, title, description or a listener was set between building the list and
    // binding this row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ProblemsCurrentFaultHolder holder, int position) {
    // The listener runs before validation, so a listener that edits the fault fields during
    // binding is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ onBind(
      OnModelBoundListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProblemsCurrentFaultHolder holder) {
    // The base unbind completes before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProblemsCurrentFaultHolder holder) {
    // The listener is notified ahead of the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProblemsCurrentFaultHolder holder) {
    // The listener receives the visible sizes unchanged, ahead of the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemsCurrentFaultEpoxyHolder_, ProblemsCurrentFaultHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ faultType(String faultType) {
    // The fault setters store their values as given, without trimming or a null check. Null is
    // accepted here and compared null-safely in equals.
    onMutation();
    this.faultType = faultType;
    return this;
  }

  /**
   * Returns null until faultType(...) is called, and again after reset.
   */
  public String faultType() {
    return faultType;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ faultTitle(String faultTitle) {
    onMutation();
    this.faultTitle = faultTitle;
    return this;
  }

  public String faultTitle() {
    return faultTitle;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ faultDescription(CharSequence faultDescription) {
    // Any CharSequence is kept by reference, including styled text.
    onMutation();
    this.faultDescription = faultDescription;
    return this;
  }

  public CharSequence faultDescription() {
    return faultDescription;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ id(long id) {
    // The id, layout, span and show/hide overrides delegate and return this type, so a chain can
    // go on to the fault setters.
    super.id(id);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ProblemsCurrentFaultHolder createNewHolder(ViewParent parent) {
    // The parent is not used; the holder gets its view when Epoxy binds it.
    return new ProblemsCurrentFaultHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout is used unless layout() was called on this model.
    return R.layout.rv_item_problems_current_fault;
  }

  @Override
  public ProblemsCurrentFaultEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The three fault fields are cleared with the listeners, so a reset model shows no earlier
    // fault.
    this.faultType = null;
    this.faultTitle = null;
    this.faultDescription = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProblemsCurrentFaultEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProblemsCurrentFaultEpoxyHolder_ that = (ProblemsCurrentFaultEpoxyHolder_) o;
    // Listeners count only by presence. Giving a new lambda on each build leaves the models equal.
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
    // faultType and faultTitle use String.equals, so a difference in case or whitespace counts as
    // a change.
    if (faultType != null ? !faultType.equals(that.faultType) : that.faultType != null) {
      return false;
    }
    if (faultTitle != null ? !faultTitle.equals(that.faultTitle) : that.faultTitle != null) {
      return false;
    }
    // If one description is a String and the other is styled text with the same characters,
    // String.equals returns false and the row is treated as changed.
    if (faultDescription != null ? !faultDescription.equals(that.faultDescription) : that.faultDescription != null) {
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
    // Example: with listener hash L and only faultTitle set, to hash t, faultType gives 31L,
    // faultTitle gives 961L+t, and the null description gives 29791L+31t.
    result = 31 * result + (faultType != null ? faultType.hashCode() : 0);
    result = 31 * result + (faultTitle != null ? faultTitle.hashCode() : 0);
    result = 31 * result + (faultDescription != null ? faultDescription.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The three fault values are printed before the base model's string; listeners are left out.
    return "ProblemsCurrentFaultEpoxyHolder_{" +
        "faultType=" + faultType +
        ", faultTitle=" + faultTitle +
        ", faultDescription=" + faultDescription +
        "}" + super.toString();
  }
}

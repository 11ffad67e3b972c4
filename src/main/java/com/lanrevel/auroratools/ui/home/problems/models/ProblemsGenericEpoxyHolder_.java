/*
 * Describes and checks one row of the problems list that shows a title and a description, kept in
 * fields inherited from ProblemsGenericEpoxyHolder, and creates a ProblemsGenericHolder for
 * rv_item_problems_generic. A controller fills the row through the chained setters and then calls
 * addTo, which records the model's hash. Before and after each bind that hash is compared again,
 * so a change made after adding is reported. Four optional listeners are kept here and called
 * around bind, unbind and visibility events. equals and hashCode cover the title and the
 * description by value, but only whether each listener is set.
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
 * Generated model for {@link ProblemsGenericEpoxyHolder}; every setter calls onMutation() first, so a change after the
 * model was added to a controller is caught.
 */
public class ProblemsGenericEpoxyHolder_ extends ProblemsGenericEpoxyHolder implements GeneratedModel<ProblemsGenericHolder>, ProblemsGenericEpoxyHolderBuilder {
  /**
   * Each listener field starts null and is written only by its setter and by reset; while it is
   * null, the matching event is not passed on.
   */
  private OnModelBoundListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ProblemsGenericEpoxyHolder_() {
    super();
  }

  /**
   * The base call adds the model to the controller; addWithDebugValidation then records the hash
   * that handlePreBind and handlePostBind compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the base bind; a mismatch here means a setter ran between addTo and this bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ProblemsGenericHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ProblemsGenericHolder holder, int position) {
    // The bound listener runs before the check, so a listener that changes the model while binding
    // is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProblemsGenericEpoxyHolder_ onBind(
      OnModelBoundListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener) {
    // Setting a listener counts as a change: it flips that listener's term in hashCode, so setting
    // or clearing one after addTo fails the bind-time check.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProblemsGenericHolder holder) {
    // The base unbind runs before the unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ProblemsGenericEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProblemsGenericHolder holder) {
    // The state listener hears the event before the base class handles it; onVisibilityChanged
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProblemsGenericEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProblemsGenericHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ProblemsGenericEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemsGenericEpoxyHolder_, ProblemsGenericHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A plain assignment with no trimming or null check; null is a valid title, and equals treats
   * two nulls as equal.
   */
  @Override
  public ProblemsGenericEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String description() {
    return description;
  }

  /**
   * These id overloads, and layout and spanSizeOverride below, only call the base version and
   * return this as ProblemsGenericEpoxyHolder_, so a chain can still reach title and description.
   */
  @Override
  public ProblemsGenericEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide likewise forward to the base class and keep the concrete return
   * type.
   */
  @Override
  public ProblemsGenericEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProblemsGenericEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ProblemsGenericHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new ProblemsGenericHolder.
    return new ProblemsGenericHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was given through layout(int).
    return R.layout.rv_item_problems_generic;
  }

  /**
   * Clears the four listeners and both text fields, then runs the base reset, so the model can be
   * filled again from scratch.
   */
  @Override
  public ProblemsGenericEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.description = null;
    super.reset();
    return this;
  }

  /**
   * Checks the base state first, then whether each listener is present, then title and description
   * by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProblemsGenericEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProblemsGenericEpoxyHolder_ that = (ProblemsGenericEpoxyHolder_) o;
    // Listeners are compared only by presence, so two models holding different non-null bound
    // listeners still count as equal.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  /**
   * Mixes in the fields in the same order as equals, using 31 as the multiplier; each listener
   * adds 1 if set and 0 if not. Example: with a base hash of 0, only a bound listener and the
   * title "a", the listener steps give 1, 31, 961 and 29791, the title gives 31 × 29791 + 97 =
   * 923618, and a null description gives 28632158.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  /**
   * Listeners are left out; only the title and the description appear, followed by the base
   * class's own text.
   */
  @Override
  public String toString() {
    return "ProblemsGenericEpoxyHolder_{" +
        "title=" + title +
        ", description=" + description +
        "}" + super.toString();
  }
}

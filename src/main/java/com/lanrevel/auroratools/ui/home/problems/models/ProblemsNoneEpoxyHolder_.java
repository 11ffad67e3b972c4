/*
 * Describes one problems-list row that shows only a title, kept in a field inherited from
 * ProblemsNoneEpoxyHolder, and creates a ProblemsNoneHolder for rv_item_problems_none. After
 * setters have run, addTo records the model's hash, and the bind hooks compare against it before
 * and after binding, so a change made once the model is in a controller is reported. Optional
 * bound, unbound and visibility listeners are kept here and called when those events reach the
 * model. equals and hashCode compare the title by value and each listener only by whether it is
 * set.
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
 * Generated model for {@link ProblemsNoneEpoxyHolder}; every setter calls onMutation() first, so a change after the
 * model was added to a controller is caught.
 */
public class ProblemsNoneEpoxyHolder_ extends ProblemsNoneEpoxyHolder implements GeneratedModel<ProblemsNoneHolder>, ProblemsNoneEpoxyHolderBuilder {
  /**
   * Listener fields are null until set and are cleared again by reset; a null field means that
   * event is not passed on.
   */
  private OnModelBoundListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ProblemsNoneEpoxyHolder_() {
    super();
  }

  /**
   * The model must be in the controller before its hash is recorded for the later bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails with this message when the hash no longer matches the one recorded in addTo, that is,
   * when a setter ran after adding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ProblemsNoneHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener is called before the second check, so a model changed from inside that
   * listener is reported as changed during bind.
   */
  @Override
  public void handlePostBind(ProblemsNoneHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProblemsNoneEpoxyHolder_ onBind(
      OnModelBoundListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener) {
    // Because presence of each listener feeds hashCode, setting or clearing one after addTo is
    // seen as a change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProblemsNoneHolder holder) {
    // The base class finishes unbinding before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ProblemsNoneEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProblemsNoneHolder holder) {
    // The listener is told first, then the base class; onVisibilityChanged uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProblemsNoneEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProblemsNoneHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ProblemsNoneEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemsNoneEpoxyHolder_, ProblemsNoneHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the title as given, null included; equals treats two null titles as equal.
   */
  @Override
  public ProblemsNoneEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * Every id overload, and layout and spanSizeOverride, forwards to the base class and returns
   * this as ProblemsNoneEpoxyHolder_ to keep the chain typed.
   */
  @Override
  public ProblemsNoneEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide forward in the same way.
   */
  @Override
  public ProblemsNoneEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProblemsNoneEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ProblemsNoneHolder createNewHolder(ViewParent parent) {
    // The parent view is ignored; each call returns a new holder.
    return new ProblemsNoneHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Applies only when layout(int) has not set another layout.
    return R.layout.rv_item_problems_none;
  }

  /**
   * Clears the listeners and the title before the base reset runs.
   */
  @Override
  public ProblemsNoneEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.reset();
    return this;
  }

  /**
   * Compares the base state, then the presence of each listener, then the title.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProblemsNoneEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProblemsNoneEpoxyHolder_ that = (ProblemsNoneEpoxyHolder_) o;
    // Only presence is compared, so replacing one non-null listener with another does not make the
    // models unequal.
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
    return true;
  }

  /**
   * Uses the same field order as equals with 31 as the multiplier; a set listener adds 1. Example:
   * with a base hash of 0, only an unbound listener and the title "a", the listener steps give 0,
   * 1, 31 and 961, and the title gives 31 × 961 + 97 = 29888.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  /**
   * Only the title is printed, followed by the base class's text.
   */
  @Override
  public String toString() {
    return "ProblemsNoneEpoxyHolder_{" +
        "title=" + title +
        "}" + super.toString();
  }
}

/*
 * Describes one header row of the history detail list to Epoxy: its title text, the row layout,
 * and up to four lifecycle listeners. The fragment's checklistHistoryDetailHeaderItemEpoxyHolder
 * block sets it up through the builder methods while models are built. Adding it to a controller
 * records its state, and the bind hooks fail if that state changed before or during binding. The
 * stored listeners are called from the bind, unbind and visibility callbacks, and equals and
 * hashCode decide whether a rebuilt model counts as changed.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail;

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
 * Epoxy model for a group header (a parent checklist's title) in the checklist history detail.
 * Every setter calls onMutation before writing and returns this model.
 */
public class ChecklistHistoryDetailHeaderItemEpoxyHolder_ extends ChecklistHistoryDetailHeaderItemEpoxyHolder
    implements GeneratedModel<ChecklistHistoryDetailHeaderItemHolder>, ChecklistHistoryDetailHeaderItemEpoxyHolderBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; equals and
   * hashCode only look at whether it is set.
   */
  private OnModelBoundListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the holder is unbound, once the parent's unbind has run.
   */
  private OnModelUnboundListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Gets each visibility state change before the parent's own handling.
   */
  private OnModelVisibilityStateChangedListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Gets visible percentages and pixel sizes before the parent's own handling.
   */
  private OnModelVisibilityChangedListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ChecklistHistoryDetailHeaderItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model joins the controller first; addWithDebugValidation then records its current
    // hashCode, which handlePreBind and handlePostBind compare against later.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChecklistHistoryDetailHeaderItemHolder object, final int position) {
    // If a setter ran after addTo, hashCode no longer matches the recorded value and Epoxy fails
    // with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChecklistHistoryDetailHeaderItemHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes this model is caught as
    // a change during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ onBind(OnModelBoundListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener) {
    // onMutation fails if the model has already been added to a controller, so listeners must be
    // set while the model is being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChecklistHistoryDetailHeaderItemHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ onUnbind(OnModelUnboundListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChecklistHistoryDetailHeaderItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChecklistHistoryDetailHeaderItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChecklistHistoryDetailHeaderItemEpoxyHolder_, ChecklistHistoryDetailHeaderItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ title(String title) {
    // The title counts in equals, hashCode and toString, so a new title makes Epoxy treat the row
    // as changed and bind it again; null is accepted.
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * A plain read with no onMutation, so it works after the model is added.
   */
  public String title() {
    return title;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ id(long id) {
    // Each id overload passes its values to EpoxyModel, which turns them into the one long id
    // Epoxy uses to match this row between rebuilds, and returns this so calls can chain.
    super.id(id);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ id(CharSequence key, long id) {
    // The key string and the number are combined into one id, which lets a caller reuse the same
    // number under different keys.
    super.id(key, id);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ layout(int layoutRes) {
    // Replaces the layout from getDefaultLayout for this model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ show() {
    // show, show(boolean) and hide keep the model in the list and only control whether its row is
    // displayed.
    super.show();
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChecklistHistoryDetailHeaderItemHolder createNewHolder(android.view.ViewParent parent) {
    // A new, empty holder for each created view.
    return new ChecklistHistoryDetailHeaderItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Inflated unless layout() was called with another resource.
    return R.layout.checklist_history_header_item;
  }

  @Override
  public ChecklistHistoryDetailHeaderItemEpoxyHolder_ reset() {
    // Clears every listener and the title before super.reset restores the base fields, so the
    // model can be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChecklistHistoryDetailHeaderItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChecklistHistoryDetailHeaderItemEpoxyHolder_ that = (ChecklistHistoryDetailHeaderItemEpoxyHolder_) o;
    // Listeners are compared only by being set or not, so passing a new listener object on each
    // build does not make the model differ.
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
    // Titles compare by value, and two null titles are equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set: with the same parent hash and title, a model with a bound
    // listener differs from one without, but two models with different bound listeners hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For the title Engines this gives ChecklistHistoryDetailHeaderItemEpoxyHolder_{title=Engines}
    // followed by the parent's text.
    return "ChecklistHistoryDetailHeaderItemEpoxyHolder_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}

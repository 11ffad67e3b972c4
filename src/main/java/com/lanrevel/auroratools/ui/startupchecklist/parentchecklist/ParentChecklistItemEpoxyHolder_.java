/*
 * Describes one parent checklist row to Epoxy: complete flag, progress text, title, click
 * callback, the row layout and up to four lifecycle listeners. Callers set it up through the
 * ParentChecklistItemEpoxyHolderBuilder calls while models are built; adding it records its
 * hashCode, and the bind hooks fail if that changes before or during binding. The complete flag
 * goes through the parent's property accessors while the other values are written straight to
 * inherited fields. equals and hashCode, which cover all four values, decide whether a rebuilt row
 * counts as changed and is bound again.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist;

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
 * Epoxy model for one parent checklist row: its title, progress and complete mark. Every setter calls
 * onMutation before writing, so a change after the model is added to a controller is caught.
 */
public class ParentChecklistItemEpoxyHolder_ extends ParentChecklistItemEpoxyHolder
    implements GeneratedModel<ParentChecklistItemHolder>, ParentChecklistItemEpoxyHolderBuilder {
  /**
   * Called after each bind with the model, holder and adapter position; only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the parent's unbind has run.
   */
  private OnModelUnboundListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Gets visibility state changes before the parent handles them.
   */
  private OnModelVisibilityStateChangedListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Gets visible percentages and pixel sizes before the parent handles them.
   */
  private OnModelVisibilityChangedListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ParentChecklistItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Joins the controller, then addWithDebugValidation records the current hashCode for the
    // pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ParentChecklistItemHolder object, final int position) {
    // Any setter run after addTo changes hashCode, so Epoxy fails here with this message and the
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ParentChecklistItemHolder object, int position) {
    // The listener runs before the check, so if it changes the model the failure reports a change
    // during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ onBind(OnModelBoundListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener) {
    // onMutation fails once the model is in a controller, so listeners, like the data setters,
    // belong in the build step.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ParentChecklistItemHolder object) {
    // Parent cleanup runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ onUnbind(OnModelUnboundListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ParentChecklistItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ParentChecklistItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ParentChecklistItemEpoxyHolder_, ParentChecklistItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ checklistIsComplete(boolean checklistIsComplete) {
    // onMutation runs before the parent's setter, so a late change fails before the flag is
    // written.
    onMutation();
    super.setChecklistIsComplete(checklistIsComplete);
    return this;
  }

  public boolean checklistIsComplete() {
    // Reads through the parent's getter, the same accessor that equals, hashCode and toString use.
    return super.getChecklistIsComplete();
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ progress(String progress) {
    onMutation();
    // Written straight to the inherited field; a new progress string makes the row unequal to the
    // last one, so it is bound again.
    this.progress = progress;
    return this;
  }

  /**
   * A plain read without onMutation, usable after the model is added.
   */
  public String progress() {
    return progress;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ title(String title) {
    onMutation();
    // Same rules as progress: compared by value, and null is accepted.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    // Unlike the lifecycle listeners, this callback is compared with equals, so a callback object
    // that differs from the last build's makes the model differ and the row bind again.
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ id(long id) {
    // Each id overload passes its values to EpoxyModel, which reduces them to the one long id used
    // to match this row across rebuilds.
    super.id(id);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ layout(int layoutRes) {
    // Replaces the layout from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ show() {
    // show, show(boolean) and hide keep the model in the list and only change whether its row is
    // displayed.
    super.show();
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ParentChecklistItemHolder createNewHolder(android.view.ViewParent parent) {
    // A new, empty holder for each created view.
    return new ParentChecklistItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout() chose another resource.
    return R.layout.startup_checklist_item;
  }

  @Override
  public ParentChecklistItemEpoxyHolder_ reset() {
    // Clears the listeners and data before super.reset handles the base fields; the flag goes back
    // to false because a boolean has no null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setChecklistIsComplete(false);
    this.progress = null;
    this.title = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ParentChecklistItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ParentChecklistItemEpoxyHolder_ that = (ParentChecklistItemEpoxyHolder_) o;
    // Lifecycle listeners count only by being set or not, so a new listener object each build
    // leaves equality unchanged.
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
    // Compared through the getter, matching how hashCode reads the flag.
    if (getChecklistIsComplete() != that.getChecklistIsComplete()) {
      return false;
    }
    // Text values compare by value, and two nulls are equal.
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: two models alike except that only one has a bound listener differ by 1 at this
    // step, and each of the seven later steps multiplies that gap by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // true adds 1 and false adds 0.
    result = 31 * result + (getChecklistIsComplete() ? 1 : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For a complete row with progress 3/5 and title Engines this gives
    // ParentChecklistItemEpoxyHolder_{checklistIsComplete=true, progress=3/5, title=Engines} and
    // then the parent's text; the click callback is left out.
    return "ParentChecklistItemEpoxyHolder_{"
        + "checklistIsComplete=" + getChecklistIsComplete()
        + ", progress=" + progress
        + ", title=" + title
        + "}"
        + super.toString();
  }
}

/*
 * Epoxy model for one history row. On top of ChecklistHistoryItemEpoxyHolder it adds four optional
 * lifecycle listeners, fluent overrides that return the concrete type, and value-based equals and
 * hashCode. The controller calls addTo when the model is added, handlePreBind and handlePostBind
 * around binding, and unbind and the two visibility callbacks as the row's view changes; each
 * forwards to its listener when one is set. equals and hashCode decide whether Epoxy treats a
 * rebuilt row as changed. The validation calls compare against the state recorded at addTo, so a
 * model must not change once added.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.R;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for one row of the checklist history: a started checklist's summary and its click
 * action. Every setter calls onMutation before writing and returns this model.
 */
public class ChecklistHistoryItemEpoxyHolder_ extends ChecklistHistoryItemEpoxyHolder
    implements GeneratedModel<ChecklistHistoryItemHolder>, ChecklistHistoryItemEpoxyHolderBuilder {
  /**
   * Listener fields start null and are cleared by reset. equals and hashCode look only at whether
   * each listener is set, not at which instance it is.
   */
  private OnModelBoundListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ChecklistHistoryItemEpoxyHolder_() {
    super();
  }

  /**
   * addWithDebugValidation runs after super.addTo, so the controller records this model's hash,
   * which the later validateStateHasNotChangedSinceAdded calls check against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound and fails if the hash differs from the one recorded at addTo,
   * for example when a setter was called after the controller built the list.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChecklistHistoryItemHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model is caught by
   * it.
   */
  @Override
  public void handlePostBind(final ChecklistHistoryItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ onBind(OnModelBoundListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the unbound listener, the reverse of the order used by the
   * visibility callbacks below.
   */
  @Override
  public void unbind(ChecklistHistoryItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ onUnbind(OnModelUnboundListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Calls the listener first and then the base class, passing visibilityState through unchanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ChecklistHistoryItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the sizes in percent and pixels to the listener exactly as Epoxy reported them, then to
   * the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChecklistHistoryItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChecklistHistoryItemEpoxyHolder_, ChecklistHistoryItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The summary changes equals and hashCode, so onMutation runs first and lets Epoxy refuse the
   * change if the model was already added.
   */
  @Override
  public ChecklistHistoryItemEpoxyHolder_ historyItemData(StartupChecklistHistorySummaryModel historyItemData) {
    onMutation();
    this.historyItemData = historyItemData;
    return this;
  }

  public StartupChecklistHistorySummaryModel historyItemData() {
    return historyItemData;
  }

  /**
   * Compared with equals, which for an ordinary Kotlin lambda is identity, so passing a new lambda
   * on each build makes the row count as changed and rebind.
   */
  @Override
  public ChecklistHistoryItemEpoxyHolder_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  /**
   * The id, layout and span overrides only narrow the return type to this class for chaining; the
   * base methods do the work.
   */
  @Override
  public ChecklistHistoryItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide change visibility through the base class and return this class for chaining.
   */
  @Override
  public ChecklistHistoryItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChecklistHistoryItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Creates a new, unbound holder for each view; the parent is not used.
   */
  @Override
  protected ChecklistHistoryItemHolder createNewHolder(android.view.ViewParent parent) {
    return new ChecklistHistoryItemHolder();
  }

  /**
   * Used when layout was not called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.checklist_history_item;
  }

  /**
   * Returns the model to its just-built state by setting the listeners and both data fields to
   * null before the base reset.
   */
  @Override
  public ChecklistHistoryItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.historyItemData = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two rows are equal when the base fields, the summary, the click lambda and the set-or-unset
   * pattern of the four listeners all match. Replacing one bound listener with another leaves the
   * rows equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChecklistHistoryItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChecklistHistoryItemEpoxyHolder_ that = (ChecklistHistoryItemEpoxyHolder_) o;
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
    if (historyItemData != null ? !historyItemData.equals(that.historyItemData) : that.historyItemData != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so equal models hash equally: each listener adds 1 if set and 0 if not, with 31
   * as the multiplier. With base hash 1 and only the bound listener set, the steps give 32, 992,
   * 30752 and 953312, then 916132832 after two null data fields.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (historyItemData != null ? historyItemData.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  /**
   * Shows only the summary before the base text; the listeners and the click lambda are left out.
   */
  @Override
  public String toString() {
    return "ChecklistHistoryItemEpoxyHolder_{"
        + "historyItemData=" + historyItemData
        + "}"
        + super.toString();
  }
}

/*
 * Adds listener hooks, a chainable data setter and value equality to the base history-detail item
 * model, so that an EpoxyController can diff and bind rows of the startup checklist history detail
 * list. Callers set historyItemDetailData and any listeners first. Each of those setters calls
 * onMutation before writing, and addTo then registers the model and records its state. During
 * binding, the pre-bind and post-bind hooks check that state again, and the bind, unbind and
 * visibility callbacks forward to whichever listeners are set. equals and hashCode decide whether
 * the controller treats the row as changed.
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
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDetailModel;

/**
 * Also implements the builder interface, so every setter returns this concrete type and calls can
 * be chained.
 */
public class ChecklistHistoryDetailItemEpoxyHolder_ extends ChecklistHistoryDetailItemEpoxyHolder
    implements GeneratedModel<ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder>, ChecklistHistoryDetailItemEpoxyHolderBuilder {
  /**
   * The four listener fields are optional, and null means no callback. Equality and hashing look
   * only at whether each one is set, not at which listener it is.
   */
  private OnModelBoundListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ChecklistHistoryDetailItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the model's current state after adding it, so that later validation calls have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder object,
      final int position) {
    // Runs before the view is bound, and fails with this message if the model was changed after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder object,
      int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ onBind(
      OnModelBoundListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener) {
    // onMutation comes before the write so that changing a model already added to a controller is
    // rejected while debug validation is on. The other listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder object) {
    // The base unbind runs first and the listener runs after it, so the listener sees the holder
    // in its unbound state.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder object) {
    // For visibility events the listener runs before the base handling, which is the reverse of
    // the unbind order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder object) {
    // The listener receives the same four measurements as the base method, passed through
    // unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChecklistHistoryDetailItemEpoxyHolder_, ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ historyItemDetailData(
      StartupChecklistHistoryDetailModel historyItemDetailData) {
    // The data is the only field that equals compares by value, so replacing it with an unequal
    // object makes the controller rebind the row.
    onMutation();
    this.historyItemDetailData = historyItemDetailData;
    return this;
  }

  /**
   * Plain getter with no mutation check. It returns whatever was last set, or null after reset.
   */
  public StartupChecklistHistoryDetailModel historyItemDetailData() {
    return this.historyItemDetailData;
  }

  /**
   * The id overloads only narrow the return type for chaining, and all id handling stays in the
   * base model. The layout, span and show overloads below do the same.
   */
  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is not used, so each call returns a fresh, empty holder for the base model to fill
   * in.
   */
  @Override
  protected ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder createNewHolder(android.view.ViewParent parent) {
    return new ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout().
    return com.lanrevel.auroratools.R.layout.rv_item_startup_checklist_history_detail;
  }

  @Override
  public ChecklistHistoryDetailItemEpoxyHolder_ reset() {
    // Clears all four listeners and the data before the base reset, leaving the model as if it
    // were newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.historyItemDetailData = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the base state matches, the same listeners are present or absent,
   * and the data is equal. Two null data values also count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChecklistHistoryDetailItemEpoxyHolder_)) return false;
    // The base comparison runs before the cast, so any difference in base state such as id or
    // layout ends the check early.
    if (!super.equals(o)) return false;
    ChecklistHistoryDetailItemEpoxyHolder_ that = (ChecklistHistoryDetailItemEpoxyHolder_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (historyItemDetailData != null ? !historyItemDetailData.equals(that.historyItemDetailData) : that.historyItemDetailData != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Starting from a base hash h, with only the bound listener set and null data,
    // the result is 28629151h + 923521. That value comes from 31^5·h plus the single 1 multiplied
    // up by 31^4.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (historyItemDetailData != null ? historyItemDetailData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the data field and then appends the base description. The listeners are left
    // out.
    return "ChecklistHistoryDetailItemEpoxyHolder_{"
        + "historyItemDetailData=" + historyItemDetailData
        + "}"
        + super.toString();
  }
}

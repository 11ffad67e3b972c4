/*
 * Describes one child row of the startup checklist history as an Epoxy list model, holding the
 * row's data and its checkbox and more-info callbacks and creating a ChildChecklistItemHolder for
 * the child checklist row layout. Each setter calls onMutation before storing its value and
 * returns this for chaining, so the model is meant to be fully configured before it is added to a
 * controller. addTo registers the model, and handlePreBind and handlePostBind check that nothing
 * changed between adding and binding. Bound, unbound and visibility events are forwarded to
 * optional listeners. equals and hashCode compare the data and callbacks but only whether each
 * lifecycle listener is set, and Epoxy's diffing uses them to decide whether a row must be
 * rebound.
 */
package com.lanrevel.auroratools.ui.startupchecklist.childchecklist;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.R;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryChildItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ChildChecklistItemEpoxyHolder_ extends ChildChecklistItemEpoxyHolder implements GeneratedModel<ChildChecklistItemHolder>, ChildChecklistItemEpoxyHolderBuilder {
  /**
   * Optional lifecycle listeners, where null means no callback. Only whether each one is set takes
   * part in equals and hashCode, so replacing one non-null listener with another does not make two
   * models differ.
   */
  private OnModelBoundListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the model is already in the controller; it gives the later
    // checks in handlePreBind and handlePostBind a reference to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, ChildChecklistItemHolder dataBindingHolder, final int position) {
    // Fails if the model was changed after it was added to the controller; the message names this
    // phase, and position identifies the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChildChecklistItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model during
      // binding is reported.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Registers a listener that is called after the model is bound to a holder.
   */
  @Override
  public ChildChecklistItemEpoxyHolder_ onBind(
      OnModelBoundListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener) {
    // onMutation comes before the store so that changing a model already added to a controller can
    // be reported instead of silently altering a shown row.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChildChecklistItemHolder object) {
    // The base unbinding finishes before the unbound listener is told, so the listener sees the
    // holder after that work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Registers a listener that is called after the model is unbound from a holder.
   */
  @Override
  public ChildChecklistItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChildChecklistItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base handling of the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Registers a listener that is called when the visibility state of the item changes.
   */
  @Override
  public ChildChecklistItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChildChecklistItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified first; it receives the visible fractions and pixel sizes
      // unchanged, in the same order they arrived.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Registers a listener that is called when the visible size of the item changes.
   */
  @Override
  public ChildChecklistItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ checklistItemData(
      StartupChecklistHistoryChildItemModel checklistItemData) {
    onMutation();
    // The row's data takes part in equals and hashCode, so a value that is not equal to the
    // previous one makes the model differ and the row is rebound.
    this.checklistItemData = checklistItemData;
    return this;
  }

  /**
   * Plain getter with no onMutation call, because reading does not change the model.
   */
  public StartupChecklistHistoryChildItemModel checklistItemData() {
    return checklistItemData;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ onCheckedChangeListener(
      Function2<? super CompoundButton, ? super Boolean, Unit> onCheckedChangeListener) {
    onMutation();
    // Receives the toggled button and its new checked state. It is compared with its own equals,
    // so supplying a fresh function object on each build can make the model differ from the
    // previous one and cause a rebind.
    this.onCheckedChangeListener = onCheckedChangeListener;
    return this;
  }

  public Function2<? super CompoundButton, ? super Boolean, Unit> onCheckedChangeListener(
      ) {
    return onCheckedChangeListener;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ moreInfoButtonClickListener(
      Function1<? super Boolean, Unit> moreInfoButtonClickListener) {
    onMutation();
    // Callback that takes a Boolean; like the checkbox callback, it is compared with equals during
    // diffing.
    this.moreInfoButtonClickListener = moreInfoButtonClickListener;
    return this;
  }

  public Function1<? super Boolean, Unit> moreInfoButtonClickListener() {
    return moreInfoButtonClickListener;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ id(long id) {
    // The id overloads only delegate to the base and return this typed as this class, so a chain
    // can go on to the setters declared here.
    super.id(id);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChildChecklistItemHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used; each call returns a new, empty holder.
    return new ChildChecklistItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout is not called on the model.
    return R.layout.rv_item_startup_checklist_child;
  }

  @Override
  public ChildChecklistItemEpoxyHolder_ reset() {
    // Clears every field this class adds, then lets the base reset its own state, returning the
    // model to an unconfigured form for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    checklistItemData = null;
    onCheckedChangeListener = null;
    moreInfoButtonClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    if (!(o instanceof ChildChecklistItemEpoxyHolder_)) {
      return false;
    }
    // The base comparison covers the state held by the base model before the fields below are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    ChildChecklistItemEpoxyHolder_ that = (ChildChecklistItemEpoxyHolder_) o;
    // Only presence is compared, matching the 1-or-0 terms in hashCode.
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
    // Null-aware comparison: two nulls are equal, and null against non-null is not.
    if (checklistItemData != null ? !checklistItemData.equals(that.checklistItemData) : that.checklistItemData != null) {
      return false;
    }
    if (onCheckedChangeListener != null ? !onCheckedChangeListener.equals(that.onCheckedChangeListener) : that.onCheckedChangeListener != null) {
      return false;
    }
    if (moreInfoButtonClickListener != null ? !moreInfoButtonClickListener.equals(that.moreInfoButtonClickListener) : that.moreInfoButtonClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike. For example, with base hash h and only the
    // bound listener set, the four listener steps give 923521·h + 29791, that is 31^4·h + 31^3,
    // with ordinary int wraparound on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (checklistItemData != null ? checklistItemData.hashCode() : 0);
    result = 31 * result + (onCheckedChangeListener != null ? onCheckedChangeListener.hashCode() : 0);
    result = 31 * result + (moreInfoButtonClickListener != null ? moreInfoButtonClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the checklist data is shown, followed by the base model's own text.
    return "ChildChecklistItemEpoxyHolder_{"
        + "checklistItemData=" + checklistItemData
        + "}"
        + super.toString();
  }
}

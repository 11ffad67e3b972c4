/*
 * Builds one list row for a part search result that holds a PartModel, extending
 * PartItemEpoxyHolder and binding through a PartItemHolder. Setters chain by returning this and
 * call onMutation before changing state. addTo records the model for debug validation, and
 * handlePreBind and handlePostBind check it is unchanged. Bind, unbind and visibility listeners
 * are kept here and called around the superclass handlers, while equals and hashCode drive whether
 * two builds count as the same content.
 */
package com.lanrevel.auroratools.ui.partsearch;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.R;
import com.lanrevel.auroratools.data.unit.PartModel;

public class PartItemEpoxyHolder_ extends PartItemEpoxyHolder implements GeneratedModel<PartItemHolder>, PartItemEpoxyHolderBuilder {
  /**
   * Like the other three listener fields, it is set by its setter, cleared by reset and counted
   * only as null or not by equals and hashCode.
   */
  private OnModelBoundListener<PartItemEpoxyHolder_, PartItemHolder> boundListener;

  private OnModelUnboundListener<PartItemEpoxyHolder_, PartItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<PartItemEpoxyHolder_, PartItemHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<PartItemEpoxyHolder_, PartItemHolder> visibilityChangedListener;

  public PartItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo; it stores the state that later validation calls compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PartItemHolder object,
      final int position) {
    // A partData set after addTo changes hashCode and is reported here before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PartItemHolder object, int position) {
    if (boundListener != null) {
      // The bound listener is called first, so a change it makes to the model fails the following
      // check.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PartItemEpoxyHolder_ onBind(
      OnModelBoundListener<PartItemEpoxyHolder_, PartItemHolder> listener) {
    // onMutation goes first so an added model can be refused before boundListener is replaced.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(PartItemHolder object) {
    // Superclass unbind runs before the listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public PartItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<PartItemEpoxyHolder_, PartItemHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PartItemHolder object) {
    // The listener is called before the superclass handler, and the visibility-changed callback
    // below follows the same order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PartItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PartItemEpoxyHolder_, PartItemHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PartItemHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PartItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PartItemEpoxyHolder_, PartItemHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * partData is compared with PartModel.equals, so two rows count as the same content only when
   * their PartModel values are equal or both null.
   */
  public PartItemEpoxyHolder_ partData(PartModel partData) {
    onMutation();
    this.partData = partData;
    return this;
  }

  public PartModel partData() {
    return partData;
  }

  /**
   * The id, layout and show overloads forward to EpoxyModel and return this typed as this class
   * for chaining.
   */
  @Override
  public PartItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ id(CharSequence id, long otherId) {
    super.id(id, otherId);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PartItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PartItemHolder createNewHolder(android.view.ViewParent parent) {
    // parent is ignored; a new PartItemHolder is made on every call.
    return new PartItemHolder();
  }

  @Override
  public PartItemEpoxyHolder_ reset() {
    // Clears the listeners and partData before super.reset so a reused model starts empty.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    this.partData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PartItemEpoxyHolder_)) return false;
    // Base state such as id, layout and shown is checked by the superclass first.
    if (!super.equals(o)) return false;
    PartItemEpoxyHolder_ that = (PartItemEpoxyHolder_) o;
    // Listener presence alone is compared, so replacing one non-null listener with another does
    // not change equality.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (partData != null ? !partData.equals(that.partData) : that.partData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners contribute 1 or 0, keeping hashCode consistent with equals; partData adds its own
    // hash or 0 when null.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (partData != null ? partData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists partData only, followed by the superclass text.
    return "PartItemEpoxyHolder_{"
        + "partData=" + partData
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout used unless layout(int) sets another.
    return R.layout.frame_part_search_item;
  }
}

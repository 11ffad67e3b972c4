/*
 * Holds the state of the home overview row: one HomeOverviewModel and up to four optional
 * lifecycle listeners. Setters store a value and return this; addTo records the state so that
 * handlePreBind and handlePostBind can report a change made after adding, or one made during bind.
 * The bound listener fires after the base bind and before the final check. Equality, used when
 * diffing rows, compares overviewData by value and the listeners only by whether they are set.
 */
package com.lanrevel.auroratools.epoxymodels;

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
import com.lanrevel.auroratools.ui.home.overview.HomeOverviewModel;

/**
 * Generated model for {@link OverviewItemEpoxyHolder}; every setter calls onMutation() first, so a change after the
 * model was added to a controller is caught.
 */
public class OverviewItemEpoxyHolder_ extends OverviewItemEpoxyHolder implements GeneratedModel<OverviewItemEpoxyHolder.OverviewItemHolder>, OverviewItemEpoxyHolderBuilder {
  /**
   * These are null until set. Each hook below checks for null before calling, and reset() clears
   * all four.
   */
  private OnModelBoundListener<OverviewItemEpoxyHolder_, OverviewItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OverviewItemEpoxyHolder_, OverviewItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OverviewItemEpoxyHolder_, OverviewItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OverviewItemEpoxyHolder_, OverviewItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This explicit constructor only calls the base constructor and adds no setup.
   */
  public OverviewItemEpoxyHolder_() {
    super();
  }

  /**
   * The model is added first; only then is its state recorded for the bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * When debug validation is on, a field changed since addTo fails here with the before-bind
   * message and the position.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, OverviewItemHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs before the check, so a change that the listener makes to this model is
   * reported with the during-bind message.
   */
  @Override
  public void handlePostBind(OverviewItemHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only nullness of this listener affects equals and hashCode, so setting a different non-null
   * one does not count as a change.
   */
  @Override
  public OverviewItemEpoxyHolder_ onBind(
      OnModelBoundListener<OverviewItemEpoxyHolder_, OverviewItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener fires after the base unbind has finished with the holder.
   */
  @Override
  public void unbind(OverviewItemHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public OverviewItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<OverviewItemEpoxyHolder_, OverviewItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told first and the base class second, which is the reverse of unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, OverviewItemHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public OverviewItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OverviewItemEpoxyHolder_, OverviewItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The measures go to the listener as model, holder, percentages and pixel sizes, then unchanged
   * to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OverviewItemHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public OverviewItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OverviewItemEpoxyHolder_, OverviewItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * overviewData takes part in equals and hashCode, so a value not equal to the previous one marks
   * the row as changed.
   */
  @Override
  public OverviewItemEpoxyHolder_ overviewData(HomeOverviewModel overviewData) {
    onMutation();
    this.overviewData = overviewData;
    return this;
  }

  /**
   * Unlike the setter, this getter has no side effects and does not call onMutation.
   */
  public HomeOverviewModel overviewData() {
    return overviewData;
  }

  /**
   * All id overloads rely on the base class for the id and only narrow the return type for
   * chaining.
   */
  @Override
  public OverviewItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A layout set here overrides getDefaultLayout().
   */
  @Override
  public OverviewItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * A null callback is passed on to the base class as is.
   */
  @Override
  public OverviewItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OverviewItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is unused, and every call returns a new OverviewItemHolder.
   */
  @Override
  protected OverviewItemHolder createNewHolder(ViewParent parent) {
    return new OverviewItemHolder();
  }

  /**
   * Used only when no layout was set through layout().
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_home_overview;
  }

  /**
   * Clears the listeners and overviewData, then runs the base reset, so a recycled instance starts
   * again from null values here.
   */
  @Override
  public OverviewItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.overviewData = null;
    super.reset();
    return this;
  }

  /**
   * Checks run in this order: identity, type, the base class's fields, listener presence, then
   * overviewData. The first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OverviewItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OverviewItemEpoxyHolder_ that = (OverviewItemEpoxyHolder_) o;
    // Nullness is the only listener test, so two different non-null listeners compare as equal.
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
    // The result follows HomeOverviewModel.equals, with two null values counting as equal.
    if (overviewData != null ? !overviewData.equals(that.overviewData) : that.overviewData != null) {
      return false;
    }
    return true;
  }

  /**
   * Each step multiplies by 31 and adds, wrapping on int overflow. For example, with
   * super.hashCode() at 0, only the bound listener set and overviewData null, the value runs 1,
   * 31, 961, 29791, 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (overviewData != null ? overviewData.hashCode() : 0);
    return result;
  }

  /**
   * Only overviewData is printed, followed by the base class's text.
   */
  @Override
  public String toString() {
    return "OverviewItemEpoxyHolder_{" +
        "overviewData=" + overviewData +
        "}" + super.toString();
  }
}

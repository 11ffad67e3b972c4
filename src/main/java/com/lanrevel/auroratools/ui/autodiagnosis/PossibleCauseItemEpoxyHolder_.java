/*
 * Epoxy model behind a possible-cause row: it carries the title and up to four optional listeners,
 * and every setter returns the model itself so calls chain. A model is filled by setters and added
 * to a controller with addTo, then bound. handlePreBind runs before the bind, handlePostBind after
 * it, and unbind when the view is released. onMutation guards this class's setters, and the
 * validate calls compare against the state taken at addTo, so a change to a model after it is
 * added is caught. equals and hashCode cover the title and which listeners are set; Epoxy's diff
 * uses them to decide whether a row must be rebound.
 */
package com.lanrevel.auroratools.ui.autodiagnosis;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PossibleCauseItemEpoxyHolder_ extends PossibleCauseItemEpoxyHolder implements GeneratedModel<PossibleCauseItemEpoxyHolder.PossibleCauseHolder>, PossibleCauseItemEpoxyHolderBuilder {
  /**
   * Each listener stays null until its setter runs; equals and hashCode use only whether it is
   * null, never which listener it is.
   */
  private OnModelBoundListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first, then its current state becomes the reference that the two validate
    // calls below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PossibleCauseItemEpoxyHolder.PossibleCauseHolder object, final int position) {
    // Fails with this message if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PossibleCauseItemEpoxyHolder.PossibleCauseHolder object,
      int position) {
    // The bound listener runs after the row's own bind, so the check that follows catches a
    // listener that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ onBind(
      OnModelBoundListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener) {
    // onMutation comes first, so a change to a model already added to a controller is rejected
    // before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PossibleCauseItemEpoxyHolder.PossibleCauseHolder object) {
    // The row's own unbind runs before the listener; the visibility callbacks below do the reverse
    // and call the listener first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final PossibleCauseItemEpoxyHolder.PossibleCauseHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final PossibleCauseItemEpoxyHolder.PossibleCauseHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PossibleCauseItemEpoxyHolder_, PossibleCauseItemEpoxyHolder.PossibleCauseHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ title(String title) {
    // Same guard as the listener setters; a null title is allowed and compares equal to another
    // null title.
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Reads without onMutation, so it can be called after the model is added.
   */
  public String title() {
    return this.title;
  }
  /**
   * These overrides only narrow the return type to this class, so a chain that starts with id can
   * still reach title.
   */
  @Override
  public PossibleCauseItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide change only whether the row is drawn, through the base model.
   */
  @Override
  public PossibleCauseItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PossibleCauseItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PossibleCauseItemEpoxyHolder.PossibleCauseHolder createNewHolder(ViewParent parent) {
    // A fresh, unfilled holder for each created view; parent is not used.
    return new PossibleCauseItemEpoxyHolder.PossibleCauseHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not set another resource.
    return com.lanrevel.auroratools.R.layout.rv_item_ad_possible_cause;
  }
  @Override
  public PossibleCauseItemEpoxyHolder_ reset() {
    // Clears every field this class adds before the base fields, so the model can be filled again
    // from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PossibleCauseItemEpoxyHolder_)) return false;
    if (!super.equals(o)) return false;
    PossibleCauseItemEpoxyHolder_ that = (PossibleCauseItemEpoxyHolder_) o;
    // Two models whose listeners are different lambdas still compare equal here, so swapping one
    // listener for another does not by itself make the diff rebind the row.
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals: with super's hash h, no listeners
    // and a null title, the result is h times 31 to the fifth (28629151), in int arithmetic that
    // may wrap.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the title is printed from this class; the base model's string follows the closing
    // brace.
    return "PossibleCauseItemEpoxyHolder_{" +
        "title=" + title +
        "}" + super.toString();
  }
}

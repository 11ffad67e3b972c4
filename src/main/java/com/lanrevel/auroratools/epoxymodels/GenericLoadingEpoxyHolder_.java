/*
 * Epoxy model for a loading row that carries an optional title and up to four lifecycle listeners,
 * with fluent setters that return this concrete type. Each setter that changes state calls
 * onMutation first. addTo records the model, and handlePreBind and handlePostBind then check that
 * it was not changed after being added. The bind, unbind and visibility callbacks forward to the
 * matching listener when one is set. In equals and hashCode the title is compared by value but
 * listeners only by whether they are set, which decides when Epoxy's diffing treats the row as
 * changed.
 */
package com.lanrevel.auroratools.epoxymodels;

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
 * Each override of a builder or EpoxyModel setter returns GenericLoadingEpoxyHolder_ instead of
 * the parent type, so calls can be chained.
 */
public class GenericLoadingEpoxyHolder_ extends GenericLoadingEpoxyHolder
    implements GeneratedModel<GenericLoadingHolder>, GenericLoadingEpoxyHolderBuilder {
  /**
   * Listeners stay null until set, and every callback below checks for null, so an unset listener
   * is skipped.
   */
  private OnModelBoundListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public GenericLoadingEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller first; addWithDebugValidation then
    // records the state that the later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, GenericLoadingHolder holder,
      int position) {
    // Runs before binding and fails with this message if the model's state differs from when it
    // was added, for example if title was set again afterwards.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GenericLoadingHolder holder, int position) {
    // The bound listener runs before the second check, so a listener that changes this model, for
    // example by calling title(), is reported with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericLoadingEpoxyHolder_ onBind(
      OnModelBoundListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener) {
    // onMutation comes before the assignment so Epoxy can reject the change once the model has
    // been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericLoadingHolder holder) {
    // The parent's unbind finishes before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericLoadingEpoxyHolder_ onUnbind(
      OnModelUnboundListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericLoadingHolder holder) {
    // The order is the reverse of unbind: the listener hears the new state first, then the parent
    // handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public GenericLoadingEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericLoadingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GenericLoadingEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericLoadingEpoxyHolder_, GenericLoadingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ title(String title) {
    // Same pattern as the listener setters: mutation check, then store; a null title is allowed,
    // and equals and hashCode handle it.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public GenericLoadingEpoxyHolder_ id(long id) {
    // The id, layout, span and show overloads only delegate to EpoxyModel and narrow the return
    // type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericLoadingEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericLoadingHolder createNewHolder(android.view.ViewParent parent) {
    // Returns a new holder for each created view; the parent argument is not used.
    return new GenericLoadingHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was not called.
    return R.layout.rv_item_loading;
  }

  @Override
  public GenericLoadingEpoxyHolder_ reset() {
    // Listeners and title go back to null before super.reset handles the fields the parent holds.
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
    if (!(o instanceof GenericLoadingEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericLoadingEpoxyHolder_ that = (GenericLoadingEpoxyHolder_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // bound listeners still count as equal, and swapping one listener for another does not by
    // itself mark the row changed.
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
    // Mirrors equals: each listener adds 1 if set and 0 if not. For example, with only the bound
    // listener set and a null title, the result is 31^4 * (31*h + 1), where h is super.hashCode(),
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only title, then appends the parent's text; listeners are left out.
    return "GenericLoadingEpoxyHolder_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}

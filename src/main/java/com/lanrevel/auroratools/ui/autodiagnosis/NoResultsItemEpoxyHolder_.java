/*
 * Epoxy list model for the no-results row. It extends NoResultsItemEpoxyHolder with fluent setters
 * for title, description, id, layout and visibility, each returning this so that calls can be
 * chained, and it keeps optional bind, unbind and visibility listeners. Every setter that this
 * class defines calls onMutation before changing state, and handlePreBind and handlePostBind check
 * that the model has not changed since it was added. equals and hashCode cover title, description
 * and whether each listener is set, and Epoxy compares models with them to decide whether a row
 * must be rebound.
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

public class NoResultsItemEpoxyHolder_ extends NoResultsItemEpoxyHolder implements GeneratedModel<NoResultsItemEpoxyHolder.PossibleCauseHolder>, NoResultsItemEpoxyHolderBuilder {
  /**
   * Each callback is optional, and null means none is registered. Only whether a callback is
   * present takes part in equals and hashCode, not which object it is.
   */
  private OnModelBoundListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, this records its state so the validation checks can
    // later spot a change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final NoResultsItemEpoxyHolder.PossibleCauseHolder object, final int position) {
    // Throws if the model's state changed between addTo and binding; the message names the phase
    // so this failure can be told apart from the post-bind check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NoResultsItemEpoxyHolder.PossibleCauseHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener fires after the base bind, and the state is checked again afterwards, so a
      // bind or listener that modifies the model is caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoResultsItemEpoxyHolder_ onBind(
      OnModelBoundListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener) {
    // onMutation runs before the field changes, so setting a listener on a model already added to
    // a controller fails at once instead of going unnoticed by Epoxy's comparison of models.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NoResultsItemEpoxyHolder.PossibleCauseHolder object) {
    // Base unbind runs first, so the listener sees the holder after it is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NoResultsItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final NoResultsItemEpoxyHolder.PossibleCauseHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener runs before the base class handles the change, the reverse of the order
      // used in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoResultsItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final NoResultsItemEpoxyHolder.PossibleCauseHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NoResultsItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NoResultsItemEpoxyHolder_, NoResultsItemEpoxyHolder.PossibleCauseHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ title(String title) {
    // Title and description take part in equals, so changing either one makes Epoxy treat the row
    // as changed and rebind it.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public NoResultsItemEpoxyHolder_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String description() {
    return this.description;
  }

  @Override
  public NoResultsItemEpoxyHolder_ id(long id) {
    // The id, layout, span and visibility overrides only narrow the return type to this class, so
    // chained calls keep access to title and description.
    super.id(id);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoResultsItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NoResultsItemEpoxyHolder.PossibleCauseHolder createNewHolder(ViewParent parent) {
    // Each newly created view gets its own holder object.
    return new NoResultsItemEpoxyHolder.PossibleCauseHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used whenever layout() has not set another resource.
    return com.lanrevel.auroratools.R.layout.rv_item_ad_no_results;
  }

  @Override
  public NoResultsItemEpoxyHolder_ reset() {
    // Clears every field this class adds before the base reset, so a reused model starts with no
    // listeners and no text.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.description = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoResultsItemEpoxyHolder_)) return false;
    if (!super.equals(o)) return false;
    NoResultsItemEpoxyHolder_ that = (NoResultsItemEpoxyHolder_) o;
    // Listeners count only by whether they are set. Swapping one listener for another leaves two
    // models equal, while adding or removing a listener makes them differ.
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
    // Null-safe comparison: two null titles are equal, and a null title never equals a non-null
    // one.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models hash alike. For
    // example, with only the bind listener set, this step yields 31 times the base hash, plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only title and description ahead of the base class's text; the listeners are left
    // out.
    return "NoResultsItemEpoxyHolder_{" +
        "title=" + title +
        ", description=" + description +
        "}" + super.toString();
  }
}

/*
 * A list-row model that shows a parsed markdown text with an alignment and an optional click
 * action, inflating epoxy_markdown_textview into a TShootRegisterCheckItemHolder. Each setter
 * calls onMutation, stores its value and returns the model so calls can be chained. Optional
 * bound, unbound and visibility listeners are called around the base class behaviour. equals and
 * hashCode compare the markdown and alignment by value and every listener only by whether it is
 * set; these results decide whether a row counts as changed. The model must not be changed between
 * being added to a controller and being bound, and the bind hooks check this.
 */
package com.lanrevel.auroratools.ui.tshootflow.epoxymodels;

import android.text.Spanned;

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

public class TShootRegisterCheckItemEpoxyHolder_ extends TShootRegisterCheckItemEpoxyHolder
    implements GeneratedModel<TShootRegisterCheckItemHolder>, TShootRegisterCheckItemEpoxyHolderBuilder {
  /**
   * Each of these stays null until its setter is called, and reset() clears all four.
   */
  private OnModelBoundListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TShootRegisterCheckItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, and then the model is recorded for the debug check that it is not
    // changed after being added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, TShootRegisterCheckItemHolder holder,
      int position) {
    // This compares the model's current state with the state recorded when it was added, so a
    // setter called in between is reported with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TShootRegisterCheckItemHolder holder, int position) {
    // The listener runs after the holder is bound. The check that follows therefore also catches a
    // change made by the listener itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ onBind(
      OnModelBoundListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener) {
    // onMutation guards against changing a model after it was added to a controller, so every
    // setter calls it before writing its field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TShootRegisterCheckItemHolder holder) {
    // The holder is unbound by the base class first, and only then does the listener see it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TShootRegisterCheckItemHolder holder) {
    // The listener hears of the new visibility state before the base class reacts to it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TShootRegisterCheckItemHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ parsedMarkdown(Spanned parsedMarkdown) {
    // Only the markdown that has already been parsed is kept; it is stored as given.
    onMutation();
    this.parsedMarkdown = parsedMarkdown;
    return this;
  }

  public Spanned parsedMarkdown() {
    return parsedMarkdown;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ alignment(int alignment) {
    onMutation();
    // Alignment is kept in the superclass and read back through getAlignment, here and in equals,
    // hashCode and toString.
    super.setAlignment(alignment);
    return this;
  }

  public int alignment() {
    return super.getAlignment();
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ id(long id) {
    // Every id overload delegates to the base class and returns this model's own type, so chaining
    // can continue with this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TShootRegisterCheckItemHolder createNewHolder(android.view.ViewParent parent) {
    // A new holder is made for each view the model creates.
    return new TShootRegisterCheckItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() was not called with another resource.
    return R.layout.epoxy_markdown_textview;
  }

  @Override
  public TShootRegisterCheckItemEpoxyHolder_ reset() {
    // Every field this class sets is cleared and alignment returns to 0. Only then does the base
    // reset run, so the model is as if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.parsedMarkdown = null;
    super.setAlignment(0);
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TShootRegisterCheckItemEpoxyHolder_)) {
      return false;
    }
    // The base comparison runs first, so models that already differ in the base fields are unequal
    // before any field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    TShootRegisterCheckItemEpoxyHolder_ that = (TShootRegisterCheckItemEpoxyHolder_) o;
    // Listeners count only by presence, so replacing one listener with another does not make two
    // models unequal.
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
    // Two null markdowns are equal; a null and a non-null markdown are not.
    if (parsedMarkdown != null ? !parsedMarkdown.equals(that.parsedMarkdown) : that.parsedMarkdown != null) {
      return false;
    }
    if (getAlignment() != that.getAlignment()) {
      return false;
    }
    // clickListener is DoNotHash: it counts only by being set or not.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals field by field, with 1 or 0 for each listener's presence. For example,
    // two models with the same markdown, alignment 0 and different click lambdas get the same
    // hash, because each click listener adds 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (parsedMarkdown != null ? parsedMarkdown.hashCode() : 0);
    result = 31 * result + getAlignment();
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the markdown and alignment are listed, followed by the base class's text; listeners are
    // left out.
    return "TShootRegisterCheckItemEpoxyHolder_{"
        + "parsedMarkdown=" + parsedMarkdown
        + ", alignment=" + getAlignment()
        + "}"
        + super.toString();
  }
}

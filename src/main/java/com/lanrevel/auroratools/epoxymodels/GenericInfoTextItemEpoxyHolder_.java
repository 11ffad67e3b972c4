/*
 * Implements the info-text row model with chainable setters. It keeps four optional callbacks and
 * checks that the model is not changed once added. Setters call onMutation() before writing, and
 * the bind hooks check the state before and after binding. equals and hashCode cover the text plus
 * whether each callback is set, so a list diff treats two rows as the same only when these match.
 * reset() clears every attribute so the instance can be reused.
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
 * Generated file. Do not modify! Modify {@link GenericInfoTextItemEpoxyHolder} instead.
 */
public class GenericInfoTextItemEpoxyHolder_ extends GenericInfoTextItemEpoxyHolder
    implements GeneratedModel<GenericInfoTextItemEpoxyHolder.InfoTextHolder>, GenericInfoTextItemEpoxyHolderBuilder {
  /**
   * These four callback fields are compared only as set or unset in equals and hashCode, never by
   * identity. Replacing one lambda with another therefore does not count as a change to the row.
   */
  private OnModelBoundListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller first, then registers it for the debug checks. Those checks
   * later compare the model against its state at this point, which is why hashCode must reflect
   * every attribute.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before bind(). It throws if the text or a callback changed between being added and being
   * bound, for example when text() is called on a model already in the list.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericInfoTextItemEpoxyHolder.InfoTextHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the second check, so a callback that alters the model during
   * binding is caught by the same validation as a change made inside bind().
   */
  @Override
  public void handlePostBind(final GenericInfoTextItemEpoxyHolder.InfoTextHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each listener setter calls onMutation() before storing, so setting a hook on a model already
   * handed to the controller is reported like any other change. Passing null removes the hook.
   */
  @Override
  public GenericInfoTextItemEpoxyHolder_ onBind(OnModelBoundListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbind runs before the user callback, so the callback sees the holder after the
   * model's own unbind step.
   */
  @Override
  public void unbind(GenericInfoTextItemEpoxyHolder.InfoTextHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user's listener is told about the new visibility state before the superclass handles it.
   * The later override forwards pixel and percent visibility in the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericInfoTextItemEpoxyHolder.InfoTextHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericInfoTextItemEpoxyHolder.InfoTextHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericInfoTextItemEpoxyHolder_, GenericInfoTextItemEpoxyHolder.InfoTextHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the text without checking it. If this is never called, the field stays null and the
   * lateinit text in bind() has no value.
   */
  @Override
  public GenericInfoTextItemEpoxyHolder_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * A plain getter with no side effects; unlike the setter it does not call onMutation().
   */
  public String text() {
    return this.text;
  }

  /**
   * The id, layout, span-size, show and hide overrides delegate to the superclass unchanged and
   * only narrow the return type to this class, so a chain such as id(3).text("Note") still
   * compiles.
   */
  @Override
  public GenericInfoTextItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericInfoTextItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Creates a fresh, empty holder each time. Its TextView is looked up from the inflated view when
   * binding, through bind() in the holder.
   */
  @Override
  protected GenericInfoTextItemEpoxyHolder.InfoTextHolder createNewHolder(android.view.ViewParent parent) {
    return new GenericInfoTextItemEpoxyHolder.InfoTextHolder();
  }

  /**
   * Returns the same layout named in the model-class annotation. layout() can replace it per
   * instance.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_generic_info_text;
  }

  /**
   * Clears the four callbacks and the text before the superclass reset, leaving the model as if
   * just created.
   */
  @Override
  public GenericInfoTextItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.text = null;
    super.reset();
    return this;
  }

  /**
   * Requires the exact type and equal superclass state, then compares callback presence and the
   * text. Two rows with text "A" and different non-null onBind lambdas are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericInfoTextItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericInfoTextItemEpoxyHolder_ that = (GenericInfoTextItemEpoxyHolder_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // Null-safe comparison: two null texts are equal, but null and "" are not.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds each part in with factor 31 using int arithmetic that wraps on overflow. With superclass
   * hash h, no callbacks and text "A" (hash 65), the result is 31^5·h + 65.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (text != null ? text.hashCode() : 0);
    return _result;
  }

  /**
   * Shows only the text; the callbacks are left out. The superclass description is appended after
   * the closing brace.
   */
  @Override
  public String toString() {
    return "GenericInfoTextItemEpoxyHolder_{" +
        "text=" + text +
        "}" + super.toString();
  }
}

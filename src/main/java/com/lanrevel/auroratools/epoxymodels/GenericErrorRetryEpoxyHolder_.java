/*
 * Turns the abstract error-and-retry row into a concrete Epoxy model: it stores the three values
 * that the parent's bind writes into the views, holds four optional lifecycle listeners, and
 * checks that nothing changes once the model sits in a controller. A controller build sets values
 * through the chained setters, each of which calls onMutation before writing. addTo records the
 * model's state, and handlePreBind and handlePostBind compare it again around the parent's bind.
 * unbind and the two visibility callbacks pass events on to whichever listeners are set, while
 * equals and hashCode decide when the list treats the row as changed.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each setter returns this concrete type, which satisfies the builder interface and still allows
 * plain Java chaining.
 */
public class GenericErrorRetryEpoxyHolder_ extends GenericErrorRetryEpoxyHolder implements GeneratedModel<GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder>, GenericErrorRetryEpoxyHolderBuilder {
  /**
   * The four listener fields are optional: each is null until set, is invoked only when non-null,
   * and is cleared again by reset.
   */
  private OnModelBoundListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> boundListener;

  private OnModelUnboundListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> visibilityChangedListener;

  public GenericErrorRetryEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model has been added, recording its state at that moment so the bind-time
    // checks below have a value to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder object,
      final int position) {
    // A setter called after addTo changes hashCode, so this check fails with the given message
    // before the row is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder object, int position) {
    // Runs after the parent's bind has filled the text views and click handler, so the listener
    // sees the finished row.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked a second time after the listener, because a bound listener that calls a setter on
    // this model would change its state in the middle of binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ onBind(
      OnModelBoundListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener) {
    // Called before the field is written, so a change to a model that is already added can be
    // caught at the moment it happens.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder object) {
    // The parent's unbind removes the button's click handler before the listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ onUnbind(
      OnModelUnboundListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder object) {
    // The listener is told about the new state before the parent's own handling of it runs.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder object) {
    // Forwards both percentages and pixel sizes unchanged; with no listener set, only the parent's
    // handling runs.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericErrorRetryEpoxyHolder_, GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * A null passed from Java reaches the lateinit Kotlin field, so reading it in bind throws until
   * a real string is set.
   */
  public GenericErrorRetryEpoxyHolder_ errorMessage(String errorMessage) {
    onMutation();
    this.errorMessage = errorMessage;
    return this;
  }

  public String errorMessage() {
    return errorMessage;
  }

  public GenericErrorRetryEpoxyHolder_ retryButtonText(String retryButtonText) {
    onMutation();
    this.retryButtonText = retryButtonText;
    return this;
  }

  public String retryButtonText() {
    return retryButtonText;
  }

  /**
   * Stored as given with no wrapping; equals later compares this exact object.
   */
  public GenericErrorRetryEpoxyHolder_ retryButtonListener(Function0<Unit> retryButtonListener) {
    onMutation();
    this.retryButtonListener = retryButtonListener;
    return this;
  }

  public Function0<Unit> retryButtonListener() {
    return retryButtonListener;
  }

  /**
   * The id overloads only forward to the parent and narrow the return type; which overload is
   * chosen changes how the id is formed, not what the row shows.
   */
  @Override
  public GenericErrorRetryEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ id(CharSequence id, long otherId) {
    super.id(id, otherId);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide change only whether the row is displayed; they are overridden
   * here just to return this concrete type.
   */
  @Override
  public GenericErrorRetryEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericErrorRetryEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used; the holder starts empty and is attached to its item view later,
   * when the library binds it.
   */
  @Override
  protected GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder createNewHolder(ViewParent parent) {
    return new GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder();
  }

  /**
   * Returns the model to a blank state for reuse: every listener and attribute is cleared before
   * the parent clears its own state.
   */
  @Override
  public GenericErrorRetryEpoxyHolder_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // The Kotlin properties are lateinit, so after this reset bind throws on its first read until
    // the setters run again.
    this.errorMessage = null;
    this.retryButtonText = null;
    this.retryButtonListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Only another instance of this concrete class can be equal, so two different row types never
    // compare equal.
    if (!(o instanceof GenericErrorRetryEpoxyHolder_)) return false;
    // The parent's own fields are compared first, and any difference there ends the check early.
    if (!super.equals(o)) return false;
    GenericErrorRetryEpoxyHolder_ that = (GenericErrorRetryEpoxyHolder_) o;
    // Listeners count only by whether they are set: swapping one onBind lambda for another keeps
    // two models equal, so that change alone does not make the row bind again.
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
    if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
      return false;
    }
    if (retryButtonText != null ? !retryButtonText.equals(that.retryButtonText) : that.retryButtonText != null) {
      return false;
    }
    // The retry action is compared with equals, so a fresh function object that keeps Object's
    // identity equality makes the row differ on every build.
    if (retryButtonListener != null ? !retryButtonListener.equals(that.retryButtonListener) : that.retryButtonListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, so equal models give equal hashes: a listener adds 1 when set and 0 when null,
   * and each attribute adds its own hash. With a parent hash of 10 and only onBind set, the first
   * step gives 31*10+1 = 311, and the next three listener steps multiply that by 31 each.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
    result = 31 * result + (retryButtonText != null ? retryButtonText.hashCode() : 0);
    result = 31 * result + (retryButtonListener != null ? retryButtonListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the retry action are left out; only the two strings appear, followed by the
    // parent's text.
    return "GenericErrorRetryEpoxyHolder_{"
        + "errorMessage=" + errorMessage
        + ", retryButtonText=" + retryButtonText
        + "}" + super.toString();
  }

  /**
   * Matches the layout named in the model annotation; layout(int) can replace it per model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_error_retry;
  }
}

/*
 * Epoxy model for a markdown row that carries a Spanned body, an alignment held in the parent, a
 * Kotlin click callback and four optional lifecycle listeners. Every state setter calls onMutation
 * first. addTo records the model, and handlePreBind and handlePostBind then check the state is
 * unchanged since it was added. Bind, unbind and visibility callbacks forward to the matching
 * listener when one is set. equals and hashCode compare markdown, alignment and click callback by
 * value but the listeners only by whether they are set, which decides when Epoxy's diffing sees a
 * row as changed.
 */
package com.lanrevel.auroratools.epoxymodels;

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

public class GenericMarkdownItemEpoxyHolder_ extends GenericMarkdownItemEpoxyHolder
    implements GeneratedModel<GenericMarkdownItemHolder>, GenericMarkdownItemEpoxyHolderBuilder {
  private OnModelBoundListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Field initializers run after super() returns, so this captures the alignment the parent leaves
   * after construction, and reset writes it back. For example, if a new model reads alignment a
   * and alignment(b) is called later, reset restores a.
   */
  private final int initialAlignment_epoxyGeneratedModel = super.getAlignment();

  public GenericMarkdownItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo first, then addWithDebugValidation records the state that the two bind-time
    // checks compare with.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, GenericMarkdownItemHolder holder,
      int position) {
    // Fails with this message if, say, parsedMarkdown or alignment was set after the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GenericMarkdownItemHolder holder, int position) {
    // The listener runs before the check, so any change it makes to this model is caught with the
    // during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ onBind(
      OnModelBoundListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener) {
    // onMutation precedes every assignment so Epoxy can refuse changes once the model belongs to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericMarkdownItemHolder holder) {
    // Parent unbind first, then the listener; the visibility callbacks below use the opposite
    // order.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericMarkdownItemHolder holder) {
    // Listener first, then the parent handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericMarkdownItemHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ parsedMarkdown(Spanned parsedMarkdown) {
    onMutation();
    // Stores the reference as given, without copying; equals later relies on the Spanned
    // implementation's own equals.
    this.parsedMarkdown = parsedMarkdown;
    return this;
  }

  public Spanned parsedMarkdown() {
    return parsedMarkdown;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ alignment(int alignment) {
    onMutation();
    // Alignment has no field in this class; it lives in the parent and is reached only through
    // setAlignment and getAlignment, which is why equals, hashCode and toString call
    // getAlignment().
    super.setAlignment(alignment);
    return this;
  }

  public int alignment() {
    return super.getAlignment();
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ clickListener(Function0<Unit> clickListener) {
    // Unlike the four lifecycle listeners, the click callback takes part in equals and hashCode by
    // value, so passing a different Function0 instance can make the model unequal to the previous
    // one and cause a rebind.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ id(long id) {
    // The id, layout, span and show overloads only delegate to EpoxyModel and narrow the return
    // type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ id(CharSequence key1, CharSequence... other) {
    super.id(key1, other);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericMarkdownItemHolder createNewHolder(android.view.ViewParent parent) {
    // Returns a new holder for each created view; the parent argument is not used.
    return new GenericMarkdownItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was not called.
    return R.layout.rv_item_generic_markdown_item;
  }

  @Override
  public GenericMarkdownItemEpoxyHolder_ reset() {
    // Listeners, parsedMarkdown and clickListener become null before super.reset handles the
    // parent's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.parsedMarkdown = null;
    // Alignment goes back to the value a new model starts with.
    super.setAlignment(initialAlignment_epoxyGeneratedModel);
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericMarkdownItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericMarkdownItemEpoxyHolder_ that = (GenericMarkdownItemEpoxyHolder_) o;
    // Listeners count only as set or unset, so two models with different non-null listeners still
    // compare equal.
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
    if (parsedMarkdown != null ? !parsedMarkdown.equals(that.parsedMarkdown) : that.parsedMarkdown != null) {
      return false;
    }
    // Read through the getter because the parent holds the value.
    if (getAlignment() != that.getAlignment()) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals term by term: listeners add 0 or 1, markdown and the click callback add their
    // hash codes or 0 when null, and alignment adds its int value. For example, with no listeners,
    // null markdown and callback, and alignment a, the result is 31^7 * h + 31 * a, where h is
    // super.hashCode(), wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (parsedMarkdown != null ? parsedMarkdown.hashCode() : 0);
    result = 31 * result + getAlignment();
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints markdown and alignment, then the parent's text; clickListener and the listeners are
    // not included.
    return "GenericMarkdownItemEpoxyHolder_{"
        + "parsedMarkdown=" + parsedMarkdown
        + ", alignment=" + getAlignment()
        + "}"
        + super.toString();
  }
}

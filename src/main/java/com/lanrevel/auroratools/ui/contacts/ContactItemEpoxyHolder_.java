/*
 * Binds one WfiContact and an action-button callback to a row built from R.layout.rv_item_contact,
 * and gives Epoxy what it needs to diff such rows. The listener and data setters call onMutation
 * before they write, and the listeners run from the matching bind, unbind and visibility
 * callbacks. addTo records the model's state, and handlePreBind and handlePostBind compare against
 * it. equals and hashCode decide whether a changed row is rebound.
 */
package com.lanrevel.auroratools.ui.contacts;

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

public class ContactItemEpoxyHolder_ extends ContactItemEpoxyHolder implements GeneratedModel<ContactItemEpoxyHolder.ContactItemHolder>, ContactItemEpoxyHolderBuilder {
  /**
   * Run from handlePostBind with the row position before the second state check, so a listener
   * that changes the model is caught there.
   */
  private OnModelBoundListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> boundListener;

  /**
   * Run from unbind only after the base unbind has finished.
   */
  private OnModelUnboundListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> unboundListener;

  /**
   * Gets the visibility state before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> visibilityStateChangedListener;

  /**
   * Gets the visible percentages and pixel sizes before the base class does.
   */
  private OnModelVisibilityChangedListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> visibilityChangedListener;

  public ContactItemEpoxyHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state on adding, which both bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactItemEpoxyHolder.ContactItemHolder object,
      final int position) {
    // Fails if a setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ContactItemEpoxyHolder.ContactItemHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ContactItemEpoxyHolder_ onBind(
      OnModelBoundListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ContactItemEpoxyHolder.ContactItemHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ContactItemEpoxyHolder_ onUnbind(
      OnModelUnboundListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContactItemEpoxyHolder.ContactItemHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContactItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactItemEpoxyHolder.ContactItemHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContactItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * A null contact is allowed. equals then matches only rows that also have none.
   */
  public ContactItemEpoxyHolder_ contactData(WfiContact contactData) {
    onMutation();
    this.contactData = contactData;
    return this;
  }

  public WfiContact contactData() {
    return contactData;
  }

  /**
   * Stored as given and compared with equals. A lambda that captures a value is a new object on
   * each build, so building twice with something like { call(contact) } makes the second model
   * unequal and rebinds the row.
   */
  public ContactItemEpoxyHolder_ actionButtonClickListener(Function0<Unit> actionButtonClickListener) {
    onMutation();
    this.actionButtonClickListener = actionButtonClickListener;
    return this;
  }

  /**
   * A plain read, with no onMutation.
   */
  public Function0<Unit> actionButtonClickListener() {
    return actionButtonClickListener;
  }

  /**
   * Each id, layout, span and show or hide override passes through to the base class and only
   * narrows the return type for chaining.
   */
  @Override
  public ContactItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ id(CharSequence id, long otherId) {
    super.id(id, otherId);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new, empty holder for each created view; the parent is not used.
   */
  @Override
  protected ContactItemEpoxyHolder.ContactItemHolder createNewHolder(ViewParent parent) {
    return new ContactItemEpoxyHolder.ContactItemHolder();
  }

  /**
   * Clears the four listeners, the contact and the callback before the base reset, so none of them
   * carries into a reused model.
   */
  @Override
  public ContactItemEpoxyHolder_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    this.contactData = null;
    this.actionButtonClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContactItemEpoxyHolder_)) return false;
    if (!super.equals(o)) return false;
    ContactItemEpoxyHolder_ that = (ContactItemEpoxyHolder_) o;
    // Listeners count only by whether they are set, so swapping one set listener for another
    // leaves two models equal.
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
    if (contactData != null ? !contactData.equals(that.contactData) : that.contactData != null) {
      return false;
    }
    // The callback, unlike the listeners, is compared by its own equals.
    if (actionButtonClickListener != null ? !actionButtonClickListener.equals(that.actionButtonClickListener) : that.actionButtonClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, to match equals. With a base hash of 0 and only the bound
    // listener set, the result after this line is 1, and each later line multiplies by 31 before
    // adding its own term.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (contactData != null ? contactData.hashCode() : 0);
    result = 31 * result + (actionButtonClickListener != null ? actionButtonClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the contact appears. The callback and listeners are left out, and the base text is
    // appended after the brace.
    return "ContactItemEpoxyHolder_{"
        + "contactData=" + contactData
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout() names another resource.
    return R.layout.rv_item_contact;
  }
}

/*
 * Lists the chainable setters for a contact row model, each returning the builder. A
 * model-building block can set the contact, the action-button callback, the id and the layout in
 * one chain. ContactItemEpoxyHolder_ implements them.
 */
package com.lanrevel.auroratools.ui.contacts;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ContactItemEpoxyHolderBuilder {
  ContactItemEpoxyHolderBuilder onBind(OnModelBoundListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener);

  ContactItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener);

  ContactItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener);

  ContactItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactItemEpoxyHolder_, ContactItemEpoxyHolder.ContactItemHolder> listener);

  /**
   * The contact the row shows. The model compares it with equals, so a changed contact rebinds the
   * row.
   */
  ContactItemEpoxyHolderBuilder contactData(WfiContact contactData);

  /**
   * A Kotlin () -> Unit. Unlike the four listeners above, it is compared with equals, so a new
   * lambda on each build can make Epoxy rebind the row.
   */
  ContactItemEpoxyHolderBuilder actionButtonClickListener(Function0<Unit> actionButtonClickListener);

  ContactItemEpoxyHolderBuilder id(long id);

  ContactItemEpoxyHolderBuilder id(@Nullable Number... ids);

  ContactItemEpoxyHolderBuilder id(long id1, long id2);

  ContactItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  ContactItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ContactItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ContactItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ContactItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

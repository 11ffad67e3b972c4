/*
 * Declares the chainable setters of a markdown row model, which
 * TShootRegisterCheckItemEpoxyHolder_ implements. Each setter returns the builder, so a whole row
 * can be configured in one expression. In the implementation, the listener, markdown, alignment
 * and click setters call onMutation before they write. The id, layout and span setters pass
 * straight through to EpoxyModel.
 */
package com.lanrevel.auroratools.ui.tshootflow.epoxymodels;

import android.text.Spanned;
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
public interface TShootRegisterCheckItemEpoxyHolderBuilder {
  /**
   * The stored listeners fire from handlePostBind, unbind and the two visibility callbacks; equals
   * counts each one only by whether it is set.
   */
  TShootRegisterCheckItemEpoxyHolderBuilder onBind(OnModelBoundListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener);

  TShootRegisterCheckItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener);

  TShootRegisterCheckItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener);

  TShootRegisterCheckItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TShootRegisterCheckItemEpoxyHolder_, TShootRegisterCheckItemHolder> listener);

  /**
   * Null is accepted, and reset sets it back to null.
   */
  TShootRegisterCheckItemEpoxyHolderBuilder parsedMarkdown(Spanned parsedMarkdown);

  /**
   * The value lives in the superclass, and reset puts it back to 0.
   */
  TShootRegisterCheckItemEpoxyHolderBuilder alignment(int alignment);

  TShootRegisterCheckItemEpoxyHolderBuilder clickListener(Function0<Unit> clickListener);

  TShootRegisterCheckItemEpoxyHolderBuilder id(long id);

  /**
   * The varargs and key forms combine several values into one model id.
   */
  TShootRegisterCheckItemEpoxyHolderBuilder id(@Nullable Number... ids);

  TShootRegisterCheckItemEpoxyHolderBuilder id(long id1, long id2);

  TShootRegisterCheckItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  TShootRegisterCheckItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  TShootRegisterCheckItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the default epoxy_markdown_textview layout for this model.
   */
  TShootRegisterCheckItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  TShootRegisterCheckItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

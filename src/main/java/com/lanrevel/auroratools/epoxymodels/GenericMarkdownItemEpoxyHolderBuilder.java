/*
 * Declares the chainable setters that configure a markdown row model. They cover four lifecycle
 * listeners typed to GenericMarkdownItemEpoxyHolder_ and GenericMarkdownItemHolder, the row
 * content (styled text, an alignment and a click callback), and the usual id, layout and span-size
 * overrides. Every method returns the builder, so calls can be chained in any order before the
 * model is handed to a controller. @EpoxyBuildScope marks the interface as a builder scope for
 * Kotlin builder lambdas.
 */
package com.lanrevel.auroratools.epoxymodels;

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
public interface GenericMarkdownItemEpoxyHolderBuilder {
  /**
   * Listener generics name the concrete model and holder, so a callback receives
   * GenericMarkdownItemEpoxyHolder_ and GenericMarkdownItemHolder without casting.
   */
  GenericMarkdownItemEpoxyHolderBuilder onBind(OnModelBoundListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener);

  GenericMarkdownItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener);

  GenericMarkdownItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener);

  GenericMarkdownItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericMarkdownItemEpoxyHolder_, GenericMarkdownItemHolder> listener);

  /**
   * Takes text that is already styled, as a Spanned, rather than a plain string.
   */
  GenericMarkdownItemEpoxyHolderBuilder parsedMarkdown(Spanned parsedMarkdown);

  GenericMarkdownItemEpoxyHolderBuilder alignment(int alignment);

  GenericMarkdownItemEpoxyHolderBuilder clickListener(Function0<Unit> clickListener);

  GenericMarkdownItemEpoxyHolderBuilder id(long id);

  /**
   * Several nullable numbers are combined by the base model into a single id, so the same values
   * must be passed on each build to keep the row's identity stable.
   */
  GenericMarkdownItemEpoxyHolderBuilder id(@Nullable Number... ids);

  GenericMarkdownItemEpoxyHolderBuilder id(long id1, long id2);

  GenericMarkdownItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  GenericMarkdownItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GenericMarkdownItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  GenericMarkdownItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  GenericMarkdownItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

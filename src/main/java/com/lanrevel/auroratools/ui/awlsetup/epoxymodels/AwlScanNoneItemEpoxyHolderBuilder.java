/*
 * Lists the chained setters for the model of the row that carries a rescan button
 * (AwlScanNoneItemHolder): one button callback plus the listener, id, layout and span options
 * shared by Epoxy models. Each setter returns the builder, so calls chain into one expression.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels;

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
public interface AwlScanNoneItemEpoxyHolderBuilder {
  AwlScanNoneItemEpoxyHolderBuilder onBind(OnModelBoundListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> listener);

  AwlScanNoneItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> listener);

  AwlScanNoneItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> listener);

  AwlScanNoneItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AwlScanNoneItemEpoxyHolder_, AwlScanNoneItemHolder> listener);

  /**
   * This is the only content setter. The callback takes no arguments and returns Unit, so it can
   * only signal that the button was pressed.
   */
  AwlScanNoneItemEpoxyHolderBuilder rescanButtonClickListener(Function0<Unit> rescanButtonClickListener);

  /**
   * The id overloads accept a number, a pair of numbers, text keys or a key with a number, and
   * each row needs one that stays the same across rebuilds.
   */
  AwlScanNoneItemEpoxyHolderBuilder id(long id);

  AwlScanNoneItemEpoxyHolderBuilder id(@Nullable Number... ids);

  AwlScanNoneItemEpoxyHolderBuilder id(long id1, long id2);

  AwlScanNoneItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  AwlScanNoneItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  AwlScanNoneItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  /**
   * A layout set here must still hold rvItemAwlScanNoneRescanButton, the view
   * AwlScanNoneItemHolder binds.
   */
  AwlScanNoneItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  AwlScanNoneItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

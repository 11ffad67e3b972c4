/*
 * Lists the chainable setters a model-building block can call on a results row before adding it to
 * an Epoxy controller. ResultItemEpoxyHolder_ implements each one and returns itself, so the calls
 * can be made in any order.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.data.ChargeAssistStatusModel;

@EpoxyBuildScope
public interface ResultItemEpoxyHolderBuilder {
  ResultItemEpoxyHolderBuilder onBind(OnModelBoundListener<ResultItemEpoxyHolder_, ResultItemEpoxyHolder.ResultItemHolder> listener);

  ResultItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ResultItemEpoxyHolder_, ResultItemEpoxyHolder.ResultItemHolder> listener);

  ResultItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ResultItemEpoxyHolder_, ResultItemEpoxyHolder.ResultItemHolder> listener);

  ResultItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ResultItemEpoxyHolder_, ResultItemEpoxyHolder.ResultItemHolder> listener);

  /**
   * The step record the row shows. The model's equals compares it, so a changed record makes Epoxy
   * rebind the row.
   */
  ResultItemEpoxyHolderBuilder status(ChargeAssistStatusModel status);

  ResultItemEpoxyHolderBuilder id(long id);

  /**
   * Every id overload sets the single identity that Epoxy diffs rows by, so each row needs an id
   * unique within the list.
   */
  ResultItemEpoxyHolderBuilder id(@Nullable Number... ids);

  ResultItemEpoxyHolderBuilder id(long id1, long id2);

  ResultItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  ResultItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ResultItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ResultItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  ResultItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Chained setters for one child checklist item's model, ChildChecklistItemEpoxyHolder_, each
 * setting one attribute and returning the builder: the item's data, its check callback and its
 * more-info callback, plus the usual Epoxy id, layout, span and lifecycle listeners.
 */
package com.lanrevel.auroratools.ui.startupchecklist.childchecklist;

import android.widget.CompoundButton;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryChildItemModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A DSL marker: inside nested builder blocks, an outer builder's members need an explicit
 * receiver.
 */
@EpoxyBuildScope
public interface ChildChecklistItemEpoxyHolderBuilder {
  /**
   * Receives the model and its ChildChecklistItemHolder after the model binds to a holder;
   * onUnbind is the same after it unbinds.
   */
  ChildChecklistItemEpoxyHolderBuilder onBind(OnModelBoundListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener);

  ChildChecklistItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener);

  ChildChecklistItemEpoxyHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener);

  ChildChecklistItemEpoxyHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChildChecklistItemEpoxyHolder_, ChildChecklistItemHolder> listener);

  ChildChecklistItemEpoxyHolderBuilder checklistItemData(StartupChecklistHistoryChildItemModel checklistItemData);

  /**
   * Receives the toggled button and its new checked state, as a Kotlin function of two arguments.
   */
  ChildChecklistItemEpoxyHolderBuilder onCheckedChangeListener(Function2<? super CompoundButton, ? super Boolean, Unit> onCheckedChangeListener);

  ChildChecklistItemEpoxyHolderBuilder moreInfoButtonClickListener(Function1<? super Boolean, Unit> moreInfoButtonClickListener);

  /**
   * Ids should differ between the items of one build; string keys are hashed into a long.
   */
  ChildChecklistItemEpoxyHolderBuilder id(long id);

  ChildChecklistItemEpoxyHolderBuilder id(@Nullable Number... ids);

  ChildChecklistItemEpoxyHolderBuilder id(long id1, long id2);

  ChildChecklistItemEpoxyHolderBuilder id(@Nullable CharSequence key);

  ChildChecklistItemEpoxyHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ChildChecklistItemEpoxyHolderBuilder id(@Nullable CharSequence key, long id);

  ChildChecklistItemEpoxyHolderBuilder layout(@LayoutRes int layoutRes);

  /**
   * Lets a grid layout give this item a span size other than the default.
   */
  ChildChecklistItemEpoxyHolderBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

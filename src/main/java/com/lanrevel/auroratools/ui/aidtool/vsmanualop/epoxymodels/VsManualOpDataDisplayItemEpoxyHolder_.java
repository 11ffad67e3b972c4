/*
 * Concrete Epoxy model for the VS manual-operation display row. It implements the builder
 * interface, holds the optional bound, unbound and visibility callbacks, and supplies the holder,
 * the default layout and the value equality Epoxy diffs with. Each setter calls onMutation before
 * storing, so Epoxy can flag a model changed after it was added to a build. Title, displayValue
 * and dataType live in the parent's fields, and loading sits behind the parent's setter. Between
 * adding and binding, the validation calls compare the model against its state when it was added
 * and fail with the given message if it differs.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop.epoxymodels;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.R;
import com.lanrevel.auroratools.configscreens.ConfigDataType;

/**
 * Generated file. Do not modify! Modify {@link VsManualOpDataDisplayItemEpoxyHolder} instead.
 */
public class VsManualOpDataDisplayItemEpoxyHolder_ extends VsManualOpDataDisplayItemEpoxyHolder
    implements GeneratedModel<VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder>, VsManualOpDataDisplayItemEpoxyHolderBuilder {
  /**
   * Optional callbacks; null means none. equals and hashCode count only whether each is set, not
   * which lambda it is.
   */
  private OnModelBoundListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds to the controller first, then records the model's state for the later has-not-changed
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder object,
      final int position) {
    // Runs before binding: fails if a field was set after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder object, int position) {
    // The bound callback runs after the parent has bound the holder. The check that follows also
    // catches changes made during bind or in that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ onBind(OnModelBoundListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener) {
    // onMutation comes before the store, so a change to an added model is flagged instead of
    // silently altering it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder object) {
    // The parent unbinds first, then the callback sees the already-unbound holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ onUnbind(OnModelUnboundListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder object) {
    // Here the callback runs before the parent's handler, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes the visible share and visible pixel size to the callback unchanged.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VsManualOpDataDisplayItemEpoxyHolder_, VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ dataType(ConfigDataType dataType) {
    onMutation();
    // dataType, displayValue and title are fields of the parent model; these setters only write
    // them.
    this.dataType = dataType;
    return this;
  }

  /**
   * Getter sharing the setter's name, reading the stored value back.
   */
  public ConfigDataType dataType() {
    return this.dataType;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ displayValue(String displayValue) {
    onMutation();
    this.displayValue = displayValue;
    return this;
  }

  public String displayValue() {
    return this.displayValue;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ loading(boolean loading) {
    onMutation();
    // loading is kept by the parent's setter and read back through getLoading.
    super.setLoading(loading);
    return this;
  }

  public boolean loading() {
    return super.getLoading();
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ id(long id) {
    // The id, layout, span and show overloads only delegate to the parent and return this class,
    // so a chain keeps the builder's type.
    super.id(id);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ show() {
    // show and hide keep the model in the list but let Epoxy lay the row out as visible or hidden.
    super.show();
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder createNewHolder(android.view.ViewParent parent) {
    // Each new row view gets its own holder instance.
    return new VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout() set a different one.
    return R.layout.rv_item_generic_data_display;
  }

  @Override
  public VsManualOpDataDisplayItemEpoxyHolder_ reset() {
    // Restores every field to its empty default, with listeners set to null and loading to false,
    // before the parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.dataType = null;
    this.displayValue = null;
    super.setLoading(false);
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VsManualOpDataDisplayItemEpoxyHolder_)) {
      return false;
    }
    // The parent compares Epoxy's own fields, such as the id, before the row's values are checked.
    if (!super.equals(o)) {
      return false;
    }
    VsManualOpDataDisplayItemEpoxyHolder_ that = (VsManualOpDataDisplayItemEpoxyHolder_) o;
    // Listeners match on presence only, so rebuilding the row with a fresh lambda each time does
    // not by itself make it unequal and trigger a rebind.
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
    // Null-aware comparison: two nulls match, a null and a value do not.
    if ((dataType != null ? !dataType.equals(that.dataType) : that.dataType != null)) {
      return false;
    }
    if ((displayValue != null ? !displayValue.equals(that.displayValue) : that.displayValue != null)) {
      return false;
    }
    // loading is compared through the getter since this class holds no field for it.
    if ((getLoading() != that.getLoading())) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term so equal models hash alike; each step multiplies by 31 and adds
    // the next term.
    int _result = super.hashCode();
    // Example: with a bound listener set, the result becomes 31 times the parent's hash plus 1;
    // with none it is 31 times that hash plus 0.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (dataType != null ? dataType.hashCode() : 0);
    _result = 31 * _result + (displayValue != null ? displayValue.hashCode() : 0);
    _result = 31 * _result + (getLoading() ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the row's values, followed by the parent's own description.
    return "VsManualOpDataDisplayItemEpoxyHolder_{" +
        "dataType=" + dataType +
        ", displayValue=" + displayValue +
        ", loading=" + getLoading() +
        ", title=" + title +
        "}" + super.toString();
  }
}

/*
 * Holds the state of a video link row: a VideoData value and up to four optional lifecycle
 * listeners. Setters call onMutation before writing and return this. Around each bind,
 * handlePreBind and handlePostBind check that the model was not changed after being added, and
 * handlePostBind fires the bound listener between the bind and its check. equals and hashCode
 * compare the video by value and the listeners only by presence, which decides whether a rebuilt
 * row counts as changed. reset() nulls the video and listeners and then defers to the base class.
 */
package com.lanrevel.auroratools.epoxymodels;

import com.lanrevel.auroratools.data.videos.VideoData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lanrevel.auroratools.R;

/**
 * Generated file. Do not modify! Modify {@link GenericVideoLinkItemEpoxyHolder} instead.
 */
public class GenericVideoLinkItemEpoxyHolder_ extends GenericVideoLinkItemEpoxyHolder
    implements GeneratedModel<GenericVideoLinkItemEpoxyHolder.VideoLinkHolder>, GenericVideoLinkItemEpoxyHolderBuilder {
  /**
   * These stay null unless set. Null means the matching hook below skips the call, and reset()
   * returns all four to null.
   */
  private OnModelBoundListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The base addTo comes first, and only then is the model's state recorded for the debug check
   * run at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compares the current state against the state recorded at addTo. With debug validation on, a
   * difference fails with the before-bind message and the row's position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericVideoLinkItemEpoxyHolder.VideoLinkHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Firing the listener before the check means that any change the listener makes to this model is
   * reported with the during-bind message.
   */
  @Override
  public void handlePostBind(final GenericVideoLinkItemEpoxyHolder.VideoLinkHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before the store, so on a model already added the mutation is flagged before
   * the field changes.
   */
  @Override
  public GenericVideoLinkItemEpoxyHolder_ onBind(OnModelBoundListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Listener after base: the unbound listener runs only once the base unbind has returned.
   */
  @Override
  public void unbind(GenericVideoLinkItemEpoxyHolder.VideoLinkHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ onUnbind(OnModelUnboundListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Listener before base, which is the opposite of unbind: the listener gets the state change
   * before the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericVideoLinkItemEpoxyHolder.VideoLinkHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener receives the model, the holder, the two percentages and then the two pixel sizes;
   * the base class receives the same measures afterwards.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericVideoLinkItemEpoxyHolder.VideoLinkHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericVideoLinkItemEpoxyHolder_, GenericVideoLinkItemEpoxyHolder.VideoLinkHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Since video takes part in equals and hashCode, passing a VideoData that is not equal to the
   * previous one marks the row as changed.
   */
  @Override
  public GenericVideoLinkItemEpoxyHolder_ video(VideoData video) {
    onMutation();
    this.video = video;
    return this;
  }

  /**
   * The getter overload differs from the setter only by its missing parameter.
   */
  public VideoData video() {
    return this.video;
  }

  /**
   * All id overloads let the base class compute the id and only narrow the return type to keep
   * chaining on this class.
   */
  @Override
  public GenericVideoLinkItemEpoxyHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * This layout overrides getDefaultLayout(), and VideoLinkHolder still expects
   * rvItemGenericVideoLink inside it.
   */
  @Override
  public GenericVideoLinkItemEpoxyHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide leave visibility handling to the base class and return this.
   */
  @Override
  public GenericVideoLinkItemEpoxyHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericVideoLinkItemEpoxyHolder_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is ignored, and each call builds a fresh VideoLinkHolder.
   */
  @Override
  protected GenericVideoLinkItemEpoxyHolder.VideoLinkHolder createNewHolder(android.view.ViewParent parent) {
    return new GenericVideoLinkItemEpoxyHolder.VideoLinkHolder();
  }

  /**
   * Used only when layout() was not called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.rv_item_generic_video_link;
  }

  /**
   * Clears the listeners and the video before the base reset, so a recycled instance binds a null
   * video until a new one is set.
   */
  @Override
  public GenericVideoLinkItemEpoxyHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.video = null;
    super.reset();
    return this;
  }

  /**
   * Returns false on the first mismatch, checking in turn identity, type, the base class's fields,
   * listener presence and then video.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericVideoLinkItemEpoxyHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericVideoLinkItemEpoxyHolder_ that = (GenericVideoLinkItemEpoxyHolder_) o;
    // Listener checks look only at nullness, so replacing one non-null listener with another keeps
    // the models equal.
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
    // The outcome follows VideoData.equals. If VideoData does not override equals, every new
    // instance differs and the row counts as changed.
    if ((video != null ? !video.equals(that.video) : that.video != null)) {
      return false;
    }
    return true;
  }

  /**
   * Each step multiplies by 31 before adding, wrapping on int overflow. For example, with
   * super.hashCode() at 0, only the unbound listener set and video null, the value runs 0, 1, 31,
   * 961, 29791.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (video != null ? video.hashCode() : 0);
    return _result;
  }

  /**
   * Prints only the video, followed by the base class's text.
   */
  @Override
  public String toString() {
    return "GenericVideoLinkItemEpoxyHolder_{" +
        "video=" + video +
        "}" + super.toString();
  }
}

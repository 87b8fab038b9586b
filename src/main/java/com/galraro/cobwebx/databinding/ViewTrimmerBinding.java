/*
 * Binds the children of the view_trimmer layout to typed fields, so callers can reach the crop
 * frame, video player, timeline and selection text without repeated lookups. Both inflate
 * overloads create the layout and pass its root to bind, which finds each required child by id and
 * builds the instance. bind can also be called directly on a root that has already been inflated.
 * Every field is fixed at construction, and getRoot returns the RelativeLayout at the top of the
 * layout.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.galraro.cobwebx.R;
import com.galraro.cobwebx.helper.videocrop.view.RangeSeekBarView;
import com.galraro.cobwebx.helper.videocrop.view.TimeLineView;

public final class ViewTrimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropFrame;

  @NonNull
  public final SeekBar handlerTop;

  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final TextView textTimeSelection;

  @NonNull
  public final RelativeLayout timeFrame;

  @NonNull
  public final RangeSeekBarView timeLineBar;

  @NonNull
  public final RelativeLayout timeLineFrame;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final VideoView videoLoader;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every view exists.
   */
  private ViewTrimmerBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView cropFrame,
      @NonNull SeekBar handlerTop, @NonNull ImageView iconVideoPlay,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull TextView textTimeSelection, @NonNull RelativeLayout timeFrame,
      @NonNull RangeSeekBarView timeLineBar, @NonNull RelativeLayout timeLineFrame,
      @NonNull TimeLineView timeLineView, @NonNull VideoView videoLoader) {
    this.rootView = rootView;
    this.cropFrame = cropFrame;
    this.handlerTop = handlerTop;
    this.iconVideoPlay = iconVideoPlay;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.textTimeSelection = textTimeSelection;
    this.timeFrame = timeFrame;
    this.timeLineBar = timeLineBar;
    this.timeLineFrame = timeLineFrame;
    this.timeLineView = timeLineView;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container applies the root's XML layout parameters, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout root rather than the parent, and bind needs
    // that root; the optional attach is then done by hand. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind does the lookups, an inflated layout that lacks any required view fails here
    // with a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ViewTrimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // leaving id set to the id that was not found. Lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.cropFrame;
      CropImageView cropFrame = ViewBindings.findChildViewById(rootView, id);
      if (cropFrame == null) {
        break missingId;
      }

      id = R.id.handlerTop;
      SeekBar handlerTop = ViewBindings.findChildViewById(rootView, id);
      if (handlerTop == null) {
        break missingId;
      }

      id = R.id.iconVideoPlay;
      ImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutSurfaceView;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.textTimeSelection;
      TextView textTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSelection == null) {
        break missingId;
      }

      id = R.id.timeFrame;
      RelativeLayout timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }

      id = R.id.timeLineBar;
      RangeSeekBarView timeLineBar = ViewBindings.findChildViewById(rootView, id);
      if (timeLineBar == null) {
        break missingId;
      }

      id = R.id.timeLineFrame;
      RelativeLayout timeLineFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeLineFrame == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.videoLoader;
      VideoView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is any other type throws
      // ClassCastException.
      return new ViewTrimmerBinding((RelativeLayout) rootView, cropFrame, handlerTop,
          iconVideoPlay, layout, layoutSurfaceView, textTimeSelection, timeFrame, timeLineBar,
          timeLineFrame, timeLineView, videoLoader);
    }
    // Turns the numeric id into its package-qualified resource name, so a missing timeLineView
    // gives a message ending in ":id/timeLineView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

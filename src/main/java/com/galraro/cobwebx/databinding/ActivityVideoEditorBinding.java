/*
 * Binds the activity_video_editor layout: a close icon, a media3 PlayerView and a save TextView,
 * plus the ConstraintLayout root exposed as main. inflate builds the tree without attaching it and
 * then calls bind. bind looks up the three children in field order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. A successful bind returns a binding
 * whose fields are all non-null.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivityVideoEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A PlayerView from androidx.media3; this binding only locates it, and attaching a player to it
   * is left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvSave;

  private ActivityVideoEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout main,
      @NonNull PlayerView playerView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.main = main;
    this.playerView = playerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params sized for
    // that parent; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_video_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break leaves id naming the missing view; if imgClose is
    // present but playerView is not, the message names playerView.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root is reused as main instead of being looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityVideoEditorBinding((ConstraintLayout) rootView, imgClose, main, playerView,
          tvSave);
    }
    // Reached only by a break from the block above; the resource name makes the error readable,
    // for example "com.galraro.cobwebx:id/tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

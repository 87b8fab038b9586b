/*
 * Binds the download screen layout to eleven typed view fields: a button, a link input, two
 * images, a progress bar and six text views. inflate creates the tree and passes its root to bind.
 * bind resolves each child by ID and builds the instance through the private constructor only when
 * none is missing. The binding holds references only; reading the link text or updating progress
 * is left to whoever owns the instance.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class FragmentDownloadFgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final EditText edLink;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  /**
   * Stores the references as given. Since only bind calls it, each argument is a view already
   * found under rootView.
   */
  private FragmentDownloadFgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
      @NonNull EditText edLink, @NonNull ImageView ivDelete, @NonNull ImageView ivRecord,
      @NonNull ProgressBar progress, @NonNull TextView topName, @NonNull TextView tvCopy,
      @NonNull TextView tvNumber, @NonNull TextView tvProblem, @NonNull TextView tvProgress,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.edLink = edLink;
    this.ivDelete = ivDelete;
    this.ivRecord = ivRecord;
    this.progress = progress;
    this.topName = topName;
    this.tvCopy = tvCopy;
    this.tvNumber = tvNumber;
    this.tvProblem = tvProblem;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the call returns the layout root, not the parent; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_download_fg, parent, false);
    // When attachToParent is true, the root is added at the end of the parent's children before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadFgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The IDs mix snake case and camel case, such as btn_get and ivRecord, while every field is
      // camel case. So btnGet and tvState correspond to btn_get and tv_state in the layout.
      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.ed_link;
      EditText edLink = ViewBindings.findChildViewById(rootView, id);
      if (edLink == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // The progress bar and tvProgress are separate required views, and both must exist for
      // binding to succeed.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all eleven views are found. A root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new FragmentDownloadFgBinding((ConstraintLayout) rootView, btnGet, edLink, ivDelete,
          ivRecord, progress, topName, tvCopy, tvNumber, tvProblem, tvProgress, tvState);
    }
    // id still holds the last ID tried, and its resource name goes into the message. For example,
    // if ed_link is missing, the lookups stopped right after btn_get succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_mosaic_img layout to typed fields, so callers reach the close
 * icon, the MosaicImageView, the size SeekBar and the save text without doing their own lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind resolves every required
 * child by id and passes them all to the private constructor, and it can also be called on a tree
 * inflated elsewhere. The root must be a ConstraintLayout, and the same object is exposed both by
 * getRoot and by the main field.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;
import com.galraro.cobwebx.ui.ac.MosaicImageView;

public final class ActivityMosaicImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MosaicImageView mosaicImageView;

  @NonNull
  public final SeekBar mosaicSizeSeekBar;

  @NonNull
  public final TextView tvSave;

  private ActivityMosaicImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout main,
      @NonNull MosaicImageView mosaicImageView, @NonNull SeekBar mosaicSizeSeekBar,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.main = main;
    this.mosaicImageView = mosaicImageView;
    this.mosaicSizeSeekBar = mosaicSizeSeekBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMosaicImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMosaicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mosaic_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMosaicImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that was not
    // found; lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is main; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mosaicImageView;
      MosaicImageView mosaicImageView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicImageView == null) {
        break missingId;
      }

      id = R.id.mosaicSizeSeekBar;
      SeekBar mosaicSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mosaicSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityMosaicImgBinding((ConstraintLayout) rootView, imgClose, main,
          mosaicImageView, mosaicSizeSeekBar, tvSave);
    }
    // Converts the numeric id to its resource name so the message names the view, for example
    // "com.galraro.cobwebx:id/tvSave" when every lookup before tvSave succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

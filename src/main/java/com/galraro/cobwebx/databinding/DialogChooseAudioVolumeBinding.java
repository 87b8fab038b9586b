/*
 * Binds the dialog_choose_audio_volume layout, the sheet with the lower and raise volume choices,
 * on a LinearLayout root with id chooseAudioVolume.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class DialogChooseAudioVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, under the root's layout id.
   */
  @NonNull
  public final LinearLayout chooseAudioVolume;

  /**
   * Both option rows are required: bind fails before building the binding if either one is
   * missing.
   */
  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  /**
   * Only bind calls this, after every view has been found.
   */
  private DialogChooseAudioVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseAudioVolume, @NonNull TextView tvHigh, @NonNull TextView tvLow) {
    this.rootView = rootView;
    this.chooseAudioVolume = chooseAudioVolume;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout size attributes are dropped until it is added
   * somewhere.
   */
  @NonNull
  public static DialogChooseAudioVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAudioVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflater from attaching while still letting it build
    // layout params for the root. addView then attaches it, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_choose_audio_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout first; another root type throws ClassCastException before any
   * lookup.
   */
  @NonNull
  public static DialogChooseAudioVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout chooseAudioVolume = (LinearLayout) rootView;

      // tvHigh is searched first, so if both rows are missing the error names tvHigh.
      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      return new DialogChooseAudioVolumeBinding((LinearLayout) rootView, chooseAudioVolume, tvHigh,
          tvLow);
    }
    // getResourceName turns the stored id into package:type/name text, for example
    // com.galraro.cobwebx:id/tvLow when tvLow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_choose_audio_format layout, the sheet of five audio formats, on a LinearLayout
 * root with id chooseAudioFormat.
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

public final class DialogChooseAudioFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under the root's own layout id so callers can reach it by
   * that name.
   */
  @NonNull
  public final LinearLayout chooseAudioFormat;

  /**
   * This row and the four format rows after it are looked up by id in bind, so none is null once a
   * binding exists.
   */
  @NonNull
  public final TextView tvAAC;

  @NonNull
  public final TextView tvFlac;

  @NonNull
  public final TextView tvMp3;

  @NonNull
  public final TextView tvOgg;

  @NonNull
  public final TextView tvWAV;

  /**
   * Private, so every instance comes from bind, which has found each view first.
   */
  private DialogChooseAudioFormatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseAudioFormat, @NonNull TextView tvAAC, @NonNull TextView tvFlac,
      @NonNull TextView tvMp3, @NonNull TextView tvOgg, @NonNull TextView tvWAV) {
    this.rootView = rootView;
    this.chooseAudioFormat = chooseAudioFormat;
    this.tvAAC = tvAAC;
    this.tvFlac = tvFlac;
    this.tvMp3 = tvMp3;
    this.tvOgg = tvOgg;
    this.tvWAV = tvWAV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_width and layout_height are
   * not applied until it is added somewhere.
   */
  @NonNull
  public static DialogChooseAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent.
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_audio_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated view. The root must be a LinearLayout, or the cast throws
   * ClassCastException before any lookup.
   */
  @NonNull
  public static DialogChooseAudioFormatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so on the first miss the break leaves id naming
    // exactly that view.
    missingId: {
      LinearLayout chooseAudioFormat = (LinearLayout) rootView;

      id = R.id.tvAAC;
      TextView tvAAC = ViewBindings.findChildViewById(rootView, id);
      if (tvAAC == null) {
        break missingId;
      }

      id = R.id.tvFlac;
      TextView tvFlac = ViewBindings.findChildViewById(rootView, id);
      if (tvFlac == null) {
        break missingId;
      }

      id = R.id.tvMp3;
      TextView tvMp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMp3 == null) {
        break missingId;
      }

      id = R.id.tvOgg;
      TextView tvOgg = ViewBindings.findChildViewById(rootView, id);
      if (tvOgg == null) {
        break missingId;
      }

      id = R.id.tvWAV;
      TextView tvWAV = ViewBindings.findChildViewById(rootView, id);
      if (tvWAV == null) {
        break missingId;
      }

      return new DialogChooseAudioFormatBinding((LinearLayout) rootView, chooseAudioFormat, tvAAC,
          tvFlac, tvMp3, tvOgg, tvWAV);
    }
    // For example, if tvFlac is absent, id is R.id.tvFlac and the message ends with its resource
    // name, such as com.galraro.cobwebx:id/tvFlac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

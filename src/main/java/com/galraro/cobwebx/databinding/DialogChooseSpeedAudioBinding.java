/*
 * Binds the dialog_choose_speed_audio layout, the sheet of three audio speeds, on a LinearLayout
 * root with id chooseSpeedAudio.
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

public final class DialogChooseSpeedAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, under the root's layout id.
   */
  @NonNull
  public final LinearLayout chooseSpeedAudio;

  /**
   * tvFour, tvHalf and tvTow are the three option rows; bind finds each, so all three are non-null
   * in a built binding.
   */
  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvHalf;

  @NonNull
  public final TextView tvTow;

  /**
   * Private: only bind creates an instance, after every row has been found.
   */
  private DialogChooseSpeedAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseSpeedAudio, @NonNull TextView tvFour, @NonNull TextView tvHalf,
      @NonNull TextView tvTow) {
    this.rootView = rootView;
    this.chooseSpeedAudio = chooseSpeedAudio;
    this.tvFour = tvFour;
    this.tvHalf = tvHalf;
    this.tvTow = tvTow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSpeedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout size attributes are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSpeedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches instead, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_speed_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout before any lookup; another root type throws ClassCastException.
   */
  @NonNull
  public static DialogChooseSpeedAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout chooseSpeedAudio = (LinearLayout) rootView;

      // Rows are searched in the order tvFour, tvHalf, tvTow; the first one not found ends the
      // block through the break.
      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvHalf;
      TextView tvHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvHalf == null) {
        break missingId;
      }

      id = R.id.tvTow;
      TextView tvTow = ViewBindings.findChildViewById(rootView, id);
      if (tvTow == null) {
        break missingId;
      }

      return new DialogChooseSpeedAudioBinding((LinearLayout) rootView, chooseSpeedAudio, tvFour,
          tvHalf, tvTow);
    }
    // With only tvTow absent, id ends as R.id.tvTow and the thrown message ends with
    // com.galraro.cobwebx:id/tvTow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

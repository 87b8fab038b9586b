/*
 * Binds the dialog_choose_speed layout, the sheet of four video speeds, on a LinearLayout root
 * with id chooseSpeed.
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

public final class DialogChooseSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, under its own layout id.
   */
  @NonNull
  public final LinearLayout chooseSpeed;

  /**
   * tvEn, tvFour, tvSix and tvTow are the four option rows, and bind checks each one before
   * building the binding.
   */
  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvTow;

  /**
   * Private: reached only from bind, so no field is ever null.
   */
  private DialogChooseSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseSpeed, @NonNull TextView tvEn, @NonNull TextView tvFour,
      @NonNull TextView tvSix, @NonNull TextView tvTow) {
    this.rootView = rootView;
    this.chooseSpeed = chooseSpeed;
    this.tvEn = tvEn;
    this.tvFour = tvFour;
    this.tvSix = tvSix;
    this.tvTow = tvTow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching; the root's layout_width and layout_height then
    // wait until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params still come from parent; the addView below
    // attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root; the cast throws ClassCastException on any other type before any
   * lookup.
   */
  @NonNull
  public static DialogChooseSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches tvEn, tvFour, tvSix and tvTow in that order; id always names the row being looked
    // up, so a break leaves it on the first one not found.
    missingId: {
      LinearLayout chooseSpeed = (LinearLayout) rootView;

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvTow;
      TextView tvTow = ViewBindings.findChildViewById(rootView, id);
      if (tvTow == null) {
        break missingId;
      }

      // All four rows were found; rootView and chooseSpeed are the same object.
      return new DialogChooseSpeedBinding((LinearLayout) rootView, chooseSpeed, tvEn, tvFour, tvSix,
          tvTow);
    }
    // If both tvSix and tvTow are absent, the search stops at tvSix, so the message names only
    // com.galraro.cobwebx:id/tvSix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

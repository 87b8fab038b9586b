/*
 * Binds the dialog_choose_gif layout, the sheet of four GIF qualities, on a LinearLayout root with
 * id chooseGif.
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

public final class DialogChooseGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, named after the root's layout id.
   */
  @NonNull
  public final LinearLayout chooseGif;

  /**
   * One of the four quality rows; each must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvOriginal;

  /**
   * Private: only bind builds a binding, after the four lookups have all succeeded.
   */
  private DialogChooseGifBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseGif,
      @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvMedium,
      @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.chooseGif = chooseGif;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
    this.tvOriginal = tvOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching; the caller then places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here, only by the addView below, and that call
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, but the cast below needs a LinearLayout root, or it throws
   * ClassCastException.
   */
  @NonNull
  public static DialogChooseGifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves it on the view that was not found, and
    // later rows are not searched.
    missingId: {
      LinearLayout chooseGif = (LinearLayout) rootView;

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

      id = R.id.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // Reached only when all four rows were found; rootView and chooseGif are the same object.
      return new DialogChooseGifBinding((LinearLayout) rootView, chooseGif, tvHigh, tvLow, tvMedium,
          tvOriginal);
    }
    // If tvOriginal alone is absent, id is R.id.tvOriginal and the thrown text ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

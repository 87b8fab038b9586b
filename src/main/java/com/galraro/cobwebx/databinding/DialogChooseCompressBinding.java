/*
 * Binds the dialog_choose_compress layout, the sheet of three compression levels, on a
 * LinearLayout root with id chooseCompress.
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

public final class DialogChooseCompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; the root is itself the view with id chooseCompress.
   */
  @NonNull
  public final LinearLayout chooseCompress;

  /**
   * One of the three level rows; bind makes sure each is present, matching the NonNull marks.
   */
  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMedium;

  /**
   * Private: instances only come out of bind, once all three rows have been found.
   */
  private DialogChooseCompressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseCompress, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvMedium) {
    this.rootView = rootView;
    this.chooseCompress = chooseCompress;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root, the view callers attach or show.
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static DialogChooseCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; when attachToParent is true the root is
    // added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tvHigh, tvLow and tvMedium in that order inside the root; the first missing one
   * decides the error.
   */
  @NonNull
  public static DialogChooseCompressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout chooseCompress = (LinearLayout) rootView;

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

      return new DialogChooseCompressBinding((LinearLayout) rootView, chooseCompress, tvHigh, tvLow,
          tvMedium);
    }
    // Reached only by a break. id still holds the id that failed, for example R.id.tvMedium if
    // only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

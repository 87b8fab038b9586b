/*
 * Binds the dialog_choose_mirror layout, the sheet with the horizontal and vertical mirror
 * choices, on a LinearLayout root with id chooseMirror.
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

public final class DialogChooseMirrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, reachable under the root's layout id.
   */
  @NonNull
  public final LinearLayout chooseMirror;

  /**
   * The two mirror rows; bind checks both, so neither is null in a built binding.
   */
  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvVertical;

  /**
   * Private: the only way in is bind, which has already checked every view.
   */
  private DialogChooseMirrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseMirror, @NonNull TextView tvHorizontal,
      @NonNull TextView tvVertical) {
    this.rootView = rootView;
    this.chooseMirror = chooseMirror;
    this.tvHorizontal = tvHorizontal;
    this.tvVertical = tvVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout size attributes are not applied until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching happens through addView, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_choose_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root; the cast throws ClassCastException on any other type.
   */
  @NonNull
  public static DialogChooseMirrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout chooseMirror = (LinearLayout) rootView;

      // tvHorizontal is searched before tvVertical, so when both are missing the error names
      // tvHorizontal.
      id = R.id.tvHorizontal;
      TextView tvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      TextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      return new DialogChooseMirrorBinding((LinearLayout) rootView, chooseMirror, tvHorizontal,
          tvVertical);
    }
    // getResourceName maps the failing id to package:type/name text, for example
    // com.galraro.cobwebx:id/tvVertical when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

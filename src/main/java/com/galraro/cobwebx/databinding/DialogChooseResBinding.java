/*
 * Binds the dialog_choose_res layout, the format picker sheet: a title, a close icon, a back row
 * and the two stacked lists of formats and audio tracks, on a ConstraintLayout root with id
 * dialogChoose.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class DialogChooseResBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; dialogChoose is this same object under its layout id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogChoose;

  /**
   * Field names are the ids in camelCase: iv_delete gives ivDelete, rv_allList gives rvAllList,
   * rv_audioList gives rvAudioList, tv_title gives tvTitle.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout mllReturn;

  /**
   * The two lists are separate RecyclerViews, so each needs its own adapter and layout manager
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind calls this only once the root cast and all five lookups have succeeded.
   */
  private DialogChooseResBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogChoose, @NonNull ImageView ivDelete,
      @NonNull LinearLayout mllReturn, @NonNull RecyclerView rvAllList,
      @NonNull RecyclerView rvAudioList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogChoose = dialogChoose;
    this.ivDelete = ivDelete;
    this.mllReturn = mllReturn;
    this.rvAllList = rvAllList;
    this.rvAudioList = rvAudioList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseResBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true adds the root through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast at the start throws ClassCastException for any
   * other type, before any lookup.
   */
  @NonNull
  public static DialogChooseResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_delete, mllReturn, rv_allList, rv_audioList, tv_title, and id
    // always holds the one being searched.
    missingId: {
      ConstraintLayout dialogChoose = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mllReturn;
      LinearLayout mllReturn = ViewBindings.findChildViewById(rootView, id);
      if (mllReturn == null) {
        break missingId;
      }

      id = R.id.rv_allList;
      RecyclerView rvAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllList == null) {
        break missingId;
      }

      id = R.id.rv_audioList;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and dialogChoose refer to the same view here.
      return new DialogChooseResBinding((ConstraintLayout) rootView, dialogChoose, ivDelete,
          mllReturn, rvAllList, rvAudioList, tvTitle);
    }
    // If, say, rv_audioList is absent, id is R.id.rv_audioList and the message ends with
    // com.galraro.cobwebx:id/rv_audioList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

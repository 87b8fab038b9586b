/*
 * Binds one list item layout, a card holding a cover image plus title and description text, to
 * typed fields. inflate creates a fresh item tree on each call, and bind resolves its three
 * children, so each call yields an independent binding.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class HomeListItemBinding implements ViewBinding {
  /**
   * The item's root is the card itself, so getRoot returns the CardView that a caller places into
   * a list or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView listImgCover;

  @NonNull
  public final TextView listTextDesc;

  @NonNull
  public final TextView listTextTitle;

  private HomeListItemBinding(@NonNull CardView rootView, @NonNull ImageView listImgCover,
      @NonNull TextView listTextDesc, @NonNull TextView listTextTitle) {
    this.rootView = rootView;
    this.listImgCover = listImgCover;
    this.listTextDesc = listTextDesc;
    this.listTextTitle = listTextTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied and attach false, the card gets layout params suited to that parent
    // but is not added to it. Adding it is left to attachToParent.
    View root = inflater.inflate(R.layout.home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Checked in the order cover, description, title. If only listTextTitle is missing, both
      // earlier views were found and the message names listTextTitle.
      id = R.id.listImgCover;
      ImageView listImgCover = ViewBindings.findChildViewById(rootView, id);
      if (listImgCover == null) {
        break missingId;
      }

      id = R.id.listTextDesc;
      TextView listTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (listTextDesc == null) {
        break missingId;
      }

      id = R.id.listTextTitle;
      TextView listTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTextTitle == null) {
        break missingId;
      }

      // The cast requires the item root to be a CardView; by this point the three children have
      // already been found.
      return new HomeListItemBinding((CardView) rootView, listImgCover, listTextDesc,
          listTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile screen layout to seven typed views: a nested user container, a card, an icon,
 * a list and three labels. inflate creates the tree, and bind looks up each child by ID. bind
 * returns a complete binding or throws for the first absent one, so holders can read every field
 * without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class FragmentMyFgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CardView cradPersonal;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvMy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVip;

  /**
   * Private; bind is the only caller, so these seven references are never null.
   */
  private FragmentMyFgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull CardView cradPersonal, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvMy, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.cradPersonal = cradPersonal;
    this.ivIcon = ivIcon;
    this.rvMy = rvMy;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_my_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Lookups stop at the first null, and later IDs are not searched. So a message naming rvMy
    // says nothing about tvName through tvVip.
    missingId: {
      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cradPersonal;
      CardView cradPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cradPersonal == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvMy;
      RecyclerView rvMy = ViewBindings.findChildViewById(rootView, id);
      if (rvMy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This tvNumber belongs to this class alone. A field of the same name in the download
      // binding refers to a view in a different layout.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after every child is found; a root of another type
      // fails here.
      return new FragmentMyFgBinding((ConstraintLayout) rootView, clUser, cradPersonal, ivIcon,
          rvMy, tvName, tvNumber, tvVip);
    }
    // Reached only through a break, with id holding the failed ID, whose resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

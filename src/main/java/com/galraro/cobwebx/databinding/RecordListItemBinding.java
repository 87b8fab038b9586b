/*
 * Binds the record_list_item layout, one row of the extraction records: the link, its date, and
 * the copy and delete icons.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

/**
 * Holds the views of one record row; bind is the only route to the private constructor, so all
 * four child views are non-null.
 */
public final class RecordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLink;

  private RecordListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivDel, @NonNull TextView tvDate, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDel = ivDel;
    this.tvDate = tvDate;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params written on the root in the XML are not
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the root is then added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as ivCopy, ivDel, tvDate, tvLink; each null result breaks with id set to that
    // view, so a row missing both tvDate and tvLink reports only tvDate.
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Casts the root after all lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new RecordListItemBinding((ConstraintLayout) rootView, ivCopy, ivDel, tvDate, tvLink);
    }
    // getResourceName expands the id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

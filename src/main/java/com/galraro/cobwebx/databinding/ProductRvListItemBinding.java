/*
 * Binds the product_rv_list_item layout, one product card of the member centre: a LinearLayout
 * card holding the title, the currency mark, the price and the value-for-money text.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

/**
 * Holds one product card's views; the root is a ConstraintLayout and the card itself is the mll
 * LinearLayout inside it.
 */
public final class ProductRvListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mll;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valueForMoney;

  private ProductRvListItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mll,
      @NonNull TextView tvM, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView valueForMoney) {
    this.rootView = rootView;
    this.mll = mll;
    this.tvM = tvM;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.valueForMoney = valueForMoney;
  }

  /**
   * Returns the ConstraintLayout root, not the mll card.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: nothing is attached and the root gets no layout params from a parent.
   */
  @NonNull
  public static ProductRvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the manual addView afterwards is why attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_rv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRvListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as mll, tv_m, tv_price, tvTitle, valueForMoney; the first one not found breaks
    // out with id holding its id, so a card lacking both tv_m and tv_price reports only tv_m.
    missingId: {
      id = R.id.mll;
      LinearLayout mll = ViewBindings.findChildViewById(rootView, id);
      if (mll == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.valueForMoney;
      TextView valueForMoney = ViewBindings.findChildViewById(rootView, id);
      if (valueForMoney == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view; the root is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new ProductRvListItemBinding((ConstraintLayout) rootView, mll, tvM, tvPrice, tvTitle,
          valueForMoney);
    }
    // Maps the id kept from the failed lookup to its resource name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_vip layout: a pay button, a personal card, a product RecyclerView, three
 * TextViews and an included title bar, with the ConstraintLayout root also exposed as main.
 * inflate creates the tree and delegates to bind. bind resolves each child by id in field order,
 * wraps the tab view in a TitleBarBinding, and passes the results to the private constructor. The
 * first absent id aborts the lookups with a NullPointerException that names it, so a returned
 * binding never has a null field.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id btn_Pay; the field name and the id differ in case, so the layout
   * must keep that exact id.
   */
  @NonNull
  public final Button btnPay;

  /**
   * Filled from the view with id cradPersonal; the field name follows the id as written.
   */
  @NonNull
  public final CardView cradPersonal;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Filled from the view with id rv_productList; only the view is bound here, and setting its
   * adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvProductList;

  /**
   * This is a binding for the included title bar rather than a View; its children are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding tab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipAgreement;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull CardView cradPersonal, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvProductList, @NonNull TitleBarBinding tab, @NonNull TextView tvName,
      @NonNull TextView tvVip, @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cradPersonal = cradPersonal;
    this.main = main;
    this.rvProductList = rvProductList;
    this.tab = tab;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves id naming the missing view; lookups run in
    // field order, so when several views are absent, the first in that order is reported.
    missingId: {
      id = R.id.btn_Pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cradPersonal;
      CardView cradPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cradPersonal == null) {
        break missingId;
      }

      // No lookup is needed because the root is main; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_productList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tab;
      // Fetched as a plain View since only its presence is checked before it is wrapped on the
      // next step.
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind always receives a real view.
      TitleBarBinding binding_tab = TitleBarBinding.bind(tab);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      return new ActivityVipBinding((ConstraintLayout) rootView, btnPay, cradPersonal, main,
          rvProductList, binding_tab, tvName, tvVip, tvVipAgreement);
    }
    // Converts the id to its resource name, for example "com.galraro.cobwebx:id/rv_productList"
    // when that list is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

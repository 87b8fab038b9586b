/*
 * Binds the dialog_choose_pay layout, the payment sheet: the amount, the WeChat and Alipay rows
 * with their check marks, and the pay button, on a ConstraintLayout root with id dialogRecharge.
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

public final class DialogChoosePayBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; dialogRecharge below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the layout ids in camelCase, so btn_pay becomes btnPay, iv_CheckAliPay becomes
   * ivCheckAliPay and tv_money becomes tvMoney.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * One of the two payment rows; each row has a check mark view of its own, ivCheckAliPay and
   * ivCheckPay.
   */
  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final ConstraintLayout dialogRecharge;

  @NonNull
  public final ImageView ivCheckAliPay;

  @NonNull
  public final ImageView ivCheckPay;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private: bind builds the binding only after all six child views have been found.
   */
  private DialogChoosePayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull ConstraintLayout clAliPay, @NonNull ConstraintLayout clWx,
      @NonNull ConstraintLayout dialogRecharge, @NonNull ImageView ivCheckAliPay,
      @NonNull ImageView ivCheckPay, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clAliPay = clAliPay;
    this.clWx = clWx;
    this.dialogRecharge = dialogRecharge;
    this.ivCheckAliPay = ivCheckAliPay;
    this.ivCheckPay = ivCheckPay;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root's layout size attributes
    // then wait until it gets a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the inflater can still take layout params from parent;
    // addView below attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_pay, clAliPay, clWx, iv_CheckAliPay, iv_CheckPay and tv_money in that order; the
   * first missing one ends the search.
   */
  @NonNull
  public static DialogChoosePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clAliPay;
      ConstraintLayout clAliPay = ViewBindings.findChildViewById(rootView, id);
      if (clAliPay == null) {
        break missingId;
      }

      id = R.id.clWx;
      ConstraintLayout clWx = ViewBindings.findChildViewById(rootView, id);
      if (clWx == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups, so a root of another type that also
      // lacks btn_pay reports the missing id, not a ClassCastException.
      ConstraintLayout dialogRecharge = (ConstraintLayout) rootView;

      id = R.id.iv_CheckAliPay;
      ImageView ivCheckAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAliPay == null) {
        break missingId;
      }

      id = R.id.iv_CheckPay;
      ImageView ivCheckPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new DialogChoosePayBinding((ConstraintLayout) rootView, btnPay, clAliPay, clWx,
          dialogRecharge, ivCheckAliPay, ivCheckPay, tvMoney);
    }
    // For example, a layout without tv_money leaves id as R.id.tv_money, and the message ends with
    // com.galraro.cobwebx:id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

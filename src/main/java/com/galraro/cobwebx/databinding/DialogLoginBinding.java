/*
 * Binds the dialog_login layout, the phone-and-code login sheet: phone and code fields, the
 * send-code and login buttons, the agreement row with its checkbox, and a close icon, on a
 * ConstraintLayout root with id clLogin.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

/**
 * Holds final references to the login sheet's views; the constructor is private, so every instance
 * comes from bind, which has already checked that each child view exists.
 */
public final class DialogLoginBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; clLogin below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgreen;

  @NonNull
  public final ConstraintLayout clAgreen;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is always the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgreen;

  private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGet,
      @NonNull TextView btnLogin, @NonNull CheckBox cbAgreen, @NonNull ConstraintLayout clAgreen,
      @NonNull ConstraintLayout clLogin, @NonNull EditText edCode, @NonNull EditText edPhone,
      @NonNull ImageView ivClose, @NonNull TextView tvAgreen) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnLogin = btnLogin;
    this.cbAgreen = cbAgreen;
    this.clAgreen = clAgreen;
    this.clLogin = clLogin;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.ivClose = ivClose;
    this.tvAgreen = tvAgreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout params written on the root in the
   * XML have no parent to be generated from until the caller adds the view somewhere.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // parent; parent, when given, only supplies layout params. The view is added by hand
    // afterwards, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a lookup comes back null the
    // break leaves id naming that view for the code after the block. Lookups run in this order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreen;
      CheckBox cbAgreen = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreen == null) {
        break missingId;
      }

      id = R.id.cl_agreen;
      ConstraintLayout clAgreen = ViewBindings.findChildViewById(rootView, id);
      if (clAgreen == null) {
        break missingId;
      }

      // The root is cast rather than searched, so nothing can be missing here and id keeps its
      // previous value; a root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout clLogin = (ConstraintLayout) rootView;

      id = R.id.ed_Code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_Phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      return new DialogLoginBinding((ConstraintLayout) rootView, btnGet, btnLogin, cbAgreen,
          clAgreen, clLogin, edCode, edPhone, ivClose, tvAgreen);
    }
    // getResourceName turns the int id into its full name in the form package:type/entry, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

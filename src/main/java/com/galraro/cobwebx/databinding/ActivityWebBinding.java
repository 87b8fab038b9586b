/*
 * Binds the activity_web layout: a plain View named btnView, back and forward ImageViews, an
 * included title bar and a LinearLayout named wb. inflate builds the tree and defers to bind. bind
 * looks each child up by id in field order, wraps the tab view in a TitleBarBinding, and hands
 * everything to the private constructor. The root must be a ConstraintLayout. Unlike the other
 * activity bindings here, this one has no main field.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View btnView;

  @NonNull
  public final ImageView ivBackBtm;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final TitleBarBinding tab;

  /**
   * A LinearLayout container; this binding does not add or look up anything inside it.
   */
  @NonNull
  public final LinearLayout wb;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull View btnView,
      @NonNull ImageView ivBackBtm, @NonNull ImageView ivForward, @NonNull TitleBarBinding tab,
      @NonNull LinearLayout wb) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivBackBtm = ivBackBtm;
    this.ivForward = ivForward;
    this.tab = tab;
    this.wb = wb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params for that parent; the
    // addView below attaches it only when attachToParent is true, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so whichever null check breaks out leaves id naming
    // that view; if ivBackBtm and wb are both absent, only ivBackBtm is reported.
    missingId: {
      id = R.id.btnView;
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.ivBackBtm;
      ImageView ivBackBtm = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtm == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // Reached only when the tab view exists; the nested binding it returns, not the raw view, is
      // what the constructor stores.
      TitleBarBinding binding_tab = TitleBarBinding.bind(tab);

      id = R.id.wb;
      LinearLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, btnView, ivBackBtm, ivForward,
          binding_tab, wb);
    }
    // Reached only by a break; the resource name, such as "com.galraro.cobwebx:id/wb", tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

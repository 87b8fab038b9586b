/*
 * Binds the activity_setting layout: a logout button, a card, four ConstraintLayout rows, two
 * TextViews and an included title bar, each reached through a final field. inflate builds the tree
 * and defers to bind. bind finds each child by id in field order, wraps the title bar view in its
 * own TitleBarBinding, and passes everything to the private constructor. Any missing id stops the
 * lookups and becomes a NullPointerException naming that id. The root doubles as main and must be
 * a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clPrivacyAgreement;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This is a nested binding rather than a View: bind finds the view with id tab and passes it to
   * TitleBarBinding.bind, so the title bar's children are reached through this field.
   */
  @NonNull
  public final TitleBarBinding tab;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginOut,
      @NonNull CardView card, @NonNull ConstraintLayout clAboutUs,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clPrivacyAgreement,
      @NonNull ConstraintLayout clUpdate, @NonNull ConstraintLayout main,
      @NonNull TitleBarBinding tab, @NonNull TextView tvNumber, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.card = card;
    this.clAboutUs = clAboutUs;
    this.clCancel = clCancel;
    this.clPrivacyAgreement = clPrivacyAgreement;
    this.clUpdate = clUpdate;
    this.main = main;
    this.tab = tab;
    this.tvNumber = tvNumber;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for, so layout attributes on
    // the root element are not applied until the caller adds the view somewhere with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The inflate call above never attaches, so the view is added at most once, here;
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves id holding the
    // missing view's id for the code after the block; if both btn_login_out and card are absent,
    // only btn_login_out is reported.
    missingId: {
      id = R.id.btn_login_out;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clAboutUs;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clCancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.clPrivacyAgreement;
      ConstraintLayout clPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.clUpdate;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tab;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // bound on the next step.
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind never receives null; the resulting
      // binding, not the raw view, is what the constructor stores.
      TitleBarBinding binding_tab = TitleBarBinding.bind(tab);

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, btnLoginOut, card, clAboutUs,
          clCancel, clPrivacyAgreement, clUpdate, main, binding_tab, tvNumber, tvVersion);
    }
    // Reached only through a break. getResourceName turns the id into package:type/entry form, so
    // a missing tvVersion would be reported as "com.galraro.cobwebx:id/tvVersion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_cancel layout: two buttons, an editable code
 * field, a phone text view, a cancel label and an included title bar. bind checks the children in
 * a fixed order and stops at the first one that is missing. The root itself is exposed both as
 * main and through getRoot.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivityCancelBinding implements ViewBinding {
    public final Button btnGet;
    public final Button btnSure;
    public final EditText edCode;
    public final TextView edPhone;
    public final ConstraintLayout main;
    private final ConstraintLayout rootView;
    public final TitleBarBinding tab;
    public final TextView tvCancel;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private ActivityCancelBinding(ConstraintLayout rootView, Button btnGet, Button btnSure, EditText edCode, TextView edPhone, ConstraintLayout main, TitleBarBinding tab, TextView tvCancel) {
        this.rootView = rootView;
        this.btnGet = btnGet;
        this.btnSure = btnSure;
        this.edCode = edCode;
        this.edPhone = edPhone;
        this.main = main;
        this.tab = tab;
        this.tvCancel = tvCancel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching, and the root is added only by the
        // explicit addView; attachToParent true with a null parent would throw there.
        View root = inflater.inflate(R.layout.activity_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCancelBinding bind(View rootView) {
        int id = R.id.btn_get;
        Button btnGet = ViewBindings.findChildViewById(rootView, id);
        if (btnGet != null) {
            id = R.id.btnSure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure != null) {
                id = R.id.ed_Code;
                EditText edCode = ViewBindings.findChildViewById(rootView, id);
                if (edCode != null) {
                    id = R.id.edPhone;
                    TextView edPhone = ViewBindings.findChildViewById(rootView, id);
                    if (edPhone != null) {
                        // This cast comes after four successful lookups, so a root that is not a
                        // ConstraintLayout throws ClassCastException only when those views are
                        // present.
                        ConstraintLayout main = (ConstraintLayout) rootView;
                        id = R.id.tab;
                        View tab = ViewBindings.findChildViewById(rootView, id);
                        if (tab != null) {
                            // The included title bar is wrapped in its own binding before the last
                            // lookup, so that call is made even if tvCancel is then missing.
                            TitleBarBinding binding = TitleBarBinding.bind(tab);
                            id = R.id.tvCancel;
                            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                            if (tvCancel != null) {
                                return new ActivityCancelBinding((ConstraintLayout) rootView, btnGet, btnSure, edCode, edPhone, main, binding, tvCancel);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first failed lookup into its resource name;
        // with btn_get present but btnSure absent, the message names btnSure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

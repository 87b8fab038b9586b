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
    private ActivityCancelBinding(ConstraintLayout rootView2, Button btnGet2, Button btnSure2, EditText edCode2, TextView edPhone2, ConstraintLayout main2, TitleBarBinding tab2, TextView tvCancel2) {
        this.rootView = rootView2;
        this.btnGet = btnGet2;
        this.btnSure = btnSure2;
        this.edCode = edCode2;
        this.edPhone = edPhone2;
        this.main = main2;
        this.tab = tab2;
        this.tvCancel = tvCancel2;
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

    public static ActivityCancelBinding bind(View rootView2) {
        int id = R.id.btn_get;
        Button btnGet2 = (Button) ViewBindings.findChildViewById(rootView2, id);
        if (btnGet2 != null) {
            id = R.id.btnSure;
            Button btnSure2 = (Button) ViewBindings.findChildViewById(rootView2, id);
            if (btnSure2 != null) {
                id = R.id.ed_Code;
                EditText edCode2 = (EditText) ViewBindings.findChildViewById(rootView2, id);
                if (edCode2 != null) {
                    id = R.id.edPhone;
                    TextView edPhone2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (edPhone2 != null) {
                        // This cast comes after four successful lookups, so a root that is not a
                        // ConstraintLayout throws ClassCastException only when those views are
                        // present.
                        ConstraintLayout main2 = (ConstraintLayout) rootView2;
                        id = R.id.tab;
                        View tab2 = ViewBindings.findChildViewById(rootView2, id);
                        if (tab2 != null) {
                            // The included title bar is wrapped in its own binding before the last
                            // lookup, so that call is made even if tvCancel is then missing.
                            TitleBarBinding binding = TitleBarBinding.bind(tab2);
                            id = R.id.tvCancel;
                            TextView tvCancel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (tvCancel2 != null) {
                                return new ActivityCancelBinding((ConstraintLayout) rootView2, btnGet2, btnSure2, edCode2, edPhone2, main2, binding, tvCancel2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first failed lookup into its resource name;
        // with btn_get present but btnSure absent, the message names btnSure.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

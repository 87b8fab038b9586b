/*
 * Gives typed access to the views of the activity_list layout: a RecyclerView inside a
 * SmartRefreshLayout, plus an included title bar. The root ConstraintLayout is exposed as main.
 * bind verifies each required child and reports the first one that is missing.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityListBinding implements ViewBinding {
    public final ConstraintLayout main;
    public final RecyclerView rvList;
    private final ConstraintLayout rootView;
    public final SmartRefreshLayout srRefresh;
    public final TitleBarBinding tab;

    private ActivityListBinding(ConstraintLayout rootView, ConstraintLayout main, RecyclerView rv, SmartRefreshLayout srRefresh, TitleBarBinding tab) {
        this.rootView = rootView;
        this.main = main;
        this.rvList = rv;
        this.srRefresh = srRefresh;
        this.tab = tab;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params; the root is attached once, by addView, and only
        // when asked.
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityListBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before any missing id can be reported.
        ConstraintLayout main = (ConstraintLayout) rootView;
        int id = R.id.rvList;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv != null) {
            id = R.id.sr_refresh;
            SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srRefresh != null) {
                id = R.id.tab;
                View tab = ViewBindings.findChildViewById(rootView, id);
                if (tab != null) {
                    // The raw title bar view is wrapped by TitleBarBinding.bind only after the
                    // list and the refresh layout have been found.
                    return new ActivityListBinding((ConstraintLayout) rootView, main, rv, srRefresh, TitleBarBinding.bind(tab));
                }
            }
        }
        // If the RecyclerView is present but sr_refresh is not, id is R.id.sr_refresh and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

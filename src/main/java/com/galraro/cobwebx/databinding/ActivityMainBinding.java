/*
 * Gives typed access to the views of the activity_main layout: a BottomNavigationView and a
 * FrameLayout container under a ConstraintLayout root. bind requires both children and otherwise
 * throws with the first missing id.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout flContainer;
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind with both children present.
     */
    private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigationView, FrameLayout fl) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.flContainer = fl;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the explicit addView attaches the root, so it is added to the parent at most once.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.bottomNavigationView;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigationView != null) {
            id = R.id.fl_container;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl != null) {
                // The root is cast only after both children are found, so a root of the wrong type
                // fails with ClassCastException, not the missing-view message.
                return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, fl);
            }
        }
        // If the navigation view exists but fl_container does not, id is R.id.fl_container and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_audio_merge layout: a merge button, a
 * RecyclerView and an included title bar. Both inflate overloads end in bind, which looks each
 * required child up by id and throws a NullPointerException naming the first one that is absent.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivityAudioMergeBinding implements ViewBinding {
    public final Button btnMerge;
    public final ConstraintLayout main;
    private final ConstraintLayout rootView;
    public final RecyclerView rv;
    public final TitleBarBinding tab;

    private ActivityAudioMergeBinding(ConstraintLayout rootView, Button btnMerge, ConstraintLayout main, RecyclerView rv, TitleBarBinding tab) {
        this.rootView = rootView;
        this.btnMerge = btnMerge;
        this.main = main;
        this.rv = rv;
        this.tab = tab;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAudioMergeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAudioMergeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent shape the root's layout
        // params while attachment is left to the addView below; a true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_audio_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAudioMergeBinding bind(View rootView) {
        int id = R.id.btnMerge;
        Button btnMerge = ViewBindings.findChildViewById(rootView, id);
        if (btnMerge != null) {
            // The root itself serves as main, so main and getRoot return the same object, and a
            // root of another type fails here with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv != null) {
                id = R.id.tab;
                View tab = ViewBindings.findChildViewById(rootView, id);
                if (tab != null) {
                    return new ActivityAudioMergeBinding((ConstraintLayout) rootView, btnMerge, main, rv, TitleBarBinding.bind(tab));
                }
            }
        }
        // id is reassigned before every lookup, so it holds the first id that came back null; with
        // the button found but no RecyclerView, it is R.id.rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

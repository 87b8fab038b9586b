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

    private ActivityAudioMergeBinding(ConstraintLayout rootView2, Button btnMerge2, ConstraintLayout main2, RecyclerView rv2, TitleBarBinding tab2) {
        this.rootView = rootView2;
        this.btnMerge = btnMerge2;
        this.main = main2;
        this.rv = rv2;
        this.tab = tab2;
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

    public static ActivityAudioMergeBinding bind(View rootView2) {
        int id = R.id.btnMerge;
        Button btnMerge2 = (Button) ViewBindings.findChildViewById(rootView2, id);
        if (btnMerge2 != null) {
            // The root itself serves as main, so main and getRoot return the same object, and a
            // root of another type fails here with ClassCastException.
            ConstraintLayout main2 = (ConstraintLayout) rootView2;
            id = R.id.rv;
            RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
            if (rv2 != null) {
                id = R.id.tab;
                View tab2 = ViewBindings.findChildViewById(rootView2, id);
                if (tab2 != null) {
                    return new ActivityAudioMergeBinding((ConstraintLayout) rootView2, btnMerge2, main2, rv2, TitleBarBinding.bind(tab2));
                }
            }
        }
        // id is reassigned before every lookup, so it holds the first id that came back null; with
        // the button found but no RecyclerView, it is R.id.rv.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

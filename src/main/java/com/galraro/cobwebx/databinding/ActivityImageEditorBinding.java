/*
 * Gives typed access to the views of the activity_image_editor layout: a close icon, the
 * PhotoEditorView canvas, two RecyclerViews for tools and filters, and a save label. bind checks
 * each child in a fixed order and builds the binding only when all are present. The layout's root
 * is held twice, once privately for getRoot and once as the public rootView field.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityImageEditorBinding implements ViewBinding {
    public final ImageView imgClose;
    public final PhotoEditorView photoEditorView;
    /**
     * Backs getRoot; the trailing underscore keeps it distinct from the public rootView field,
     * which holds the same object.
     */
    private final ConstraintLayout rootView_;
    public final ConstraintLayout rootView;
    public final RecyclerView rvConstraintTools;
    public final RecyclerView rvFilterView;
    public final TextView tvSave;

    /**
     * rootView_ and rootView are always the same view, because bind passes the root once as
     * itself and once through a local cast.
     */
    private ActivityImageEditorBinding(ConstraintLayout rootView_, ImageView imgClose, PhotoEditorView photoEditorView, ConstraintLayout rootView, RecyclerView rvConstraintTools, RecyclerView rvFilterView, TextView tvSave) {
        this.rootView_ = rootView_;
        this.imgClose = imgClose;
        this.photoEditorView = photoEditorView;
        this.rootView = rootView;
        this.rvConstraintTools = rvConstraintTools;
        this.rvFilterView = rvFilterView;
        this.tvSave = tvSave;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView_;
    }

    public static ActivityImageEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImageEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageEditorBinding bind(View rootView) {
        int id = R.id.imgClose;
        ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
        if (imgClose != null) {
            id = R.id.photoEditorView;
            PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView != null) {
                // The cast comes after two lookups, so a root that is not a ConstraintLayout fails
                // with ClassCastException only once the close icon and PhotoEditorView have been
                // found.
                ConstraintLayout rootView3 = (ConstraintLayout) rootView;
                id = R.id.rvConstraintTools;
                RecyclerView rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
                if (rvConstraintTools != null) {
                    id = R.id.rvFilterView;
                    RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
                    if (rvFilterView != null) {
                        id = R.id.tvSave;
                        TextView tvSave = ViewBindings.findChildViewById(rootView, id);
                        if (tvSave != null) {
                            // Reaching this line means all five children were found; the root is
                            // passed as both the private root and the public rootView.
                            return new ActivityImageEditorBinding((ConstraintLayout) rootView, imgClose, photoEditorView, rootView3, rvConstraintTools, rvFilterView, tvSave);
                        }
                    }
                }
            }
        }
        // Because id is updated before each lookup, the message names the first missing view; with
        // both RecyclerViews missing, only rvConstraintTools is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_editor layout: a back container, a header, a
 * save label and the VideoEditor view. bind looks up each child by id in turn and, only when all
 * four are found, wraps them with the root RelativeLayout. Otherwise it reports the first id that
 * is missing.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;
import com.galraro.cobwebx.helper.videocrop.view.VideoEditor;

public final class ActivityEditorBinding implements ViewBinding {
    public final FrameLayout back;
    public final RelativeLayout header;
    private final RelativeLayout rootView;
    public final TextView save;
    public final VideoEditor videoTrimmer;

    /**
     * Private, so instances come only from bind with every reference already checked for null.
     */
    private ActivityEditorBinding(RelativeLayout rootView, FrameLayout back, RelativeLayout header, TextView save, VideoEditor videoTrimmer) {
        this.rootView = rootView;
        this.back = back;
        this.header = header;
        this.save = save;
        this.videoTrimmer = videoTrimmer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attachment happens once, through addView, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditorBinding bind(View rootView) {
        int id = R.id.back;
        FrameLayout back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.save;
                TextView save = ViewBindings.findChildViewById(rootView, id);
                if (save != null) {
                    id = R.id.videoTrimmer;
                    VideoEditor videoTrimmer = ViewBindings.findChildViewById(rootView, id);
                    if (videoTrimmer != null) {
                        // The root is cast here, after every lookup, so a root that is not a
                        // RelativeLayout fails with ClassCastException instead of the missing-view
                        // error.
                        return new ActivityEditorBinding((RelativeLayout) rootView, back, header, save, videoTrimmer);
                    }
                }
            }
        }
        // id always holds the last id looked up, which is the one that came back null; if back and
        // header exist but save does not, the message names R.id.save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

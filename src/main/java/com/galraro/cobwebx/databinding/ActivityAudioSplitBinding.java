/*
 * Gives typed access to the views of the activity_audio_split layout: a media3 PlayerView, a
 * SeekBar, start, end and total-length labels, a split button and an included title bar. An
 * instance exists only once bind has found every one of these children under the root. Callers may
 * inflate the layout through either inflate overload, both of which end in bind, or call bind on a
 * root inflated elsewhere.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivityAudioSplitBinding implements ViewBinding {
    public final PlayerView playerView;
    public final SeekBar seekBar;
    public final TextView selectedEndText;
    public final TextView selectedStartText;
    public final Button splitButton;
    private final LinearLayout rootView;
    public final TitleBarBinding tab;
    public final TextView totalLengthText;

    /**
     * Private, so every instance comes from bind and no field is ever null.
     */
    private ActivityAudioSplitBinding(LinearLayout rootView, PlayerView playerView, SeekBar seekBar, TextView selectedEndText, TextView selectedStartText, Button splitButton, TitleBarBinding tab, TextView totalLengthText) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.seekBar = seekBar;
        this.selectedEndText = selectedEndText;
        this.selectedStartText = selectedStartText;
        this.splitButton = splitButton;
        this.tab = tab;
        this.totalLengthText = totalLengthText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAudioSplitBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityAudioSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the parent only supplies
        // layout params here and the root is added exactly once, by the addView below.
        View root = inflater.inflate(R.layout.activity_audio_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAudioSplitBinding bind(View rootView) {
        int id = R.id.playerView;
        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView != null) {
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar != null) {
                id = R.id.selectedEndText;
                TextView selectedEndText = ViewBindings.findChildViewById(rootView, id);
                if (selectedEndText != null) {
                    id = R.id.selectedStartText;
                    TextView selectedStartText = ViewBindings.findChildViewById(rootView, id);
                    if (selectedStartText != null) {
                        id = R.id.splitButton;
                        Button splitButton = ViewBindings.findChildViewById(rootView, id);
                        if (splitButton != null) {
                            id = R.id.tab;
                            View tab = ViewBindings.findChildViewById(rootView, id);
                            if (tab != null) {
                                // The title bar is bound before totalLengthText is looked up, so
                                // TitleBarBinding.bind runs even when that last label turns out to
                                // be missing.
                                TitleBarBinding binding = TitleBarBinding.bind(tab);
                                id = R.id.totalLengthText;
                                TextView totalLengthText = ViewBindings.findChildViewById(rootView, id);
                                if (totalLengthText != null) {
                                    // The root is cast to LinearLayout only here, after every
                                    // child lookup, so a root of another type with all children
                                    // present fails with ClassCastException rather than the
                                    // missing-view error.
                                    return new ActivityAudioSplitBinding((LinearLayout) rootView, playerView, seekBar, selectedEndText, selectedStartText, splitButton, binding, totalLengthText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id tracks the lookup in progress, so the message names the first missing view; if the
        // SeekBar is absent it names R.id.seekBar, even when later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_list_item layout: a CardView root holding title,
 * description and query labels. Whether created through inflate or bound to an existing root, an
 * instance exists only once all three labels are found.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class ActivityListItemBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView tvDesc;
    public final TextView tvQuery;
    public final TextView tvTitle;

    private ActivityListItemBinding(CardView rootView, TextView tvDesc, TextView tvQuery, TextView tvTitle) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvQuery = tvQuery;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ActivityListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; when this is used for a list row with
        // attachToParent false, the caller adds the card to its parent later.
        View root = inflater.inflate(R.layout.activity_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityListItemBinding bind(View rootView) {
        int id = R.id.tvDesc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc != null) {
            id = R.id.tvQuery;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The root is cast to CardView here, after all three lookups, so a root of
                    // another type throws ClassCastException rather than the missing-view error.
                    return new ActivityListItemBinding((CardView) rootView, tvDesc, tvQuery, tvTitle);
                }
            }
        }
        // id still holds the lookup that failed; with no tvQuery under the card, the message names
        // R.id.tvQuery.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

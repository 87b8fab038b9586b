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

    private ActivityListItemBinding(CardView rootView2, TextView tvDesc2, TextView tvQuery2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.tvDesc = tvDesc2;
        this.tvQuery = tvQuery2;
        this.tvTitle = tvTitle2;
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

    public static ActivityListItemBinding bind(View rootView2) {
        int id = R.id.tvDesc;
        TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (tvDesc2 != null) {
            id = R.id.tvQuery;
            TextView tvQuery2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (tvQuery2 != null) {
                id = R.id.tvTitle;
                TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (tvTitle2 != null) {
                    // The root is cast to CardView here, after all three lookups, so a root of
                    // another type throws ClassCastException rather than the missing-view error.
                    return new ActivityListItemBinding((CardView) rootView2, tvDesc2, tvQuery2, tvTitle2);
                }
            }
        }
        // id still holds the lookup that failed; with no tvQuery under the card, the message names
        // R.id.tvQuery.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

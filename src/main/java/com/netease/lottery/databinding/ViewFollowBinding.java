/*
 * Binds a layout rooted in a LinearLayout to its two children, the follow container and its text,
 * through a static bind method. bind looks up both children in turn and, if both exist, builds an
 * instance holding them and the root. If a child is missing, it throws an exception that names the
 * first id it could not find.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ViewFollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final TextView followText;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Only bind calls this, after both lookups have succeeded, so every field is non-null.
     */
    private ViewFollowBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout followLayout,
                              @NonNull TextView followText) {
        this.rootLayout = rootLayout;
        this.followLayout = followLayout;
        this.followText = followText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The id is set before each lookup, so a break leaves id at the failing child. If
     * vFollowLayout is missing, vFollowText is never checked and the message names vFollowLayout.
     */
    @NonNull
    public static ViewFollowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Bound to the field followLayout, which drops the v of the id, as followText does for
            // vFollowText.
            id = R.id.vFollowLayout;
            LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.vFollowText;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException even though
            // both children were found.
            return new ViewFollowBinding((LinearLayout) rootView, followLayout, followText);
        }
        // The numeric id is turned into its full resource name so the thrown message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

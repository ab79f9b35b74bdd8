/*
 * Binds a ConstraintLayout row to an HCImageView from vTitle and a TextView from vTitleCounts.
 * bind looks them up in that order, constructs the binding when both exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemOptimizationVshopSecretTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView titleImage;

    @NonNull
    public final TextView tvMatchCount;

    private ItemOptimizationVshopSecretTitleBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull HCImageView titleImage, @NonNull TextView tvMatchCount) {
        this.rootView = rootView;
        this.titleImage = titleImage;
        this.tvMatchCount = tvMatchCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout containing both ids. If vTitle is missing, the message
     * names vTitle and vTitleCounts is never searched. A root of the wrong type fails at the final
     * cast with ClassCastException.
     */
    @NonNull
    public static ItemOptimizationVshopSecretTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.vTitle;
            // The view with this id must be an HCImageView. The assignment target fixes the type
            // that findChildViewById returns, so a view of another type fails with
            // ClassCastException here.
            HCImageView titleImage = ViewBindings.findChildViewById(rootView, R.id.vTitle);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.vTitleCounts;
            TextView tvMatchCount = ViewBindings.findChildViewById(rootView, R.id.vTitleCounts);
            if (tvMatchCount == null) {
                break missingId;
            }

            return new ItemOptimizationVshopSecretTitleBinding((ConstraintLayout) rootView,
                    titleImage, tvMatchCount);
        }
        // Reached only through a break. id still holds the value of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

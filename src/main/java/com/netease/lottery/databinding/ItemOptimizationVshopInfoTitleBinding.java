/*
 * Binds a ConstraintLayout row to three children: a TextView from vTips2, an HCImageView from
 * vTitle, and a TextView from vTitleCounts. Callers pass an inflated root to bind, which looks the
 * children up in that order and constructs the binding only when all three are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class ItemOptimizationVshopInfoTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id vTips2, not by an id matching the field name.
     */
    @NonNull
    public final TextView tips;

    /**
     * Bound from vTitle, which must be an HCImageView in this layout. Other bindings here use
     * vTitle for a TextView.
     */
    @NonNull
    public final HCImageView titleImage;

    @NonNull
    public final TextView tvMatchCount;

    private ItemOptimizationVshopInfoTitleBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView tips, @NonNull HCImageView titleImage, @NonNull TextView tvMatchCount) {
        this.rootView = rootView;
        this.tips = tips;
        this.titleImage = titleImage;
        this.tvMatchCount = tvMatchCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order is vTips2, vTitle, vTitleCounts. Example: with vTips2 present and vTitle
     * missing, the break happens while id still holds vTitle, so vTitleCounts is never searched.
     * The cast to ConstraintLayout comes last.
     */
    @NonNull
    public static ItemOptimizationVshopInfoTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.vTips2;
            TextView tips = ViewBindings.findChildViewById(rootView, R.id.vTips2);
            if (tips == null) {
                break missingId;
            }

            id = R.id.vTitle;
            HCImageView titleImage = ViewBindings.findChildViewById(rootView, R.id.vTitle);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.vTitleCounts;
            TextView tvMatchCount = ViewBindings.findChildViewById(rootView, R.id.vTitleCounts);
            if (tvMatchCount == null) {
                break missingId;
            }

            return new ItemOptimizationVshopInfoTitleBinding((ConstraintLayout) rootView, tips,
                    titleImage, tvMatchCount);
        }
        // Converts the id left by the failed lookup into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

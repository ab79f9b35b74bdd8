/*
 * Binds a prize row layout rooted in a LinearLayout to its content container and its three texts
 * for rank, count and price. bind looks up the children in order, stops at the first one missing
 * and throws an exception naming it. When all are found, it passes them with the cast root to the
 * private constructor. getRoot returns that root unchanged.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ViewPrizeInfoBinding implements ViewBinding {
    /**
     * Bound from R.id.vContent, not from vContentLayout, the id used by the field of the same name
     * in ViewFilterLayoutBinding.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The three text fields come from vPrizeNum, vPrizePrice and vPrizeRank, dropping the v.
     */
    @NonNull
    public final TextView prizeNum;

    @NonNull
    public final TextView prizePrice;

    @NonNull
    public final TextView prizeRank;

    /**
     * The view passed to bind, cast to LinearLayout. It is private and reachable only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private ViewPrizeInfoBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
                                 @NonNull TextView prizeNum, @NonNull TextView prizePrice, @NonNull TextView prizeRank) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.prizeNum = prizeNum;
        this.prizePrice = prizePrice;
        this.prizeRank = prizeRank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The id is assigned before each lookup, so the break leaves the failing id behind. For
     * example, with vContent and vPrizeNum present but vPrizePrice absent, the message names
     * vPrizePrice and vPrizeRank is never checked.
     */
    @NonNull
    public static ViewPrizeInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.vContent;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.vPrizeNum;
            TextView prizeNum = ViewBindings.findChildViewById(rootView, id);
            if (prizeNum == null) {
                break missingId;
            }

            id = R.id.vPrizePrice;
            TextView prizePrice = ViewBindings.findChildViewById(rootView, id);
            if (prizePrice == null) {
                break missingId;
            }

            id = R.id.vPrizeRank;
            TextView prizeRank = ViewBindings.findChildViewById(rootView, id);
            if (prizeRank == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the four
            // lookups have succeeded.
            return new ViewPrizeInfoBinding((LinearLayout) rootView, contentLayout, prizeNum,
                    prizePrice, prizeRank);
        }
        // Builds a readable message from the full resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds a prize list item, rooted in a LinearLayout, to a divider and the same three prize texts
 * (rank, count, price) that ViewPrizeInfoBinding uses, looked up by the same ids. bind checks the
 * children in order and constructs the instance only when all four exist. At the first missing id
 * it throws an exception with that id's resource name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ViewPrizeInfoItemBinding implements ViewBinding {
    /**
     * Bound from R.id.vDiv and typed as plain View, so any widget under that id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * The prize fields map to vPrizeNum, vPrizePrice and vPrizeRank, the same ids that
     * ViewPrizeInfoBinding binds.
     */
    @NonNull
    public final TextView prizeNum;

    @NonNull
    public final TextView prizePrice;

    @NonNull
    public final TextView prizeRank;

    /**
     * The exact view passed to bind, after the cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private ViewPrizeInfoItemBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
                                     @NonNull TextView prizeNum, @NonNull TextView prizePrice, @NonNull TextView prizeRank) {
        this.rootLayout = rootLayout;
        this.divider = divider;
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
     * Each id is stored before its lookup so that a null result breaks out with the failing id
     * still in place. The divider is checked first, so a layout missing both vDiv and vPrizeNum
     * reports vDiv.
     */
    @NonNull
    public static ViewPrizeInfoItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.vDiv;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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

            // The root is cast only after every child is found. A root of another type throws
            // ClassCastException here.
            return new ViewPrizeInfoItemBinding((LinearLayout) rootView, divider, prizeNum, prizePrice,
                    prizeRank);
        }
        // Only the first missing id is reported, as a full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

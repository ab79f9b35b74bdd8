/*
 * Binds a LinearLayout row to its two TextView children, tip and title. bind looks up vTip and
 * then vTitle and passes both to the private constructor. If either is absent, bind throws a
 * NullPointerException naming its id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemOptimizationHotspotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    private ItemOptimizationHotspotBinding(@NonNull LinearLayout rootView, @NonNull TextView tip,
                                           @NonNull TextView title) {
        this.rootView = rootView;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout containing both vTip and vTitle. Example: if only vTitle is
     * missing, id holds vTitle's value when the break runs, so the message names vTitle. A root of
     * the wrong type fails at the cast with ClassCastException.
     */
    @NonNull
    public static ItemOptimizationHotspotBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.vTip;
            TextView tip = ViewBindings.findChildViewById(rootView, R.id.vTip);
            if (tip == null) {
                break missingId;
            }

            id = R.id.vTitle;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.vTitle);
            if (title == null) {
                break missingId;
            }

            return new ItemOptimizationHotspotBinding((LinearLayout) rootView, tip, title);
        }
        // Reached only through a break. It converts the id of the failed lookup into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

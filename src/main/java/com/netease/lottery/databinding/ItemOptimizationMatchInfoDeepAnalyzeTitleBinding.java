/*
 * Binds a layout whose root LinearLayout is also exposed as contentLayout. There are no child
 * lookups: bind checks the argument for null, casts it, and uses the same object for both fields.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOptimizationMatchInfoDeepAnalyzeTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    private ItemOptimizationMatchInfoDeepAnalyzeTitleBinding(@NonNull LinearLayout rootView,
                                                             @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null rootView throws NullPointerException with the message rootView before any cast. A
     * non-LinearLayout root throws ClassCastException. contentLayout and getRoot() return the same
     * object.
     */
    @NonNull
    public static ItemOptimizationMatchInfoDeepAnalyzeTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout contentLayout = (LinearLayout) rootView;
        return new ItemOptimizationMatchInfoDeepAnalyzeTitleBinding((LinearLayout) rootView,
                contentLayout);
    }
}

/*
 * Wraps a LinearLayout root and exposes that same view as contentLayout. bind performs no id
 * lookups, so the only ways it can fail are a null root or a root of the wrong type.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOptimizationMatchInfoImportantTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    private ItemOptimizationMatchInfoImportantTitleBinding(@NonNull LinearLayout rootView,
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
     * Order matters: the null check runs first, so a null argument gives a NullPointerException
     * with message rootView instead of failing in the cast. Both constructor arguments are the
     * same object.
     */
    @NonNull
    public static ItemOptimizationMatchInfoImportantTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout contentLayout = (LinearLayout) rootView;
        return new ItemOptimizationMatchInfoImportantTitleBinding((LinearLayout) rootView,
                contentLayout);
    }
}

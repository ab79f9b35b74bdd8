/*
 * Wraps a LinearLayout root and exposes that same view again as contentLayout. bind only checks
 * for null and casts, without searching for any child by id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOptimizationMatchInfoTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    private ItemOptimizationMatchInfoTitleBinding(@NonNull LinearLayout rootView,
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
     * A null rootView throws NullPointerException("rootView"), and a root of another type throws
     * ClassCastException. Otherwise rootView is passed twice, so contentLayout == getRoot().
     */
    @NonNull
    public static ItemOptimizationMatchInfoTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout contentLayout = (LinearLayout) rootView;
        return new ItemOptimizationMatchInfoTitleBinding((LinearLayout) rootView, contentLayout);
    }
}

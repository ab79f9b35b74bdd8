/*
 * Carries a single LinearLayout root for the ViewBinding contract and returns that field unchanged
 * from getRoot, exposing no children.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSfcHitDetailStatisticsHeaderBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

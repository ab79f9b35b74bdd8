/*
 * Exposes a LinearLayout as the item root through the ViewBinding getRoot method, with no child
 * views bound.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHistoryDivBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

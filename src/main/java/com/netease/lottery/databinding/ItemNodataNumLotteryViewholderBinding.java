/*
 * Supplies the ViewBinding contract for the number-lottery tab's no-data view holder, whose
 * getRoot returns the stored LinearLayout field.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 数字彩主Tab 没有数据时 对应的viewholder
 */
public final class ItemNodataNumLotteryViewholderBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}

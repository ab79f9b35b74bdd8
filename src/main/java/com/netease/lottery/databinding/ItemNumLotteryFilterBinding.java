/*
 * Binds the number-lottery tab's filter row, whose layout root is itself a NumLotteryFilterView,
 * so the binding holds one view under two names.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.numLottery.main_tab.view.NumLotteryFilterView;

/**
 * 数字彩主Tab中 筛选类型对应的viewholder
 */
public final class ItemNumLotteryFilterBinding implements ViewBinding {
    @NonNull
    private final NumLotteryFilterView rootView;

    @NonNull
    public final NumLotteryFilterView filter;

    private ItemNumLotteryFilterBinding(@NonNull NumLotteryFilterView rootView,
                                        @NonNull NumLotteryFilterView filter) {
        this.rootView = rootView;
        this.filter = filter;
    }

    @NonNull
    @Override
    public NumLotteryFilterView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNumLotteryFilterBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done: the root is cast directly, so any other view type fails here
        // with ClassCastException, and filter and getRoot return the same object.
        NumLotteryFilterView filter = (NumLotteryFilterView) rootView;

        return new ItemNumLotteryFilterBinding((NumLotteryFilterView) rootView, filter);
    }

}

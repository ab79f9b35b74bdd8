/*
 * Binds the number-lottery filter popup layout. inflate builds popupwindow_num_lottery_filter and
 * passes its root to bind, which finds a dismiss view and a RecyclerView by id or throws a
 * NullPointerException naming the missing id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

/**
 * 数字彩 筛选类型弹框
 */
public final class PopupwindowNumLotteryFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dismiss;

    @NonNull
    public final RecyclerView recyclerView;

    private PopupwindowNumLotteryFilterBinding(@NonNull LinearLayout rootView,
                                               @NonNull View dismiss,
                                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dismiss = dismiss;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root gets no layout parameters generated
     * from a parent.
     */
    @NonNull
    public static PopupwindowNumLotteryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false and attaches afterwards with addView, so the returned
     * binding's root is the inflated layout. Passing attachToParent true with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static PopupwindowNumLotteryFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.popupwindow_num_lottery_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * vDismiss is searched first, then vRecyclerView. id holds whichever was being searched when a
     * lookup returns null, so if only the RecyclerView is absent the message names vRecyclerView.
     */
    @NonNull
    public static PopupwindowNumLotteryFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.vDismiss;
            View dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new PopupwindowNumLotteryFilterBinding((LinearLayout) rootView, dismiss,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

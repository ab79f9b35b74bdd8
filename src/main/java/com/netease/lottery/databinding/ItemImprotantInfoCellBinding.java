/*
 * Binds a ConstraintLayout cell holding a LinearLayout content area, two TextViews for recommend
 * and remove, and a tip HCImageView. bind checks the children in the order content, recommend,
 * remove, tip, and stops at the first one that is absent. Only a complete set reaches the private
 * constructor, and getRoot returns the cell itself.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemImprotantInfoCellBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * vContent keeps its layout ID as its field name, unlike the other three fields, which drop
     * the v prefix of vRecommend, vRemove and vTip.
     */
    @NonNull
    public final LinearLayout vContent;

    @NonNull
    public final TextView recommend;

    @NonNull
    public final TextView remove;

    @NonNull
    public final HCImageView tip;

    /**
     * recommend and remove are both TextViews, so swapping these arguments compiles but crosses
     * the two labels.
     */
    private ItemImprotantInfoCellBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull HCImageView hCImageView) {
        this.rootView = constraintLayout;
        this.vContent = linearLayout;
        this.recommend = textView;
        this.remove = textView2;
        this.tip = hCImageView;
    }

    @NonNull
    public static ItemImprotantInfoCellBinding bind(@NonNull View view) {
        // Because id is reassigned before each lookup, a cell lacking both vRemove and vTip
        // reports only vRemove, the first missing ID in the search order.
        int id = R.id.vContent;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vContent);
        if (linearLayout != null) {
            id = R.id.vRecommend;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.vRecommend);
            if (textView != null) {
                id = R.id.vRemove;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.vRemove);
                if (textView2 != null) {
                    id = R.id.vTip;
                    HCImageView hCImageView = (HCImageView) ViewBindings.findChildViewById(view, R.id.vTip);
                    if (hCImageView != null) {
                        // textView comes from vRecommend and textView2 from vRemove, matching the
                        // constructor's recommend-then-remove order.
                        return new ItemImprotantInfoCellBinding((ConstraintLayout) view, linearLayout, textView, textView2, hCImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

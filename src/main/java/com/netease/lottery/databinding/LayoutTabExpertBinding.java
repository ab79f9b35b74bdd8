package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.homepager.viewholder.tab_expert_vh.WrapContentHeightViewPager;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Binding for the expert tab: football and basketball labels, a more-experts entry with arrow and
 * text, and a wrap-content pager.
 */
public final class LayoutTabExpertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 篮球
     */
    @NonNull
    public final TextView vBasketball;

    /**
     * 足球
     */
    @NonNull
    public final TextView vFootball;

    @NonNull
    public final ConstraintLayout vMoreExpert;

    /**
     * 更多专家箭头
     */
    @NonNull
    public final HCImageView vMoreExpertArrow;

    /**
     * 更多专家
     */
    @NonNull
    public final TextView vMoreExpertText;

    @NonNull
    public final WrapContentHeightViewPager vViewPager;

    private LayoutTabExpertBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView vBasketball, @NonNull TextView vFootball,
            @NonNull ConstraintLayout vMoreExpert, @NonNull HCImageView vMoreExpertArrow,
            @NonNull TextView vMoreExpertText, @NonNull WrapContentHeightViewPager vViewPager) {
        this.rootView = rootView;
        this.vBasketball = vBasketball;
        this.vFootball = vFootball;
        this.vMoreExpert = vMoreExpert;
        this.vMoreExpertArrow = vMoreExpertArrow;
        this.vMoreExpertText = vMoreExpertText;
        this.vViewPager = vViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabExpertBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing view.
        // vBasketball is checked first, so it is reported even if later views are also missing.
        missingId: {
            id = R.id.vBasketball;
            TextView vBasketball = ViewBindings.findChildViewById(rootView, id);
            if (vBasketball == null) {
                break missingId;
            }

            id = R.id.vFootball;
            TextView vFootball = ViewBindings.findChildViewById(rootView, id);
            if (vFootball == null) {
                break missingId;
            }

            id = R.id.vMoreExpert;
            ConstraintLayout vMoreExpert = ViewBindings.findChildViewById(rootView, id);
            if (vMoreExpert == null) {
                break missingId;
            }

            id = R.id.vMoreExpertArrow;
            HCImageView vMoreExpertArrow = ViewBindings.findChildViewById(rootView, id);
            if (vMoreExpertArrow == null) {
                break missingId;
            }

            id = R.id.vMoreExpertText;
            TextView vMoreExpertText = ViewBindings.findChildViewById(rootView, id);
            if (vMoreExpertText == null) {
                break missingId;
            }

            // The pager must be a WrapContentHeightViewPager, not a plain ViewPager, or the typed
            // assignment fails with ClassCastException.
            id = R.id.vViewPager;
            WrapContentHeightViewPager vViewPager = ViewBindings.findChildViewById(rootView, id);
            if (vViewPager == null) {
                break missingId;
            }

            return new LayoutTabExpertBinding((ConstraintLayout) rootView, vBasketball, vFootball,
                    vMoreExpert, vMoreExpertArrow, vMoreExpertText, vViewPager);
        }
        // Turns the recorded id into its full resource name so the message shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

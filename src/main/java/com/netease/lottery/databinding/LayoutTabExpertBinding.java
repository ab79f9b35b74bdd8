/*
 * Binds an expert tab: a ConstraintLayout root with basketball and football text views, a
 * more-expert row with its arrow and text, and a WrapContentHeightViewPager. bind resolves the six
 * children by id in a fixed order and throws, naming the first absent id. Otherwise the private
 * constructor stores them all in final fields.
 */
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

public final class LayoutTabExpertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 篮球
     */
    @NonNull
    public final TextView basketball;

    /**
     * 足球
     */
    @NonNull
    public final TextView football;

    /**
     * The more-expert row as a ConstraintLayout, bound from the id vMoreExpert. Its arrow and text
     * are bound as separate fields, not reached through this one.
     */
    @NonNull
    public final ConstraintLayout moreExpert;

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

    /**
     * Bound from the id vViewPager. The class is WrapContentHeightViewPager, so the layout must
     * use that class at this id.
     */
    @NonNull
    public final WrapContentHeightViewPager viewPager;

    /**
     * Parameter order matches the call in bind. basketball and football are both TextViews, so
     * swapping them would compile silently.
     */
    private LayoutTabExpertBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView basketball, @NonNull TextView football,
            @NonNull ConstraintLayout moreExpert, @NonNull HCImageView vMoreExpertArrow,
            @NonNull TextView vMoreExpertText, @NonNull WrapContentHeightViewPager viewPager) {
        this.rootView = rootView;
        this.basketball = basketball;
        this.football = football;
        this.moreExpert = moreExpert;
        this.vMoreExpertArrow = vMoreExpertArrow;
        this.vMoreExpertText = vMoreExpertText;
        this.viewPager = viewPager;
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
        // basketball is checked first, so it is reported even if later views are also missing.
        missingId: {
            // Four field names drop the v prefix of their ids: basketball reads vBasketball,
            // football reads vFootball, moreExpert reads vMoreExpert and viewPager reads
            // vViewPager. Error messages use the id names.
            id = R.id.vBasketball;
            TextView basketball = ViewBindings.findChildViewById(rootView, id);
            if (basketball == null) {
                break missingId;
            }

            id = R.id.vFootball;
            TextView football = ViewBindings.findChildViewById(rootView, id);
            if (football == null) {
                break missingId;
            }

            id = R.id.vMoreExpert;
            ConstraintLayout moreExpert = ViewBindings.findChildViewById(rootView, id);
            if (moreExpert == null) {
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

            id = R.id.vViewPager;
            WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new LayoutTabExpertBinding((ConstraintLayout) rootView, basketball, football,
                    moreExpert, vMoreExpertArrow, vMoreExpertText, viewPager);
        }
        // For example, a layout lacking the football view yields a message ending in vFootball,
        // not football.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

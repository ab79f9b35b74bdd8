/*
 * Butter Knife binder for TryCardViewHolder. bind finds the required card_layout view in source
 * and stores it, cast to TryCardLayout, in mCardView. unbind clears that field.
 */
package com.netease.lottery.coupon.trycard.trycardlist;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.coupon.trycard.TryCardLayout;
import com.netease.lotterynews.R;

public class TryCardViewHolder$$ViewBinder<T extends TryCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.card_layout, "field 'mCardView'");
        target.mCardView = (TryCardLayout) finder.castView(view, R.id.card_layout, "field 'mCardView'");
    }

    @Override
    public void unbind(T target) {
        target.mCardView = null;
    }
}

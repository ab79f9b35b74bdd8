/*
 * Binds and clears the single view field of PointCardHeadViewHolder: bind finds the required
 * lottery_entrance view in source and casts it into lotteryEntrance, failing with the quoted field
 * name if it is absent, and unbind sets that field back to null.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class PointCardHeadViewHolder$$ViewBinder<T extends PointCardHeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 抽卡入口
        view = (View) finder.findRequiredView(source, R.id.lottery_entrance, "field 'lotteryEntrance'");
        target.lotteryEntrance = finder.castView(view, R.id.lottery_entrance, "field 'lotteryEntrance'");
    }

    @Override
    public void unbind(T target) {
        // 抽卡入口
        target.lotteryEntrance = null;
    }
}

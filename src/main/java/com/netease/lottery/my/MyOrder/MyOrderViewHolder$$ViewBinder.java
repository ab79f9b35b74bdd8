/*
 * Wires MyOrderViewHolder's eight view fields to its item layout: bind looks up each id in source,
 * casts the view to the field's type and assigns it, and unbind clears the same fields.
 * findRequiredView fails, naming the field in its description, when the layout lacks an id, so
 * every listed id must exist in the order item layout.
 */
package com.netease.lottery.my.MyOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.normal.ArticleIntroView;

public class MyOrderViewHolder$$ViewBinder<T extends MyOrderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast uses the field's own id, and a view whose type does not match its
        // field fails at castView with the same description.
        view = finder.findRequiredView(source, R.id.buy_time, "field 'mBuyTimeView'");
        target.mBuyTimeView = finder.castView(view, R.id.buy_time, "field 'mBuyTimeView'");
        view = finder.findRequiredView(source, R.id.buy_status, "field 'mBuyStatusView'");
        target.mBuyStatusView = finder.castView(view, R.id.buy_status, "field 'mBuyStatusView'");
        view = finder.findRequiredView(source, R.id.hit_rate_value, "field 'mHitRateValueView'");
        target.mHitRateValueView = finder.castView(view, R.id.hit_rate_value, "field 'mHitRateValueView'");
        view = finder.findRequiredView(source, R.id.project_status, "field 'mProjectStatusView'");
        target.mProjectStatusView = finder.castView(view, R.id.project_status, "field 'mProjectStatusView'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
        target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
        view = finder.findRequiredView(source, R.id.name, "field 'mNameView'");
        target.mNameView = finder.castView(view, R.id.name, "field 'mNameView'");
        view = finder.findRequiredView(source, R.id.article_intro_view, "field 'article_intro_view'");
        target.article_intro_view = finder.castView(view, R.id.article_intro_view, "field 'article_intro_view'");
        view = finder.findRequiredView(source, R.id.hit_jizhongji, "field 'mHitJiZhongJiImg'");
        target.mHitJiZhongJiImg = finder.castView(view, R.id.hit_jizhongji, "field 'mHitJiZhongJiImg'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each field bound above, so the holder stops referencing the views after unbinding.
        target.mBuyTimeView = null;
        target.mBuyStatusView = null;
        target.mHitRateValueView = null;
        target.mProjectStatusView = null;
        target.mAvatarView = null;
        target.mNameView = null;
        target.article_intro_view = null;
        target.mHitJiZhongJiImg = null;
    }
}

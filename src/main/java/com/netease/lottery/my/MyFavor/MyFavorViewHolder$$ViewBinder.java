/*
 * Wires MyFavorViewHolder's seven view fields to its item layout: bind looks up each id in source,
 * casts the view to the field's type and assigns it, and unbind clears the same fields.
 * findRequiredView fails, naming the field in its description, when the layout lacks an id, so
 * every listed id must exist in the item layout.
 */
package com.netease.lottery.my.MyFavor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.normal.ArticleIntroView;

public class MyFavorViewHolder$$ViewBinder<T extends MyFavorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast uses the field's own id, and a view whose type does not match its
        // field fails at castView with the same description.
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
        target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
        view = finder.findRequiredView(source, R.id.name, "field 'mNameView'");
        target.mNameView = finder.castView(view, R.id.name, "field 'mNameView'");
        view = finder.findRequiredView(source, R.id.hit_rate_value, "field 'mArticleHitRateValue'");
        target.mArticleHitRateValue = finder.castView(view, R.id.hit_rate_value, "field 'mArticleHitRateValue'");
        view = finder.findRequiredView(source, R.id.hit_jizhongji, "field 'mHitJiZhongJiImg'");
        target.mHitJiZhongJiImg = finder.castView(view, R.id.hit_jizhongji, "field 'mHitJiZhongJiImg'");
        view = finder.findRequiredView(source, R.id.status, "field 'mArticleStatus'");
        target.mArticleStatus = finder.castView(view, R.id.status, "field 'mArticleStatus'");
        view = finder.findRequiredView(source, R.id.ll_match_status, "field 'matchStatus'");
        target.matchStatus = finder.castView(view, R.id.ll_match_status, "field 'matchStatus'");
        view = finder.findRequiredView(source, R.id.article_intro_view, "field 'article_intro_view'");
        target.article_intro_view = finder.castView(view, R.id.article_intro_view, "field 'article_intro_view'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each field bound above, so the holder stops referencing the views after unbinding.
        target.mAvatarView = null;
        target.mNameView = null;
        target.mArticleHitRateValue = null;
        target.mHitJiZhongJiImg = null;
        target.mArticleStatus = null;
        target.matchStatus = null;
        target.article_intro_view = null;
    }
}

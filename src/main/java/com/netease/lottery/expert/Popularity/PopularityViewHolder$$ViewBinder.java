/*
 * Fills each of a PopularityViewHolder's six view fields from the row layout by resource id, and
 * unbind clears them. Because every lookup is required, a layout without one of these ids fails
 * when the holder is bound instead of leaving a field null.
 */
package com.netease.lottery.expert.Popularity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class PopularityViewHolder$$ViewBinder<T extends PopularityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // converts the view to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
        view = (View) finder.findRequiredView(source, R.id.threadCount, "field 'threadCount'");
        target.threadCount = finder.castView(view, R.id.threadCount, "field 'threadCount'");
        view = (View) finder.findRequiredView(source, R.id.slogan, "field 'slogan'");
        target.slogan = finder.castView(view, R.id.slogan, "field 'slogan'");
        view = (View) finder.findRequiredView(source, R.id.popularity, "field 'popularity'");
        target.popularity = finder.castView(view, R.id.popularity, "field 'popularity'");
    }

    @Override
    public void unbind(T target) {
        target.num = null;
        target.avatar = null;
        target.nickname = null;
        target.threadCount = null;
        target.slogan = null;
        target.popularity = null;
    }
}

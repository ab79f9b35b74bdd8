/*
 * Fills the view fields of a CelebrityVH from an item view and clears them again. bind looks up
 * each of the twelve views by id and casts it to the field's type, using the quoted field name as
 * the description in failures; unbind nulls the same twelve fields so the holder drops its view
 * references.
 */
package com.netease.lottery.expert.ball.Celebrity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class CelebrityVH$$ViewBinder<T extends CelebrityVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if an id is absent from source, and castView fails if the view is
        // not of the field's type, so a layout missing any of these ids cannot be bound.
        View view;
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (ImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
        // Some ids come from com.netease.lotterynews.R rather than this package's R; both are
        // looked up in the same source view.
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.slogan, "field 'slogan'");
        target.slogan = (TextView) finder.castView(view, com.netease.lotterynews.R.id.slogan, "field 'slogan'");
        view = (View) finder.findRequiredView(source, R.id.tv_follow_layout, "field 'tv_follow_layout'");
        target.tv_follow_layout = (LinearLayout) finder.castView(view, R.id.tv_follow_layout, "field 'tv_follow_layout'");
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.tv_follow, "field 'tv_follow'");
        target.tv_follow = (TextView) finder.castView(view, com.netease.lotterynews.R.id.tv_follow, "field 'tv_follow'");
        view = (View) finder.findRequiredView(source, R.id.expert_league_layout, "field 'expert_league_layout'");
        target.expert_league_layout = (LinearLayout) finder.castView(view, R.id.expert_league_layout, "field 'expert_league_layout'");
        view = (View) finder.findRequiredView(source, R.id.null_league_tv, "field 'null_league_tv'");
        target.null_league_tv = (TextView) finder.castView(view, R.id.null_league_tv, "field 'null_league_tv'");
        view = (View) finder.findRequiredView(source, R.id.goodat_league_text, "field 'goodat_league_text'");
        target.goodat_league_text = (TextView) finder.castView(view, R.id.goodat_league_text, "field 'goodat_league_text'");
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
        target.exp_trend_gif = (ImageView) finder.castView(view, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
        view = (View) finder.findRequiredView(source, R.id.vAllRate1, "field 'vAllRate1'");
        target.vAllRate1 = (TextView) finder.castView(view, R.id.vAllRate1, "field 'vAllRate1'");
        view = (View) finder.findRequiredView(source, R.id.vAllRate2, "field 'vAllRate2'");
        target.vAllRate2 = (TextView) finder.castView(view, R.id.vAllRate2, "field 'vAllRate2'");
        // vAllRateLayout is declared as a plain View in CelebrityVH, so the found view is assigned
        // without a cast.
        view = (View) finder.findRequiredView(source, R.id.vAllRateLayout, "field 'vAllRateLayout'");
        target.vAllRateLayout = view;
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.nickname = null;
        target.slogan = null;
        target.tv_follow_layout = null;
        target.tv_follow = null;
        target.expert_league_layout = null;
        target.null_league_tv = null;
        target.goodat_league_text = null;
        target.exp_trend_gif = null;
        target.vAllRate1 = null;
        target.vAllRate2 = null;
        target.vAllRateLayout = null;
    }
}

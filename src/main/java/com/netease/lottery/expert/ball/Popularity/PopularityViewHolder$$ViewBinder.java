/*
 * Binds PopularityViewHolder's view fields to views in a list-item layout for ButterKnife. bind
 * looks up each field's resource id in source through the Finder, casts the view to the field's
 * type and assigns it. unbind sets the same fields back to null. The holder's constructor calls
 * ButterKnife.bind, which is expected to route here, so the fields are filled before the holder
 * uses them.
 */
package com.netease.lottery.expert.ball.Popularity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class PopularityViewHolder$$ViewBinder<T extends PopularityViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id has no view in source, and castView fails when the view
     * has the wrong type. The quoted string names the field in that error, so a layout change that
     * drops or retypes a view stops binding here instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.nickname = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'");
        // slogan, tv_follow and exp_trend_gif take their ids from a different package's R class
        // than the other twelve fields. Any layout that uses this holder must contain views with
        // those ids.
        target.slogan = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.slogan, "field 'slogan'"), com.netease.lotterynews.R.id.slogan, "field 'slogan'");
        target.popularity = finder.castView(finder.findRequiredView(source, R.id.popularity, "field 'popularity'"), R.id.popularity, "field 'popularity'");
        target.label_text1 = finder.castView(finder.findRequiredView(source, R.id.label_text1, "field 'label_text1'"), R.id.label_text1, "field 'label_text1'");
        target.label_text2 = finder.castView(finder.findRequiredView(source, R.id.label_text2, "field 'label_text2'"), R.id.label_text2, "field 'label_text2'");
        target.newlyFollowerNum_tv = finder.castView(finder.findRequiredView(source, R.id.newlyFollowerNum_tv, "field 'newlyFollowerNum_tv'"), R.id.newlyFollowerNum_tv, "field 'newlyFollowerNum_tv'");
        target.tv_follow_layout = finder.castView(finder.findRequiredView(source, R.id.tv_follow_layout, "field 'tv_follow_layout'"), R.id.tv_follow_layout, "field 'tv_follow_layout'");
        target.tv_follow = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.tv_follow, "field 'tv_follow'"), com.netease.lotterynews.R.id.tv_follow, "field 'tv_follow'");
        target.expert_league_layout = finder.castView(finder.findRequiredView(source, R.id.expert_league_layout, "field 'expert_league_layout'"), R.id.expert_league_layout, "field 'expert_league_layout'");
        target.null_league_tv = finder.castView(finder.findRequiredView(source, R.id.null_league_tv, "field 'null_league_tv'"), R.id.null_league_tv, "field 'null_league_tv'");
        target.popularity_goodat_league_layout = finder.castView(finder.findRequiredView(source, R.id.popularity_goodat_league_layout, "field 'popularity_goodat_league_layout'"), R.id.popularity_goodat_league_layout, "field 'popularity_goodat_league_layout'");
        target.goodat_league_text = finder.castView(finder.findRequiredView(source, R.id.goodat_league_text, "field 'goodat_league_text'"), R.id.goodat_league_text, "field 'goodat_league_text'");
        target.exp_trend_gif = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'"), com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
    }

    @Override
    public void unbind(T target) {
        // All 15 fields set in bind are cleared here, so the holder keeps no reference to the
        // item's views after unbinding.
        target.num = null;
        target.avatar = null;
        target.nickname = null;
        target.slogan = null;
        target.popularity = null;
        target.label_text1 = null;
        target.label_text2 = null;
        target.newlyFollowerNum_tv = null;
        target.tv_follow_layout = null;
        target.tv_follow = null;
        target.expert_league_layout = null;
        target.null_league_tv = null;
        target.popularity_goodat_league_layout = null;
        target.goodat_league_text = null;
        target.exp_trend_gif = null;
    }
}

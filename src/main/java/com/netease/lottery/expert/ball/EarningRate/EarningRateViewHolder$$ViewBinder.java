/*
 * A ButterKnife ViewBinder for EarningRateViewHolder that fills the holder's package-private view
 * fields and clears them again. bind looks up each required view in source by id, casts it to the
 * field's type and assigns it to the target. unbind sets the same fourteen fields back to null.
 * The holder calls ButterKnife.bind in its constructor, so its fields are filled before any
 * listener or bindData touches them.
 */
package com.netease.lottery.expert.ball.EarningRate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class EarningRateViewHolder$$ViewBinder<T extends EarningRateViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * If a required view is missing from source, or has the wrong type for its field, ButterKnife
     * throws and names the field using the description string passed with each lookup.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local variable is reused for every lookup, and each value is used only by the cast
        // on the next line.
        View view;
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (ImageView) finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (ImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
        // The slogan, tv_follow and exp_trend_gif ids are qualified with a different package from
        // the other lookups, so the layout must contain views with those ids.
        view = finder.findRequiredView(source, com.netease.lotterynews.R.id.slogan, "field 'slogan'");
        target.slogan = (TextView) finder.castView(view, com.netease.lotterynews.R.id.slogan, "field 'slogan'");
        view = finder.findRequiredView(source, R.id.earningrate, "field 'earningrate'");
        target.earningrate = (TextView) finder.castView(view, R.id.earningrate, "field 'earningrate'");
        view = finder.findRequiredView(source, R.id.label_text1, "field 'label_text1'");
        target.label_text1 = (TextView) finder.castView(view, R.id.label_text1, "field 'label_text1'");
        view = finder.findRequiredView(source, R.id.label_text2, "field 'label_text2'");
        target.label_text2 = (TextView) finder.castView(view, R.id.label_text2, "field 'label_text2'");
        view = finder.findRequiredView(source, R.id.avgOdds_tv, "field 'avgOdds_tv'");
        target.avgOdds_tv = (TextView) finder.castView(view, R.id.avgOdds_tv, "field 'avgOdds_tv'");
        view = finder.findRequiredView(source, R.id.tv_follow_layout, "field 'tv_follow_layout'");
        target.tv_follow_layout = (LinearLayout) finder.castView(view, R.id.tv_follow_layout, "field 'tv_follow_layout'");
        view = finder.findRequiredView(source, com.netease.lotterynews.R.id.tv_follow, "field 'tv_follow'");
        target.tv_follow = (TextView) finder.castView(view, com.netease.lotterynews.R.id.tv_follow, "field 'tv_follow'");
        view = finder.findRequiredView(source, R.id.expert_league_layout, "field 'expert_league_layout'");
        target.expert_league_layout = (LinearLayout) finder.castView(view, R.id.expert_league_layout, "field 'expert_league_layout'");
        view = finder.findRequiredView(source, R.id.null_league_tv, "field 'null_league_tv'");
        target.null_league_tv = (TextView) finder.castView(view, R.id.null_league_tv, "field 'null_league_tv'");
        view = finder.findRequiredView(source, R.id.goodat_league_text, "field 'goodat_league_text'");
        target.goodat_league_text = (TextView) finder.castView(view, R.id.goodat_league_text, "field 'goodat_league_text'");
        view = finder.findRequiredView(source, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
        target.exp_trend_gif = (ImageView) finder.castView(view, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
    }

    /**
     * Every field assigned in bind is cleared here so the holder stops referencing its views. A
     * new field must be added to both bind and unbind.
     */
    @Override public void unbind(T target) {
        target.num = null;
        target.avatar = null;
        target.nickname = null;
        target.slogan = null;
        target.earningrate = null;
        target.label_text1 = null;
        target.label_text2 = null;
        target.avgOdds_tv = null;
        target.tv_follow_layout = null;
        target.tv_follow = null;
        target.expert_league_layout = null;
        target.null_league_tv = null;
        target.goodat_league_text = null;
        target.exp_trend_gif = null;
    }
}

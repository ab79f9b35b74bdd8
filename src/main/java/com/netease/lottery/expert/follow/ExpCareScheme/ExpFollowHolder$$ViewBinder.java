/*
 * ButterKnife binder for ExpFollowHolder rows. bind looks up each view by resource id in the given
 * source and assigns it to the matching holder field. unbind sets those same fields back to null.
 * The holder calls ButterKnife.bind in its constructor before it uses any of these fields, so
 * every field below is filled before the holder touches it.
 */
package com.netease.lottery.expert.follow.ExpCareScheme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpFollowHolder$$ViewBinder<T extends ExpFollowHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.expInfo = finder.castView((View) finder.findRequiredView(source, R.id.rl_exp_info, "field 'expInfo'"), R.id.rl_exp_info, "field 'expInfo'");
        target.headView = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'headView'"), R.id.iv_head, "field 'headView'");
        target.expName = finder.castView((View) finder.findRequiredView(source, R.id.tv_exp_name, "field 'expName'"), R.id.tv_exp_name, "field 'expName'");
        target.articleParent = finder.castView((View) finder.findRequiredView(source, R.id.rl_scheme, "field 'articleParent'"), R.id.rl_scheme, "field 'articleParent'");
        target.content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
        target.gameInfo = finder.castView((View) finder.findRequiredView(source, R.id.rl_game_info, "field 'gameInfo'"), R.id.rl_game_info, "field 'gameInfo'");
        target.teamName = finder.castView((View) finder.findRequiredView(source, R.id.competition_name, "field 'teamName'"), R.id.competition_name, "field 'teamName'");
        target.teamType = finder.castView((View) finder.findRequiredView(source, R.id.competition_name_type, "field 'teamType'"), R.id.competition_name_type, "field 'teamType'");
        target.gameTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_game_time, "field 'gameTime'"), R.id.tv_game_time, "field 'gameTime'");
        target.more_tv = finder.castView((View) finder.findRequiredView(source, R.id.more_tv, "field 'more_tv'"), R.id.more_tv, "field 'more_tv'");
        target.expArticleTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_exp_article_time, "field 'expArticleTime'"), R.id.tv_exp_article_time, "field 'expArticleTime'");
        target.articleCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_article_cost, "field 'articleCount'"), R.id.tv_article_cost, "field 'articleCount'");
        // articleDiv is declared as a plain View, so it skips the castView step that the other
        // fields go through.
        target.articleDiv = (View) finder.findRequiredView(source, R.id.view_div, "field 'articleDiv'");
        target.hostName = finder.castView((View) finder.findRequiredView(source, R.id.competition_host, "field 'hostName'"), R.id.competition_host, "field 'hostName'");
        target.guestName = finder.castView((View) finder.findRequiredView(source, R.id.competition_guest, "field 'guestName'"), R.id.competition_guest, "field 'guestName'");
        target.matchStatus = finder.castView((View) finder.findRequiredView(source, R.id.competition_vs, "field 'matchStatus'"), R.id.competition_vs, "field 'matchStatus'");
        target.expert_dec_tv = finder.castView((View) finder.findRequiredView(source, R.id.expert_dec_tv, "field 'expert_dec_tv'"), R.id.expert_dec_tv, "field 'expert_dec_tv'");
        // This id comes from the com.netease.lotterynews R class rather than
        // com.netease.lottery.R, so the row layout must hold a view registered under that
        // package's id for the required lookup to succeed.
        target.exp_trend_gif = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'"), com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
    }

    @Override
    public void unbind(T target) {
        target.expInfo = null;
        target.headView = null;
        target.expName = null;
        target.articleParent = null;
        target.content = null;
        target.gameInfo = null;
        target.teamName = null;
        target.teamType = null;
        target.gameTime = null;
        target.more_tv = null;
        target.expArticleTime = null;
        target.articleCount = null;
        target.articleDiv = null;
        target.hostName = null;
        target.guestName = null;
        target.matchStatus = null;
        target.expert_dec_tv = null;
        target.exp_trend_gif = null;
    }
}

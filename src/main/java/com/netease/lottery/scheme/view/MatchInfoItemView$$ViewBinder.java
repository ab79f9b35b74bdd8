/*
 * ButterKnife binder that fills the six TextView fields of a MatchInfoItemView from views found by
 * id, and clears them again on unbind. bind looks up each id with findRequiredView, so a layout
 * that lacks any of them makes binding fail instead of leaving a field null. castView then
 * converts each view to the field's type.
 */
package com.netease.lottery.scheme.view;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class MatchInfoItemView$$ViewBinder<T extends com.netease.lottery.scheme.view.MatchInfoItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        target.match_time_league_name = finder.castView((View) finder.findRequiredView(source, R.id.match_time_league_name, "field 'match_time_league_name'"), R.id.match_time_league_name, "field 'match_time_league_name'");

        // Three of the ids come from com.netease.lotterynews.R rather than the app's own R, so the
        // inflated layout must contain views with those ids.
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.left_name, "field 'leftName'");
        target.leftName = finder.castView(view, com.netease.lotterynews.R.id.left_name, "field 'leftName'");

        view = (View) finder.findRequiredView(source, R.id.score_tv, "field 'score_tv'");
        target.score_tv = finder.castView(view, R.id.score_tv, "field 'score_tv'");

        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.right_name, "field 'rightName'");
        target.rightName = finder.castView(view, com.netease.lotterynews.R.id.right_name, "field 'rightName'");

        view = (View) finder.findRequiredView(source, R.id.odds_tv, "field 'odds_tv'");
        target.odds_tv = finder.castView(view, R.id.odds_tv, "field 'odds_tv'");

        target.win_result_tv = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.win_result_tv, "field 'win_result_tv'"), com.netease.lotterynews.R.id.win_result_tv, "field 'win_result_tv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views, and the fields stay null until the
        // target is bound again.
        target.match_time_league_name = null;
        target.leftName = null;
        target.score_tv = null;
        target.rightName = null;
        target.odds_tv = null;
        target.win_result_tv = null;
    }
}

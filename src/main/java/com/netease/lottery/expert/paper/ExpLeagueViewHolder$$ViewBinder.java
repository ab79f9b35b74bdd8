/*
 * Fills the twelve view fields of an ExpLeagueViewHolder from an item layout and clears them
 * again. The bind method must run before the holder's own bind touches any field, and unbind drops
 * the view references afterwards.
 */
package com.netease.lottery.expert.paper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpLeagueViewHolder$$ViewBinder<T extends com.netease.lottery.expert.paper.ExpLeagueViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through ButterKnife's required-view path, so an id missing from the layout
    // fails at once, with the quoted field name as the message, instead of leaving a null field.
    // castView likewise checks that the found view has the field's type.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'expContent'");
    target.expContent = (TextView) finder.castView(view, R.id.tv_content, "field 'expContent'");
    view = finder.findRequiredView(source, R.id.competition_name, "field 'teamName'");
    target.teamName = (TextView) finder.castView(view, R.id.competition_name, "field 'teamName'");
    view = finder.findRequiredView(source, R.id.competition_name_type, "field 'teamType'");
    target.teamType = (TextView) finder.castView(view, R.id.competition_name_type, "field 'teamType'");
    view = finder.findRequiredView(source, R.id.competition_host, "field 'competitionHost'");
    target.competitionHost = (TextView) finder.castView(view, R.id.competition_host, "field 'competitionHost'");
    view = finder.findRequiredView(source, R.id.competition_vs, "field 'competitionVS'");
    target.competitionVS = (TextView) finder.castView(view, R.id.competition_vs, "field 'competitionVS'");
    view = finder.findRequiredView(source, R.id.competition_guest, "field 'competitionGuest'");
    target.competitionGuest = (TextView) finder.castView(view, R.id.competition_guest, "field 'competitionGuest'");
    view = finder.findRequiredView(source, R.id.tv_game_time, "field 'gameTime'");
    target.gameTime = (TextView) finder.castView(view, R.id.tv_game_time, "field 'gameTime'");
    view = finder.findRequiredView(source, R.id.tv_exp_article_time, "field 'articleTime'");
    target.articleTime = (TextView) finder.castView(view, R.id.tv_exp_article_time, "field 'articleTime'");
    // The view with id tv_article_cost is stored in articleCount; the holder later writes either a
    // label or a price into it.
    view = finder.findRequiredView(source, R.id.tv_article_cost, "field 'articleCount'");
    target.articleCount = (TextView) finder.castView(view, R.id.tv_article_cost, "field 'articleCount'");
    view = finder.findRequiredView(source, R.id.tv_article_hit_rate_value, "field 'articleHitRateValue'");
    target.articleHitRateValue = (TextView) finder.castView(view, R.id.tv_article_hit_rate_value, "field 'articleHitRateValue'");
    view = finder.findRequiredView(source, R.id.tv_article_status, "field 'articleStatus'");
    target.articleStatus = (TextView) finder.castView(view, R.id.tv_article_status, "field 'articleStatus'");
    // matchStatus is the only LinearLayout here; the holder shows or hides it as one block around
    // the status badge and hit rate.
    view = finder.findRequiredView(source, R.id.ll_match_status, "field 'matchStatus'");
    target.matchStatus = (LinearLayout) finder.castView(view, R.id.ll_match_status, "field 'matchStatus'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field back to null lets the holder outlive its item views without holding on
    // to them. Any field added to bind also needs clearing here.
    target.expContent = null;
    target.teamName = null;
    target.teamType = null;
    target.competitionHost = null;
    target.competitionVS = null;
    target.competitionGuest = null;
    target.gameTime = null;
    target.articleTime = null;
    target.articleCount = null;
    target.articleHitRateValue = null;
    target.articleStatus = null;
    target.matchStatus = null;
  }
}

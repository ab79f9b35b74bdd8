/*
 * Copies thirteen views from the row layout into the matching fields of an
 * ExpInfoAdapter.ExpInfoHolder, and later clears those same fields. bind looks up each view by id
 * in source and casts it to the type of the field it is stored in. ExpInfoHolder's constructor
 * reaches this binder through ButterKnife.bind, so every field is set before the adapter's getView
 * reads it. Each lookup uses findRequiredView, so a row layout that lacks one of these ids makes
 * bind fail instead of leaving that field null.
 */
package com.netease.lottery.expert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpInfoAdapter$ExpInfoHolder$$ViewBinder<T extends ExpInfoAdapter.ExpInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each found view is immediately cast and
    // stored, so its value is only ever the most recently found view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'expContent'");
    target.expContent = finder.castView(view, R.id.tv_content, "field 'expContent'");
    view = finder.findRequiredView(source, R.id.rl_game_info, "field 'gameInfo'");
    target.gameInfo = finder.castView(view, R.id.rl_game_info, "field 'gameInfo'");
    view = finder.findRequiredView(source, R.id.competition_name, "field 'teamName'");
    target.teamName = finder.castView(view, R.id.competition_name, "field 'teamName'");
    view = finder.findRequiredView(source, R.id.competition_name_type, "field 'teamType'");
    target.teamType = finder.castView(view, R.id.competition_name_type, "field 'teamType'");
    view = finder.findRequiredView(source, R.id.competition_host, "field 'competitionHost'");
    target.competitionHost = finder.castView(view, R.id.competition_host, "field 'competitionHost'");
    view = finder.findRequiredView(source, R.id.competition_vs, "field 'competitionVS'");
    target.competitionVS = finder.castView(view, R.id.competition_vs, "field 'competitionVS'");
    view = finder.findRequiredView(source, R.id.competition_guest, "field 'competitionGuest'");
    target.competitionGuest = finder.castView(view, R.id.competition_guest, "field 'competitionGuest'");
    view = finder.findRequiredView(source, R.id.tv_game_time, "field 'gameTime'");
    target.gameTime = finder.castView(view, R.id.tv_game_time, "field 'gameTime'");
    view = finder.findRequiredView(source, R.id.tv_exp_article_time, "field 'articleTime'");
    target.articleTime = finder.castView(view, R.id.tv_exp_article_time, "field 'articleTime'");
    // The id and the field name differ here: tv_article_cost goes into articleCount. When you
    // trace a field back to the layout, follow the id.
    view = finder.findRequiredView(source, R.id.tv_article_cost, "field 'articleCount'");
    target.articleCount = finder.castView(view, R.id.tv_article_cost, "field 'articleCount'");
    view = finder.findRequiredView(source, R.id.tv_article_hit_rate_value, "field 'articleHitRateValue'");
    target.articleHitRateValue = finder.castView(view, R.id.tv_article_hit_rate_value, "field 'articleHitRateValue'");
    view = finder.findRequiredView(source, R.id.tv_article_status, "field 'articleStatus'");
    target.articleStatus = finder.castView(view, R.id.tv_article_status, "field 'articleStatus'");
    // This is the only binding whose target is a LinearLayout row rather than a TextView or
    // RelativeLayout. castView takes the field's type, so changing that row's widget class in the
    // layout would break this cast.
    view = finder.findRequiredView(source, R.id.ll_match_status, "field 'matchStatus'");
    target.matchStatus = finder.castView(view, R.id.ll_match_status, "field 'matchStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same thirteen fields that bind set, in the same order, so the holder stops
    // referring to the row's views. A field added to bind must also be cleared here.
    target.expContent = null;
    target.gameInfo = null;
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

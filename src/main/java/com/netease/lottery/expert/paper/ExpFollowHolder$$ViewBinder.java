/*
 * Connects every view field of an ExpFollowHolder to its view in the row layout by resource id,
 * and clears those same fields again on unbind. bind looks each id up with findRequiredView and
 * then converts it with castView to the field's declared type. ButterKnife.bind in the holder's
 * constructor is what reaches bind here, so the holder's fields are usable only after that call.
 */
package com.netease.lottery.expert.paper;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

/**
 * T may be ExpFollowHolder or any subclass of it, so one binder fills the fields declared on
 * ExpFollowHolder for all of them.
 */
public class ExpFollowHolder$$ViewBinder<T extends ExpFollowHolder> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted field name
    // appears in that error so the missing view can be traced.
    view = finder.findRequiredView(source, R.id.rl_exp_info, "field 'expInfo'");
    // castView converts the found view to the type of expInfo, and a type mismatch fails with the
    // same field name in its message.
    target.expInfo = finder.castView(view, R.id.rl_exp_info, "field 'expInfo'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.iv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_exp_name, "field 'expName'");
    target.expName = finder.castView(view, R.id.tv_exp_name, "field 'expName'");
    view = finder.findRequiredView(source, R.id.is_push_open_image, "field 'isPushOpenImage'");
    target.isPushOpenImage = finder.castView(view, R.id.is_push_open_image, "field 'isPushOpenImage'");

    view = finder.findRequiredView(source, R.id.rl_scheme, "field 'articleParent'");
    target.articleParent = finder.castView(view, R.id.rl_scheme, "field 'articleParent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");

    view = finder.findRequiredView(source, R.id.rl_game_info, "field 'gameInfo'");
    target.gameInfo = finder.castView(view, R.id.rl_game_info, "field 'gameInfo'");
    // The id competition_name fills teamName, and competition_name_type below fills teamType, so
    // the field names and ids do not match one to one.
    view = finder.findRequiredView(source, R.id.competition_name, "field 'teamName'");
    target.teamName = finder.castView(view, R.id.competition_name, "field 'teamName'");
    view = finder.findRequiredView(source, R.id.competition_name_type, "field 'teamType'");
    target.teamType = finder.castView(view, R.id.competition_name_type, "field 'teamType'");
    view = finder.findRequiredView(source, R.id.tv_game_time, "field 'gameTime'");
    target.gameTime = finder.castView(view, R.id.tv_game_time, "field 'gameTime'");
    view = finder.findRequiredView(source, R.id.tv_exp_article_time, "field 'expArticleTime'");
    target.expArticleTime = finder.castView(view, R.id.tv_exp_article_time, "field 'expArticleTime'");
    view = finder.findRequiredView(source, R.id.tv_article_cost, "field 'articleCount'");
    target.articleCount = finder.castView(view, R.id.tv_article_cost, "field 'articleCount'");
    view = finder.findRequiredView(source, R.id.tv_recommend_count, "field 'recommedCount'");
    target.recommedCount = finder.castView(view, R.id.tv_recommend_count, "field 'recommedCount'");


    // The three divider fields are declared as plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.div, "field 'divView'");
    target.divView = view;
    view = finder.findRequiredView(source, R.id.view_div, "field 'articleDiv'");
    target.articleDiv = view;
    view = finder.findRequiredView(source, R.id.view_div_right, "field 'articleDivRight'");
    target.articleDivRight = view;

    // The field keeps its name arrawView as declared on the holder, and a rename there must be
    // matched here.
    view = finder.findRequiredView(source, R.id.iv_exp_arrow, "field 'arrawView'");
    target.arrawView = finder.castView(view, R.id.iv_exp_arrow, "field 'arrawView'");

    view = finder.findRequiredView(source, R.id.competition_host, "field 'hostName'");
    target.hostName = finder.castView(view, R.id.competition_host, "field 'hostName'");
    view = finder.findRequiredView(source, R.id.competition_guest, "field 'guestName'");
    target.guestName = finder.castView(view, R.id.competition_guest, "field 'guestName'");
    view = finder.findRequiredView(source, R.id.competition_vs, "field 'matchStatus'");
    target.matchStatus = finder.castView(view, R.id.competition_vs, "field 'matchStatus'");

    // rightView is the button in the swipe menu, and the holder's bindModel sets its text and its
    // click listener.
    view = finder.findRequiredView(source, R.id.right_text_view, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.right_text_view, "field 'rightView'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind filled is set to null here, so the holder drops its references to the
    // views and must be bound again before bindModel runs.
    target.expInfo = null;
    target.headView = null;
    target.expName = null;
    target.isPushOpenImage = null;
    target.articleParent = null;
    target.content = null;
    target.gameInfo = null;
    target.teamName = null;
    target.teamType = null;
    target.gameTime = null;
    target.expArticleTime = null;
    target.articleCount = null;
    target.recommedCount = null;
    target.divView = null;
    target.articleDiv = null;
    target.articleDivRight = null;
    target.arrawView = null;

    target.hostName = null;
    target.guestName = null;
    target.matchStatus = null;
    target.rightView = null;
  }
}

/*
 * Connects each view field of the real-time match row holder to its layout view, and clears those
 * fields again. bind looks up every id in the source with ButterKnife's findRequiredView, which
 * throws when the view is absent. castView then converts the view to the field's declared type.
 * unbind sets the same seventeen fields back to null, so the holder keeps no views after it runs.
 */
package com.netease.lottery.competition.sub.CompetitionRealTime;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class CompetitionRealTimeViewHolder$$ViewBinder<T extends CompetitionRealTimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted string names the target field. It appears in the exception message when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.competition_time, "field 'matchTime'");
    target.matchTime = finder.castView(view, R.id.competition_time, "field 'matchTime'");
    view = finder.findRequiredView(source, R.id.competition_status, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.competition_status, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.competition_organization, "field 'leagueName'");
    target.leagueName = finder.castView(view, R.id.competition_organization, "field 'leagueName'");
    view = finder.findRequiredView(source, R.id.fav_push_status, "field 'favPushStatus'");
    target.favPushStatus = finder.castView(view, R.id.fav_push_status, "field 'favPushStatus'");
    view = finder.findRequiredView(source, R.id.tv_left_name, "field 'mLeftName'");
    target.mLeftName = finder.castView(view, R.id.tv_left_name, "field 'mLeftName'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mLeftLogo'");
    target.mLeftLogo = finder.castView(view, R.id.iv_left, "field 'mLeftLogo'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mScoreView'");
    target.mScoreView = finder.castView(view, R.id.tv_score, "field 'mScoreView'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mRightLogo'");
    target.mRightLogo = finder.castView(view, R.id.iv_right, "field 'mRightLogo'");
    view = finder.findRequiredView(source, R.id.tv_right_name, "field 'mRightName'");
    target.mRightName = finder.castView(view, R.id.tv_right_name, "field 'mRightName'");
    view = finder.findRequiredView(source, R.id.tv_left_odd, "field 'leftOdd'");
    target.leftOdd = finder.castView(view, R.id.tv_left_odd, "field 'leftOdd'");
    view = finder.findRequiredView(source, R.id.tv_middle_odd, "field 'midOdd'");
    target.midOdd = finder.castView(view, R.id.tv_middle_odd, "field 'midOdd'");
    view = finder.findRequiredView(source, R.id.tv_right_odd, "field 'rightOdd'");
    target.rightOdd = finder.castView(view, R.id.tv_right_odd, "field 'rightOdd'");
    view = finder.findRequiredView(source, R.id.filter_odds, "field 'filterOdds'");
    target.filterOdds = finder.castView(view, R.id.filter_odds, "field 'filterOdds'");
    view = finder.findRequiredView(source, R.id.play_odds, "field 'playOdds'");
    target.playOdds = finder.castView(view, R.id.play_odds, "field 'playOdds'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'refund'");
    target.refund = finder.castView(view, R.id.tv_refund, "field 'refund'");
    view = finder.findRequiredView(source, R.id.tv_match_schemes, "field 'mThreadCount'");
    target.mThreadCount = finder.castView(view, R.id.tv_match_schemes, "field 'mThreadCount'");
    // line is declared as a plain View, so no cast is needed and the view found here is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind, any access to these fields before the next bind throws a NullPointerException.
    target.matchTime = null;
    target.mStatusView = null;
    target.leagueName = null;
    target.favPushStatus = null;
    target.mLeftName = null;
    target.mLeftLogo = null;
    target.mScoreView = null;
    target.mRightLogo = null;
    target.mRightName = null;
    target.leftOdd = null;
    target.midOdd = null;
    target.rightOdd = null;
    target.filterOdds = null;
    target.playOdds = null;
    target.refund = null;
    target.mThreadCount = null;
    target.line = null;
  }
}

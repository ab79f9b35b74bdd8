/*
 * Binds the sixteen view fields of SchemeMatchInfoView to views in its inflated layout, and clears
 * them again. bind looks up each id in source through the ButterKnife Finder and casts the view to
 * the field's type. unbind sets the same fields back to null so the target no longer holds the
 * views. Some ids come from com.netease.lotterynews.R (jcNum, left_name, left_logo, right_name,
 * right_logo) and the rest from com.netease.lottery.R, so both resource classes must define their
 * ids.
 */
package com.netease.lottery.scheme.viewholder.datapages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound type T only needs to extend SchemeMatchInfoView, and the fields it assigns are
 * package-private there, so this binder has to stay in the same package.
 */
public class SchemeMatchInfoView$$ViewBinder<T extends SchemeMatchInfoView> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field is filled with findRequiredView, which fails if the id is absent from source, then
   * castView, which fails if the view has a different class; the quoted field name is the text
   * used in those failures.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.jcNumView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jcNum, "field 'jcNumView'"), R.id.jcNum, "field 'jcNumView'");
    // jcNumDividersView is declared as a plain View, so the lookup result is assigned without a
    // castView step.
    target.jcNumDividersView = (View) finder.findRequiredView(source, com.netease.lottery.R.id.jcNum_dividers, "field 'jcNumDividersView'");
    target.mLeagueFlag = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.leagueFlag, "field 'mLeagueFlag'"), com.netease.lottery.R.id.leagueFlag, "field 'mLeagueFlag'");
    target.leagueView = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.league, "field 'leagueView'"), com.netease.lottery.R.id.league, "field 'leagueView'");
    target.matchTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.match_time, "field 'matchTimeView'"), com.netease.lottery.R.id.match_time, "field 'matchTimeView'");
    target.matchStatusView = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.match_status, "field 'matchStatusView'"), com.netease.lottery.R.id.match_status, "field 'matchStatusView'");
    target.mCompetition = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.competition_layout, "field 'mCompetition'"), com.netease.lottery.R.id.competition_layout, "field 'mCompetition'");
    // The two team names and logos use ids from the lotterynews R class, unlike the neighbouring
    // score and league fields.
    target.leftName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.left_name, "field 'leftName'"), R.id.left_name, "field 'leftName'");
    target.leftIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.left_logo, "field 'leftIcon'"), R.id.left_logo, "field 'leftIcon'");
    target.scoreView = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.match_score, "field 'scoreView'"), com.netease.lottery.R.id.match_score, "field 'scoreView'");
    target.rightName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_name, "field 'rightName'"), R.id.right_name, "field 'rightName'");
    target.rightIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_logo, "field 'rightIcon'"), R.id.right_logo, "field 'rightIcon'");
    target.bet_view_holders = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.bet_view_holders, "field 'bet_view_holders'"), com.netease.lottery.R.id.bet_view_holders, "field 'bet_view_holders'");
    target.look_more_match_tv = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.look_more_match_tv, "field 'look_more_match_tv'"), com.netease.lottery.R.id.look_more_match_tv, "field 'look_more_match_tv'");
    target.root_view = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.root_view, "field 'root_view'"), com.netease.lottery.R.id.root_view, "field 'root_view'");
    target.vToMatchInfo = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lottery.R.id.vToMatchInfo, "field 'vToMatchInfo'"), com.netease.lottery.R.id.vToMatchInfo, "field 'vToMatchInfo'");
  }

  /**
   * unbind must clear the same fields that bind sets; a field added to bind but not here keeps its
   * view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.jcNumView = null;
    target.jcNumDividersView = null;
    target.mLeagueFlag = null;
    target.leagueView = null;
    target.matchTimeView = null;
    target.matchStatusView = null;
    target.mCompetition = null;
    target.leftName = null;
    target.leftIcon = null;
    target.scoreView = null;
    target.rightName = null;
    target.rightIcon = null;
    target.bet_view_holders = null;
    target.look_more_match_tv = null;
    target.root_view = null;
    target.vToMatchInfo = null;
  }
}

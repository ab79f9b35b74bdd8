/*
 * Wires the match row's ten views into AnyNineOrWinningLotteryViewHolder by resource id: marker,
 * sequence number, league, time, status, both team names, score, bet view and hit flag. bind has
 * to run before the holder's bindModel reads those fields, and unbind drops every reference
 * afterwards.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.scheme.view.bet.AnyNineBetView;

public class AnyNineOrWinningLotteryViewHolder$$ViewBinder<T extends AnyNineOrWinningLotteryViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the layout lacks the id or the view is not of
   * the cast type, so the layout has to provide all ten ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.isAnyNine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.isAnyNine, "field 'isAnyNine'"), R.id.isAnyNine, "field 'isAnyNine'");
    target.seqNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.seqNum, "field 'seqNum'"), R.id.seqNum, "field 'seqNum'");
    target.leagueView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.league, "field 'leagueView'"), R.id.league, "field 'leagueView'");
    target.matchTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.match_time, "field 'matchTimeView'"), R.id.match_time, "field 'matchTimeView'");
    target.matchStatusView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.match_status, "field 'matchStatusView'"), R.id.match_status, "field 'matchStatusView'");
    target.leftName = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.left_name, "field 'leftName'"), com.netease.lotterynews.R.id.left_name, "field 'leftName'");
    target.scoreView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.match_score, "field 'scoreView'"), R.id.match_score, "field 'scoreView'");
    target.rightName = (TextView) finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.right_name, "field 'rightName'"), com.netease.lotterynews.R.id.right_name, "field 'rightName'");
    // The betview id has to resolve to the project's AnyNineBetView, or the cast fails.
    target.anyNineBetView = (AnyNineBetView) finder.castView((View) finder.findRequiredView(source, R.id.betview, "field 'anyNineBetView'"), R.id.betview, "field 'anyNineBetView'");
    target.hit_flag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hit_flag, "field 'hit_flag'"), R.id.hit_flag, "field 'hit_flag'");
  }

  /**
   * Nulls each field so the holder no longer references the row's views; the holder's bind methods
   * must not run after this.
   */
  @Override
  public void unbind(T target) {
    target.isAnyNine = null;
    target.seqNum = null;
    target.leagueView = null;
    target.matchTimeView = null;
    target.matchStatusView = null;
    target.leftName = null;
    target.scoreView = null;
    target.rightName = null;
    target.anyNineBetView = null;
    target.hit_flag = null;
  }
}

/*
 * Finds the league name, hit and count text views of a LeagueTotalViewHolder, and nulls them on
 * unbind.
 */
package com.netease.lottery.expert.paper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class LeagueTotalViewHolder$$ViewBinder<T extends com.netease.lottery.expert.paper.LeagueTotalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here with the quoted field name, so the
    // holder never sees a null field.
    view = finder.findRequiredView(source, R.id.tv_leg_name, "field 'leagueName'");
    target.leagueName = (TextView) finder.castView(view, R.id.tv_leg_name, "field 'leagueName'");
    view = finder.findRequiredView(source, R.id.tv_hit, "field 'hit'");
    target.hit = (TextView) finder.castView(view, R.id.tv_hit, "field 'hit'");
    view = finder.findRequiredView(source, R.id.tv_league_count, "field 'leagueCount'");
    target.leagueCount = (TextView) finder.castView(view, R.id.tv_league_count, "field 'leagueCount'");
  }

  @Override
  public void unbind(T target) {
    target.leagueName = null;
    target.hit = null;
    target.leagueCount = null;
  }
}

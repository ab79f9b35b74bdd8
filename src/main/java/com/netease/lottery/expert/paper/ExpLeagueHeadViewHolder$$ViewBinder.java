/*
 * Extends the league row binder for the header row: bind first fills the parent's fields, then the
 * five header text views by id. unbind clears the parent's fields first, then these five fields.
 */
package com.netease.lottery.expert.paper;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpLeagueHeadViewHolder$$ViewBinder<T extends ExpLeagueHeadViewHolder> extends ExpLeagueViewHolder$$ViewBinder<T>{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent's fields are bound first, so any lookup failure there stops binding before the
    // header fields.
    super.bind(finder, target, source);
      View view;
    // Each id must exist in the header layout, or findRequiredView fails and names the field.
    view = finder.findRequiredView(source, R.id.tv_leg_name, "field 'leagueName'");
    target.leagueName = finder.castView(view, R.id.tv_leg_name, "field 'leagueName'");
      view = finder.findRequiredView(source, R.id.tv_hit_radio_number, "field 'hitRadio'");
      target.hitRadio = finder.castView(view, R.id.tv_hit_radio_number, "field 'hitRadio'");
      view = finder.findRequiredView(source, R.id.tv_hit_radio_desc, "field 'hitRadioDesc'");
      target.hitRadioDesc = finder.castView(view, R.id.tv_hit_radio_desc, "field 'hitRadioDesc'");
      view = finder.findRequiredView(source, R.id.tv_league_count, "field 'legCount'");
      target.legCount = finder.castView(view, R.id.tv_league_count, "field 'legCount'");
      view = finder.findRequiredView(source, R.id.tv_leg_count_desc, "field 'legCountDesc'");
      target.legCountDesc = finder.castView(view, R.id.tv_leg_count_desc, "field 'legCountDesc'");
  }

  @Override
  public void unbind(T target) {
      // Clears the parent's fields as well, so the whole holder needs a fresh bind afterwards.
      super.unbind(target);
      target.leagueName = null;
      target.hitRadio = null;
      target.hitRadioDesc = null;
      target.legCount = null;
      target.legCountDesc = null;
  }
}

/*
 * Connects each annotated view field of a DishRoadViewHolder to the view with the matching id
 * inside the given source, and clears those fields again in unbind. ButterKnife.bind, called from
 * the holder's constructor, dispatches to this binder, so all twelve fields are filled in one pass
 * before bindData reads them. Each field goes through a lookup and a typed cast keyed by the same
 * id, with a description string naming the field that appears in the error if either step fails.
 */
package com.netease.lottery.dataservice.DishRoad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

/**
 * The type parameter lets one binder serve any subclass of DishRoadViewHolder, since it only
 * touches fields declared on that class.
 */
public class DishRoadViewHolder$$ViewBinder<T extends DishRoadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch slot for every lookup; only the typed fields keep the results.
    View view;
    view = finder.findRequiredView(source, R.id.dish_road_team_name, "field 'mTeamName'");
    target.mTeamName = finder.castView(view, R.id.dish_road_team_name, "field 'mTeamName'");
    // The only non-TextView field; castView takes its ImageView type from the assignment target.
    view = finder.findRequiredView(source, R.id.dish_road_beyond_history, "field 'mBeyondHistory'");
    target.mBeyondHistory = finder.castView(view, R.id.dish_road_beyond_history, "field 'mBeyondHistory'");
    view = finder.findRequiredView(source, R.id.dish_road_match_time, "field 'mMatchTime'");
    target.mMatchTime = finder.castView(view, R.id.dish_road_match_time, "field 'mMatchTime'");
    view = finder.findRequiredView(source, R.id.dish_road_league_name, "field 'mLeagueName'");
    target.mLeagueName = finder.castView(view, R.id.dish_road_league_name, "field 'mLeagueName'");
    view = finder.findRequiredView(source, R.id.dish_road_home_team, "field 'mHomeTeam'");
    target.mHomeTeam = finder.castView(view, R.id.dish_road_home_team, "field 'mHomeTeam'");
    view = finder.findRequiredView(source, R.id.dish_road_guest_team, "field 'mGuestTeam'");
    target.mGuestTeam = finder.castView(view, R.id.dish_road_guest_team, "field 'mGuestTeam'");
    view = finder.findRequiredView(source, R.id.dish_road_continuous_spieltag_num, "field 'mContinuousSpieltagNum'");
    target.mContinuousSpieltagNum = finder.castView(view, R.id.dish_road_continuous_spieltag_num, "field 'mContinuousSpieltagNum'");
    view = finder.findRequiredView(source, R.id.dish_road_continuous_spieltag, "field 'mContinuousSpieltag'");
    target.mContinuousSpieltag = finder.castView(view, R.id.dish_road_continuous_spieltag, "field 'mContinuousSpieltag'");
    view = finder.findRequiredView(source, R.id.dish_road_history_num, "field 'mHistoryNum'");
    target.mHistoryNum = finder.castView(view, R.id.dish_road_history_num, "field 'mHistoryNum'");
    view = finder.findRequiredView(source, R.id.dish_road_history, "field 'mHistory'");
    target.mHistory = finder.castView(view, R.id.dish_road_history, "field 'mHistory'");
    view = finder.findRequiredView(source, R.id.dish_road_break_possibility, "field 'mBreakPossibility'");
    target.mBreakPossibility = finder.castView(view, R.id.dish_road_break_possibility, "field 'mBreakPossibility'");
    view = finder.findRequiredView(source, R.id.dish_road_break_possibility_percent, "field 'mBreakPossibilityPercent'");
    target.mBreakPossibilityPercent = finder.castView(view, R.id.dish_road_break_possibility_percent, "field 'mBreakPossibilityPercent'");
  }

  @Override
  public void unbind(T target) {
    target.mTeamName = null;
    target.mBeyondHistory = null;
    target.mMatchTime = null;
    target.mLeagueName = null;
    target.mHomeTeam = null;
    target.mGuestTeam = null;
    target.mContinuousSpieltagNum = null;
    target.mContinuousSpieltag = null;
    target.mHistoryNum = null;
    target.mHistory = null;
    target.mBreakPossibility = null;
    target.mBreakPossibilityPercent = null;
  }
}

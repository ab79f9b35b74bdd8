/*
 * ButterKnife view binder for LeagueTotalViewHolder: bind looks up the three TextViews by id,
 * casts them and assigns them to the holder's fields, and unbind sets those fields back to null.
 */
package com.netease.lottery.expert.LeagueTotal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class LeagueTotalViewHolder$$ViewBinder<T extends LeagueTotalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the id is missing from the
        // item layout.
        view = (View) finder.findRequiredView(source, R.id.tv_leg_name, "field 'leagueName'");
        target.leagueName = (TextView) finder.castView(view, R.id.tv_leg_name, "field 'leagueName'");
        view = (View) finder.findRequiredView(source, R.id.tv_hit, "field 'hit'");
        target.hit = (TextView) finder.castView(view, R.id.tv_hit, "field 'hit'");
        view = (View) finder.findRequiredView(source, R.id.tv_league_count, "field 'leagueCount'");
        target.leagueCount = (TextView) finder.castView(view, R.id.tv_league_count, "field 'leagueCount'");
    }

    @Override
    public void unbind(T target) {
        target.leagueName = null;
        target.hit = null;
        target.leagueCount = null;
    }
}

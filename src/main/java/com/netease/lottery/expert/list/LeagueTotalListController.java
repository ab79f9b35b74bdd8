package com.netease.lottery.expert.list;

import android.view.View;

import com.netease.lottery.expert.league.LeagueTotalFragment;
import com.netease.lottery.expert.paper.LeagueTotalViewHolder;
import com.netease.lottery.model.ExpLeagueInfoModel;

/**
 * Leagues of one expert for the old league/LeagueTotalFragment (see LeagueTotalList); a row opens
 * that league's plans of the expert.
 */
public class LeagueTotalListController extends LeagueTotalList<LeagueTotalViewHolder> {
    public LeagueTotalListController(LeagueTotalFragment fragment) {
        super(fragment, fragment::getLeagueExpId);
    }

    @Override
    protected LeagueTotalViewHolder createHolder(View itemView, long expId) {
        LeagueTotalViewHolder holder = new LeagueTotalViewHolder(itemView);
        holder.setExpId(expId);
        return holder;
    }

    @Override
    protected void bindHolder(LeagueTotalViewHolder holder, ExpLeagueInfoModel league) {
        holder.bind(league);
    }

    public void loadData() {
        load();
    }
}

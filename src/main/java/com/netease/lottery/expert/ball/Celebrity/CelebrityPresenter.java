/*
 * Shows the daily hot-expert ranking as CelebrityVH rows. The sport type is stored as the
 * controller's categoryId, although the DAILY_HOT request does not send it.
 */
package com.netease.lottery.expert.ball.Celebrity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpRankListController;
import com.netease.lottery.model.EarningRateModel;

/**
 * Daily hot-expert ranking for the old ball-pager CelebrityFragment (its BALL_PAGER_KEY is the
 * sport type, 1 football, 2 basketball), from the daily hot-expert endpoint.
 */
public class CelebrityPresenter extends ExpRankListController<CelebrityFragment, EarningRateModel, CelebrityVH> {

    /**
     * sportType goes in as categoryId, so getSportType returns it unchanged.
     */
    public CelebrityPresenter(CelebrityFragment fragment, int sportType) {
        super(fragment, sportType, DAILY_HOT);
    }

    public int getSportType() {
        return categoryId;
    }

    /**
     * Refreshing is simply another loadData, which replaces every row once the answer arrives.
     */
    public void refresh() {
        loadData();
    }

    @Override
    protected CelebrityVH createHolder(ViewGroup parent) {
        return new CelebrityVH(fragment, this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_ball_celebrity, parent, false));
    }

    @Override
    protected void bindHolder(CelebrityVH holder, EarningRateModel model, int position) {
        // The holder's position is set before bind, so bind can already use the row's rank.
        holder.position = position;
        holder.bind(model);
    }
}

package com.netease.lottery.expert.ball.EarningRate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpRankListController;
import com.netease.lottery.model.EarningRateModel;

/**
 * Weekly earnings ranking of one ball category (the fragment's BALL_PAGER_KEY, also its tab type)
 * for the old ball-pager EarningRateFragment, from the earning-rate ranking endpoint.
 */
public class EarningRatePresenter extends ExpRankListController<EarningRateFragment, EarningRateModel, EarningRateViewHolder> {

    public EarningRatePresenter(EarningRateFragment fragment, int tabType) {
        super(fragment, tabType, EARNING_RATE);
    }

    public int getTabType() {
        return categoryId;
    }

    public void refreshData() {
        loadData();
    }

    @Override
    protected EarningRateViewHolder createHolder(ViewGroup parent) {
        return new EarningRateViewHolder(fragment, this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_ball_earning_rate, parent, false));
    }

    @Override
    protected void bindHolder(EarningRateViewHolder holder, EarningRateModel model, int position) {
        holder.position = position;
        holder.bind(model);
    }
}

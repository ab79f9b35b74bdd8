package com.netease.lottery.expert.EarningRate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.expert.ExpRankListController;
import com.netease.lottery.model.EarningRateModel;
import com.netease.lotterynews.R;

/**
 * Earning-rate ranking of one ball category (the fragment's BALL_PAGER_KEY) for the old
 * EarningRateFragment, from the earning-rate ranking endpoint; a row opens the expert's page.
 */
public class EarningRateController extends ExpRankListController<EarningRateFragment, EarningRateModel, EarningRateViewHolder> {

    public EarningRateController(EarningRateFragment fragment, int categoryId) {
        super(fragment, categoryId, EARNING_RATE);
    }

    @Override
    protected EarningRateViewHolder createHolder(ViewGroup parent) {
        return new EarningRateViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earning_rate_rank, parent, false));
    }

    @Override
    protected void bindHolder(EarningRateViewHolder holder, EarningRateModel model, int position) {
        holder.bind(model);
    }

    public void onItemClick(EarningRateModel model) {
        if (model == null) {
            return;
        }
        openExpert(model.userId);
    }
}

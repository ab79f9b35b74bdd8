package com.netease.lottery.expert.ball.EarningRate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpRankListController;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.EarningRateModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.network.RetrofitClient;

import java.util.List;

import retrofit2.Call;

/**
 * Weekly earnings ranking of one ball category (the fragment's BALL_PAGER_KEY, also its tab type)
 * for the old ball-pager EarningRateFragment, from the earning-rate ranking endpoint.
 */
public class EarningRatePresenter extends ExpRankListController<EarningRateFragment, EarningRateModel, EarningRateViewHolder> {

    public EarningRatePresenter(EarningRateFragment fragment, int tabType) {
        super(fragment, tabType);
    }

    public int getTabType() {
        return categoryId;
    }

    public void refreshData() {
        loadData();
    }

    @Override
    protected Call<ApiBaseKotlin<List<ExpertAllInfo>>> request() {
        return RetrofitClient.getApiService().getEarningRankList(categoryId);
    }

    @Override
    protected EarningRateModel toModel(ExpertAllInfo info) {
        return toEarningRate(info);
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

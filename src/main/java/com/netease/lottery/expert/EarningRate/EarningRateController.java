package com.netease.lottery.expert.EarningRate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.expert.ExpRankListController;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.EarningRateModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lotterynews.R;

import java.util.List;

import retrofit2.Call;

/**
 * Earning-rate ranking of one ball category (the fragment's BALL_PAGER_KEY) for the old
 * EarningRateFragment, from the earning-rate ranking endpoint; a row opens the expert's page.
 */
public class EarningRateController extends ExpRankListController<EarningRateFragment, EarningRateModel, EarningRateViewHolder> {

    public EarningRateController(EarningRateFragment fragment, int categoryId) {
        super(fragment, categoryId);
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
        ExpInfoProfileFragment.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("内容列表区域", ""), model.userId);
    }
}

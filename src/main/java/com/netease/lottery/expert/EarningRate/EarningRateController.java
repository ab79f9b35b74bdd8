package com.netease.lottery.expert.EarningRate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.EarningRateModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Earning-rate ranking of one ball category (the fragment's BALL_PAGER_KEY) for the old
 * EarningRateFragment, from the earning-rate ranking endpoint; a row opens the expert's page.
 */
public class EarningRateController {
    private final EarningRateFragment fragment;
    private final int categoryId;
    private final List<EarningRateModel> experts = new ArrayList<>();
    private RecyclerView.Adapter<EarningRateViewHolder> adapter;

    public EarningRateController(EarningRateFragment fragment, int categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<EarningRateViewHolder>() {
            @Override
            public EarningRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earning_rate_rank, parent, false);
                return new EarningRateViewHolder(EarningRateController.this, view);
            }

            @Override
            public void onBindViewHolder(EarningRateViewHolder holder, int position) {
                holder.bind(experts.get(position));
            }

            @Override
            public int getItemCount() {
                return experts.size();
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public void loadData() {
        RetrofitClient.getApiService().getEarningRankList(categoryId).enqueue(new BaseCallback<ApiBaseKotlin<List<ExpertAllInfo>>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<List<ExpertAllInfo>> result) {
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                experts.clear();
                if (result != null && result.getData() != null) {
                    for (ExpertAllInfo info : result.getData()) {
                        EarningRateModel model = new EarningRateModel();
                        model.userId = info.getUserId() == null ? 0L : info.getUserId();
                        model.avatar = info.getAvatar();
                        model.nickname = info.getNickname();
                        model.slogan = info.getSlogan();
                        model.earningRate = info.getEarningRate();
                        experts.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onItemClick(EarningRateModel model) {
        if (model == null) {
            return;
        }
        ExpInfoProfileFragment.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("内容列表区域", ""), model.userId);
    }
}

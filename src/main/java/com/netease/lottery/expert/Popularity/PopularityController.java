package com.netease.lottery.expert.Popularity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.PopularityModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popularity ranking of one ball category (the fragment's BALL_PAGER_KEY) for the old
 * PopularityFragment, from the popularity ranking endpoint; a row opens the expert's page.
 */
public class PopularityController {
    private final PopularityFragment fragment;
    private final int categoryId;
    private final List<PopularityModel> experts = new ArrayList<>();
    private RecyclerView.Adapter<PopularityViewHolder> adapter;

    public PopularityController(PopularityFragment fragment, int categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<PopularityViewHolder>() {
            @Override
            public PopularityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popularity_rank, parent, false);
                return new PopularityViewHolder(PopularityController.this, view);
            }

            @Override
            public void onBindViewHolder(PopularityViewHolder holder, int position) {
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
        RetrofitClient.getApiService().getExpertPopularity(categoryId).enqueue(new BaseCallback<ApiBaseKotlin<List<ExpertAllInfo>>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<List<ExpertAllInfo>> result) {
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                experts.clear();
                if (result != null && result.getData() != null) {
                    for (ExpertAllInfo info : result.getData()) {
                        PopularityModel model = new PopularityModel();
                        model.userId = info.getUserId() == null ? 0L : info.getUserId();
                        model.avatar = info.getAvatar();
                        model.nickname = info.getNickname();
                        model.slogan = info.getSlogan();
                        model.popularity = info.getPopularity();
                        experts.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onItemClick(PopularityModel model) {
        if (model == null) {
            return;
        }
        ExpInfoProfileFragment.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("内容列表区域", ""), model.userId);
    }
}

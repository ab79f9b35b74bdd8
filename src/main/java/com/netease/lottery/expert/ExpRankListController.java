package com.netease.lottery.expert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.galaxy2.list.ExposureController;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.EarningRateModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.model.PopularityModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The list of one expert ranking (daily hot, weekly earning rate, weekly popularity) of one ball
 * category for the old ranking pages: a RecyclerView filled from the subclass's ranking endpoint
 * (each answers ApiBaseKotlin&lt;List&lt;ExpertAllInfo&gt;&gt;), one row model per expert. Rows report
 * their exposure to the page's list helper once one is set.
 */
public abstract class ExpRankListController<F extends BaseFragment, M, VH extends RecyclerView.ViewHolder> {
    protected final F fragment;
    protected final int categoryId;
    protected final List<M> experts = new ArrayList<>();
    public RecyclerView recycleView;
    private RecyclerView.Adapter<VH> adapter;
    private ExposureController listHelper;

    protected ExpRankListController(F fragment, int categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }

    protected abstract Call<ApiBaseKotlin<List<ExpertAllInfo>>> request();

    protected abstract M toModel(ExpertAllInfo info);

    protected abstract VH createHolder(ViewGroup parent);

    protected abstract void bindHolder(VH holder, M model, int position);

    public void setListHelper(ExposureController listHelper) {
        this.listHelper = listHelper;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        recycleView = new RecyclerView(inflater.getContext());
        recycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recycleView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<VH>() {
            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(VH holder, int position) {
                bindHolder(holder, experts.get(position), position);
            }

            @Override
            public int getItemCount() {
                return experts.size();
            }
        };
        recycleView.setAdapter(adapter);
        recycleView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (listHelper != null) {
                    listHelper.attachView(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (listHelper != null) {
                    listHelper.detachView(view);
                }
            }
        });
        return recycleView;
    }

    public void loadData() {
        request().enqueue(new BaseCallback<ApiBaseKotlin<List<ExpertAllInfo>>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<List<ExpertAllInfo>> result) {
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                experts.clear();
                if (result != null && result.getData() != null) {
                    for (ExpertAllInfo info : result.getData()) {
                        experts.add(toModel(info));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    protected static EarningRateModel toEarningRate(ExpertAllInfo info) {
        EarningRateModel model = new EarningRateModel();
        model.userId = info.getUserId() == null ? 0L : info.getUserId();
        model.avatar = info.getAvatar();
        model.nickname = info.getNickname();
        model.slogan = info.getSlogan();
        model.earningRate = info.getEarningRate();
        model.eStatus = info.getEStatus() == null ? 0 : info.getEStatus();
        model.leagueMatchStats = info.getLeagueMatchStats();
        model.bAllRate = info.getBAllRate();
        model.hasFollowed = Boolean.TRUE.equals(info.getHasFollowed());
        model.avgOdds = info.getAvgOdds() == null ? 0f : info.getAvgOdds();
        model.trend = info.getTrend() == null ? 0 : info.getTrend();
        model.maxWin = info.getMaxWin() == null ? 0 : info.getMaxWin();
        return model;
    }

    protected static PopularityModel toPopularity(ExpertAllInfo info) {
        PopularityModel model = new PopularityModel();
        model.userId = info.getUserId() == null ? 0L : info.getUserId();
        model.avatar = info.getAvatar();
        model.nickname = info.getNickname();
        model.slogan = info.getSlogan();
        model.popularity = info.getPopularity();
        model.leagueMatchStats = info.getLeagueMatchStats();
        model.bAllRate = info.getBAllRate();
        model.hasFollowed = Boolean.TRUE.equals(info.getHasFollowed());
        model.trend = info.getTrend() == null ? 0 : info.getTrend();
        model.maxWin = info.getMaxWin() == null ? 0 : info.getMaxWin();
        model.newlyFollowerNum = info.getNewlyFollowerNum() == null ? 0 : info.getNewlyFollowerNum();
        return model;
    }
}

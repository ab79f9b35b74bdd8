/*
 * Shows a list of experts for one ball type and loads it from the server. createView builds a
 * vertical RecyclerView that uses this adapter, and refresh fills the list. refresh asks the
 * all-experts endpoint for the adapter's ballType, turns each returned entry into an ExpItemModel,
 * and redraws every row. Each row is an ExpertViewHolder that is given the same ballType.
 */
package com.netease.lottery.expert.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.model.AllExpertInfoModel;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The expert list of one ball type (1 football, 2 basketball) for the old expert/ExpBallFragment:
 * its view and data, from the all-experts endpoint; each row is an ExpertViewHolder of that type.
 */
public class ExpListAdapter extends RecyclerView.Adapter<ExpertViewHolder> {
    private final BaseFragment fragment;
    private final int ballType;
    private final List<ExpItemModel> experts = new ArrayList<>();

    public ExpListAdapter(BaseFragment fragment, int ballType, Context context) {
        this.fragment = fragment;
        this.ballType = ballType;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter attaches itself here, so rows show only in the view returned by this method.
        listView.setAdapter(this);
        return listView;
    }

    @Override
    public ExpertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the adapter's ballType, so all rows of one adapter share it.
        return new ExpertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_list_expert, parent, false), ballType);
    }

    @Override
    public void onBindViewHolder(ExpertViewHolder holder, int position) {
        holder.bind(experts.get(position));
    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    public void refresh() {
        RetrofitClient.getApiService().getAllExperts(ballType).enqueue(new BaseCallback<ApiBaseKotlin<AllExpertInfoModel>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<AllExpertInfoModel> result) {
                // A late response is dropped when ActivityUtils reports the fragment destroyed, so
                // no views of a finished page are touched.
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                // The list is cleared before the response is checked, so a response without data
                // or expertList leaves the list empty rather than stale.
                experts.clear();
                if (result != null && result.getData() != null && result.getData().expertList != null) {
                    for (ExpertAllInfo info : result.getData().expertList) {
                        ExpItemModel model = new ExpItemModel();
                        // Null boxed values fall back to 0, since unboxing a null would throw a
                        // NullPointerException.
                        model.userId = info.getUserId() == null ? 0L : info.getUserId();
                        model.avatar = info.getAvatar();
                        model.nickname = info.getNickname();
                        model.slogan = info.getSlogan();
                        model.accountType = info.getAccountType() == null ? 0 : info.getAccountType();
                        // Boolean.TRUE.equals treats a null hasFollowed as not followed.
                        model.setHasFollowed(Boolean.TRUE.equals(info.getHasFollowed()));
                        model.setHitRate(info.getHitRate() == null ? 0f : info.getHitRate());
                        experts.add(model);
                    }
                }
                // The whole list is replaced, so every row is redrawn.
                notifyDataSetChanged();
            }
        });
    }
}

/*
 * Feeds a RecyclerView from two lists, the followed plans and the recommended experts, with three
 * row kinds. getItemViewType, getItemCount and onBindViewHolder each check first whether follows
 * is empty, so they agree on the layout. With no follows there is a single empty row that carries
 * the recommendations. Otherwise there is one follow row per plan, then one recommend row if any
 * recommendations exist. setData only fills the lists and does not notify, and each follow holder
 * is given this adapter.
 */
package com.netease.lottery.expert.paper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.AttachProjectModel;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the old followed-experts page (expert/ExpCareFragment): one ExpFollowHolder row per
 * followed expert's latest plan and, below them, the recommended experts; with no followed expert,
 * the empty row with the recommended experts. A row's push button switches that expert's plan push.
 */
public class ExpCareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type ids returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private static final int TYPE_FOLLOW = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_RECOMMEND = 2;
    private final Context context;
    /**
     * Changed only by setData, which sends no notify, so the caller must refresh the adapter after
     * it.
     */
    private final List<AttachProjectModel> follows = new ArrayList<>();
    private final List<ExpItemModel> recommends = new ArrayList<>();

    public ExpCareAdapter(Context context) {
        this.context = context;
    }

    /** A first refresh replaces the rows; a later page appends its followed experts. */
    public void setData(List<AttachProjectModel> experses, List<ExpItemModel> recommendExperses, boolean firstRefresh) {
        // Only a first refresh touches recommends; on a later page recommendExperses is ignored
        // and the old recommendations stay.
        if (firstRefresh) {
            follows.clear();
            recommends.clear();
            if (recommendExperses != null) {
                recommends.addAll(recommendExperses);
            }
        }
        if (experses != null) {
            follows.addAll(experses);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no follows every position is the empty row, and getItemCount makes that position 0.
        if (follows.isEmpty()) {
            return TYPE_EMPTY;
        }
        // Follow rows come first. For example, 3 follows and some recommends give positions 0–2 as
        // TYPE_FOLLOW and position 3 as TYPE_RECOMMEND.
        return position < follows.size() ? TYPE_FOLLOW : TYPE_RECOMMEND;
    }

    @Override
    public int getItemCount() {
        if (follows.isEmpty()) {
            // One row even when recommends is also empty; that row is then bound with the empty
            // list.
            return 1;
        }
        // All recommended experts share a single trailing row.
        return follows.size() + (recommends.isEmpty() ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOLLOW) {
            return new ExpFollowHolder(this, inflater.inflate(R.layout.item_exp_care_follow, parent, false), context);
        }
        if (viewType == TYPE_EMPTY) {
            return new ExpFollowEmptyHolder(inflater.inflate(R.layout.item_exp_care_empty, parent, false), context);
        }
        return new ExpRecommendHolder(inflater.inflate(R.layout.item_exp_care_recommend, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Follow rows start at position 0, so position indexes follows directly; the boolean is
        // true for every follow row but the last.
        if (holder instanceof ExpFollowHolder) {
            ((ExpFollowHolder) holder).bindModel(follows.get(position), position < follows.size() - 1, position);
        } else if (holder instanceof ExpFollowEmptyHolder) {
            ((ExpFollowEmptyHolder) holder).bindRecommend(recommends);
        } else if (holder instanceof ExpRecommendHolder) {
            ((ExpRecommendHolder) holder).bindRecommendExperts(recommends);
        }
    }

    /** Turns the expert's plan push to the other state on the push setting endpoint, then redraws the row. */
    public void switchPush(final AttachProjectModel model, final int position) {
        if (model == null || model.expert == null) {
            return;
        }
        // The new state is the opposite of the stored one, but the model is changed only in
        // onSuccess, so a failed call leaves the row as it was.
        final boolean openPush = !model.expert.getOpenPush();
        RetrofitClient.getApiService().setChildFollowExpertPush(model.expert.userId, openPush).enqueue(new BaseCallback<ApiBase>() {
            @Override
            public void onSuccess(ApiBase result) {
                model.expert.setOpenPush(openPush);
                // Redraws only the row at the position passed in by the caller.
                notifyItemChanged(position);
            }
        });
    }
}

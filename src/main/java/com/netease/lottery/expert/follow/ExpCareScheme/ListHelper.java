/*
 * Builds the followed-experts plan list and loads its first page of up to 20 plans as soon as the
 * view is created. Each successful load replaces the plans list, refreshes the adapter and then
 * tells the fragment through postExpCountEvent. Rows are ExpFollowHolder views bound one plan
 * each, and each holder is given the adapter as its OnTapListener.
 */
package com.netease.lottery.expert.follow.ExpCareScheme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.galaxy2.list.ExposureController;
import com.netease.lottery.model.ApiFollowExps;
import com.netease.lottery.model.AttachProjectModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the old ExpCareSchemeFragment: the first page of the followed experts' plans from the
 * followed-experts plan endpoint, one ExpFollowHolder row each.
 */
public class ListHelper {
    /**
     * Only offset 0 is ever requested, so at most this many plans are shown.
     */
    private static final int PAGE_SIZE = 20;
    private final ExpCareSchemeFragment fragment;
    /**
     * The adapter's backing list, replaced in full by each successful refresh.
     */
    private final List<AttachProjectModel> plans = new ArrayList<>();
    private ExposureController refreshTracker;
    /**
     * Null until createView runs. A refresh answered before then is dropped.
     */
    private Adapter adapter;
    public RecyclerView recycleView;

    /** The two flags of the caller (pull to refresh, load more) are not used: the list shows its first page. */
    public ListHelper(ExpCareSchemeFragment fragment, boolean refreshable, boolean loadMore) {
        this.fragment = fragment;
    }

    public void setRefreshTracker(ExposureController refreshTracker) {
        this.refreshTracker = refreshTracker;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        recycleView = new RecyclerView(inflater.getContext());
        recycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recycleView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new Adapter();
        recycleView.setAdapter(adapter);
        // Creating the view starts the first load, so each new view fills itself without a
        // separate call.
        refresh();
        return recycleView;
    }

    public void refresh() {
        // Always the first page, so repeated refreshes replace the rows rather than adding to
        // them.
        RetrofitClient.getApiService().getFollowExps(0, PAGE_SIZE).enqueue(new BaseCallback<ApiFollowExps>() {
            @Override
            public void onSuccess(ApiFollowExps result) {
                // Late answers after the fragment is destroyed change nothing, and
                // postExpCountEvent is not sent.
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                // Cleared before the null checks, so a response without followExpertPlanList
                // leaves the list empty.
                plans.clear();
                if (result != null && result.data != null && result.data.followExpertPlanList != null) {
                    plans.addAll(result.data.followExpertPlanList);
                }
                adapter.notifyDataSetChanged();
                // Sent after the adapter has been refreshed, on every successful load, including
                // one that returned no plans.
                fragment.postExpCountEvent();
            }
        });
    }

    /**
     * Implements OnTapListener so the adapter itself can be passed to each holder.
     */
    private class Adapter extends RecyclerView.Adapter<ExpFollowHolder> implements OnTapListener {
        @Override
        public ExpFollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_care_scheme, parent, false);
            return new ExpFollowHolder(this, view, fragment);
        }

        @Override
        public void onBindViewHolder(ExpFollowHolder holder, int position) {
            // position indexes plans directly, and getItemCount keeps it in range.
            holder.bindData(plans.get(position));
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }
    }
}

/*
 * Loads the user's followed experts ten at a time into one shared models list, which the adapter
 * is given after each response. A refresh starts at offset 0 and a load-more continues at
 * followCount, the number of followed experts loaded so far. When a refresh finds nobody followed,
 * the list holds an empty-state row followed by the recommended experts. Logged-out users get
 * state 2 at once, and no request is sent.
 */
package com.netease.lottery.expert.follow.ExpCare;

import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.ExpFollowItemModel;
import com.netease.lottery.model.ExpertCareListModel;
import com.netease.lottery.model.NoFollowExpModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Followed experts of the old ExpCareFragment, from the followed-experts endpoint: pages of followed
 * experts; with none followed, the empty row and the recommended experts. Results go back through
 * updateViewState (5 list, 2 empty or logged out, 1 error, 4 loading), setRefreshing (more pages)
 * and finishRefreshAndLoad.
 */
public class ExpCarePresenter {
    /**
     * A page counts as full at this size, and only a full page lets the fragment ask for more.
     */
    private static final int PAGE_SIZE = 10;
    private final ExpCareFragment fragment;
    private final ExpCareAdapter adapter;
    /**
     * Shared between refreshes and load-mores. It is only cleared when a refresh succeeds, so the
     * old rows stay while a request is running.
     */
    private final List<BaseListModel> models = new ArrayList<>();
    /**
     * Counts followed experts only, never the empty-state row or recommended experts, so it is
     * always the offset of the next page.
     */
    private int followCount;

    public ExpCarePresenter(ExpCareFragment fragment, ExpCareAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public void loadData(final boolean isRefresh) {
        if (!UserUtil.isLoggedIn()) {
            fragment.finishRefreshAndLoad();
            fragment.updateViewState(2);
            return;
        }
        // The loading state appears only when nothing is shown yet, so a pull to refresh over
        // existing rows keeps them visible.
        if (isRefresh && models.isEmpty()) {
            fragment.updateViewState(4);
        }
        // With two full pages loaded, followCount is 20 and the next load-more asks for offset 20.
        int offset = isRefresh ? 0 : followCount;
        RetrofitClient.getApiService().getExpertCareList(offset, PAGE_SIZE).enqueue(new BaseCallback<ApiBaseKotlin<ExpertCareListModel>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<ExpertCareListModel> result) {
                // A result arriving after the fragment is destroyed is dropped without changing
                // models or the view.
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                fragment.finishRefreshAndLoad();
                ExpertCareListModel data = result == null ? null : result.getData();
                List<ExpFollowItemModel> follows = data == null ? null : data.follow;
                // Clearing happens only after a successful refresh response, so a failed refresh
                // keeps the old rows.
                if (isRefresh) {
                    models.clear();
                    followCount = 0;
                }
                if (follows != null && !follows.isEmpty()) {
                    models.addAll(follows);
                    followCount += follows.size();
                } else if (isRefresh && data != null && data.recommend != null && !data.recommend.isEmpty()) {
                    models.add(new NoFollowExpModel());
                    models.addAll(data.recommend);
                }
                // For example, 10 follows on a page allow more loading and 7 do not. A page made
                // of recommended experts always stops loading more.
                fragment.setRefreshing(follows != null && follows.size() >= PAGE_SIZE);
                adapter.setModels(models);
                adapter.notifyDataSetChanged();
                // State 2 means no followed and no recommended experts; any row at all gives 5.
                fragment.updateViewState(models.isEmpty() ? 2 : 5);
            }

            @Override
            public void onFailureMessage(String message) {
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                fragment.finishRefreshAndLoad();
                // The error state replaces the view only when nothing is shown; otherwise the rows
                // stay and a toast reports the network error.
                if (models.isEmpty()) {
                    fragment.updateViewState(1);
                } else {
                    ToastUtil.show(R.string.default_network_error);
                }
            }
        });
    }
}

/*
 * Shows the user's followed matches page by page on top of CompetitionParentFragment, which
 * supplies the offset, pageSize, filter state, adapter and list callbacks. loadData computes the
 * offset, calls the followed-match API and passes the result to onDataLoaded on a refresh or to
 * onMoreDataLoaded for a further page. EventBus subscribers reapply the filter on a matching
 * filter change and reload after login. The empty-state hint, text and click action depend on
 * whether the user is logged in.
 */
package com.netease.lottery.competition.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.competition.sub.CompetitionParentFragment;
import com.netease.lottery.event.FilterChangeEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.ApiMatchInfoList;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class CompetitionFollowFragment extends CompetitionParentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData(final boolean refresh) {
        // A refresh restarts at offset 0 and, unless a filter is active, drops filterIds so the
        // unfiltered list is requested.
        if (refresh) {
            if (!filtered) {
                filterIds = null;
            }
            offset = 0;
        } else {
            if (adapter != null) {
                // Paging continues from the number of rows already shown: with 20 rows loaded, the
                // request asks for offset 20 and pageSize more.
                offset = adapter.getItemCount();
            }
        }
        // The loading view appears only while the list is empty, so paging never covers existing
        // rows.
        if (adapter != null && adapter.getItemCount() == 0) {
            showLoading(true);
        }
        Call<ApiMatchInfoList> call = ApiClient.getInstance().getFollowMatchList(offset, pageSize, filterIds);
        call.enqueue(new ApiCallback<ApiMatchInfoList>() {

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFail(int code, String errMsg) {
                Logger.info(CompetitionParentFragment.TAG, "onFail: " + errMsg);
                showLoading(false);

                if (refresh) {
                    // On a refresh, NO_DATA counts as an empty result and passes an empty list.
                    // Any other failure shows a toast and passes null, so onDataLoaded receives
                    // the two cases distinctly.
                    if (code == ErrorCodes.NO_DATA) {
                        List matchList = new ArrayList();
                        onDataLoaded(matchList);

                    } else {
                        // A network error code or a blank message falls back to the generic
                        // network-error string.
                        if (code == ErrorCodes.NETWORK_ERROR || TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showMessageRes(R.string.default_network_error);
                        } else {
                            ToastUtil.showMessage(errMsg);
                        }

                        List matchList = null;
                        onDataLoaded(matchList);

                    }

                } else {
                    onMoreDataLoaded(null);
                }
            }

            @Override
            public void onSuccess(ApiMatchInfoList result) {
                showLoading(false);

                if (refresh) {
                    onDataLoaded(result.data);

                } else {
                    onMoreDataLoaded(result.data);

                }

                // Runs after either branch, recomputing decoration from the parent's current
                // matchList and needDecoration.
                updateDecoration(matchList,needDecoration);

            }

        });
    }

    @Override
    public View.OnClickListener getEmptyClickListener() {
        // The listener is chosen when this method runs, so it reflects the login state at that
        // moment. Logged out, a click tracks the column and opens login; logged in, a click
        // reloads from offset 0.
        if (!AccountUtil.isLoggedIn()) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    GalaxyTracker.track("Column", "赛事-关注-关注的比赛");
                    LoginActivity.start(getActivity());
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        } else {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    loadData(true);
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }

    }

    @Subscribe
    public void getFollowFilterMatchData(FilterChangeEvent event) {
        // Only filter changes with type 0 and this fragment's own category are applied; all other
        // events are ignored.
        if (event != null && event.type == 0 && event.category == category) {
            Logger.debug(TAG, "getFilterMatchData: " + event);
            applyFilter(event.filterData.competitionFilterDatas);

        }
    }

    @Subscribe
    public void loginMessage(LoginEvent event) {
        // A login event that carries user info triggers a full reload.
        if (event != null && event.userInfo != null) {
            loadData(true);
        }
    }

    @Override
    public String getEmptyHint() {
        String text = "";
        if (!AccountUtil.isLoggedIn()) {
            text = "登录";
        } else {
            text = "刷新";
        }
        return text;
    }

    @Override
    public String getEmptyText() {
        String text = "";
        if (!AccountUtil.isLoggedIn()) {
            text = "登录后将关心的比赛放在这";
        } else {
            text = "还未关注任何比赛";
        }
        return text;
    }
}

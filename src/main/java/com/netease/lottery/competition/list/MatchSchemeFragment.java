/*
 * Shows the schemes for one match, fetched ten at a time and appended to a RecyclerView. onCreate
 * reads the match id, and onCreateView binds the views and calls initViews, which sets up the
 * list, the load-more listener and the adapter before the first load. loadData requests from
 * offset page*10; its callbacks either pass the result to onDataLoaded or roll back the page and
 * pick an error display through showStatus. Scrolling the list or touching the empty view posts a
 * DelegateTouchEvent carrying getShouldDelegateTouch().
 */
package com.netease.lottery.competition.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.competition.page.MatchSchemeAdapter;
import com.netease.lottery.event.DelegateTouchEvent;
import com.netease.lottery.model.ApiCompetitionProject;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MatchSchemeFragment extends RecyclerBaseFragment {
    /**
     * The match whose schemes are requested, set once in onCreate from the match_id argument.
     */
    private long matchId;

    @Bind(R.id.listView)
    RecyclerView listView;

    @Bind(R.id.network_view)
    NetworkErrorView errorView;

    //上拉加载
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @Bind(R.id.load_layout)
    LinearLayout loadingView;


    /**
     * Zero-based page index; each request starts at offset page * 10.
     */
    private int page = 0;


    private MatchSchemeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments Bundle; if match_id is absent, getLong yields 0.
        matchId = getArguments().getLong("match_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_macau_star_listview, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this list with the base class, so getShouldDelegateTouch checks this
        // RecyclerView.
        setRecyclerView(listView);

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.info("TAG= ", "MatchSchemeFragment, getShouldDelegateTouch= " + getShouldDelegateTouch());
                // Every scroll step reports the current delegate-touch answer, tagged with this
                // fragment's name.
                EventBus.getDefault().post(new DelegateTouchEvent(getShouldDelegateTouch(), "MatchSchemeFragment"));
            }
        });

        // Pull-to-refresh is off and only load-more is active. Load-more advances page before
        // loading, for example from 1 to 2, which requests offset 20.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }
        });

        adapter = new MatchSchemeAdapter(getActivity());
        listView.setAdapter(adapter);
        loadData(true);
    }


    //加载数据接口
    public void loadData(final boolean refresh) {
        // The loading view appears only while the adapter has no rows.
        if (adapter.isEmpty()) {
            showLoading(true);
        }

        if (refresh) {
            page = 0;
        }

        // Offset and limit use a fixed page size of 10, so page 3 requests items 30 to 39.
        Call<ApiCompetitionProject> call = ApiClient.getInstance().getCompetitionProjects(matchId, page * 10, 10);
        call.enqueue(new ApiCallback<ApiCompetitionProject>() {
            @Override
            public void onError(String error) {
                // Returns early once the fragment is detached, so no view is touched afterwards.
                if (AccountUtil.isFragmentDetached(MatchSchemeFragment.this))
                    return;
                if (!refresh) {
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again.
                    page--;
                }
                showLoading(false);
                finishRefreshing();
                // With nothing shown, the network-error view with a retry click replaces the list;
                // otherwise the existing rows stay and only a toast appears.
                if (adapter.isEmpty()) {
                    showStatus(1);
                } else {
                    ToastUtil.showMessageRes(R.string.default_network_error);
                }
            }



            @Override
            public void onSuccess(ApiCompetitionProject result) {
                if (AccountUtil.isFragmentDetached(MatchSchemeFragment.this))
                    return;
                showLoading(false);
                onDataLoaded(result);
            }
        });
    }

    private  void onDataLoaded(ApiCompetitionProject result){
        try {
            finishRefreshing();
            // If the result, its data or the plan list is missing, the only effect is stopping the
            // refresh indicators.
            if (result != null && result.data != null && result.data.getPlanList() != null) {
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // Rows are appended. If the adapter is still empty afterwards, the no-data state
                // is shown; a short page ends paging, so 7 plans (fewer than 10) disable
                // load-more.
                adapter.addData(result.data.getPlanList());
                if (adapter.isEmpty()) {
                    mRefreshLayout.setEnableLoadmore(false);
                    showStatus(2);
                } else if (result.data.getPlanList().size() < 10) {
                    mRefreshLayout.setEnableLoadmore(false);

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ends whichever indicator is running, so one call closes both the refresh and the load-more
     * gestures.
     */
    public void finishRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefreshing();
        }

        if (mRefreshLayout.isLoadingMore()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Status codes: 0 hides both the error view and the list, 1 shows the network-error state with
     * a retry click, and 2 shows the no-data state.
     */
    private void showStatus(int error) {
        if (error == 0) {
            errorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            listView.setBackgroundResource(R.color.white);
        } else if (error == 1) {
            errorView.setState(0, R.mipmap.network_error, R.mipmap.no_data,
                    "", null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            loadData(true);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
            errorView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);

        } else if (error == 2) {
            errorView.setState(1, R.mipmap.network_error, R.mipmap.no_data,
                    "暂无数据，先随便看看吧", null,
                    null);
            errorView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // The empty view still reports delegate-touch on each touch; returning false leaves
            // the touch unconsumed.
            errorView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    EventBus.getDefault().post(new DelegateTouchEvent(getShouldDelegateTouch(),"MatchSchemeFragment"));
                    return false;
                }
            });
        }
    }


    @Override
    public void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }

    }
}

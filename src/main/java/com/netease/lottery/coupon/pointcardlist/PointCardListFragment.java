/*
 * Shows the user's point cards as a paged list with pull-to-refresh and load-more. onViewCreated
 * inflates and binds the content view, then initViews sets up the refresh listener and adapter and
 * starts the first load. loadData requests ten cards per page at offset page times ten, and passes
 * the result to handleResult, which fills the adapter and picks a display state. The page counter,
 * the adapter's card list and the refresh layout's load-more switch are shared state between those
 * steps. An updatePointCardEvent posted on the EventBus reloads the list from the first page.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.coupon.card.PointsRecord.PointsRecordFragment;
import com.netease.lottery.event.updatePointCardEvent;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiPointCardList;
import com.netease.lottery.model.CardInfo;
import com.netease.lottery.model.PointCardListModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.analytics2.GalaxyTracker;

public class PointCardListFragment extends BaseFragment {
    @Bind(R.id.vListView)
    RecyclerView listView;
    @Bind(R.id.network_view)
    NetworkErrorView errorView;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;

    private PointCardtListAdapter adapter;
    /**
     * Last value passed to showState; see the legend above showState.
     */
    private int state = 0;
    /**
     * Zero-based page index; the request offset is page * 10, so page 2 asks for cards 20 to 29.
     */
    private int page = 0;
    private List<CardInfo> cardList = new ArrayList<>();

    @Subscribe
    public void onActivateCardList(updatePointCardEvent eventSingleCouponAddLike) {
        //刷新卡片列表
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment for
        // its whole lifetime.
        EventBus.getDefault().register(PointCardListFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(PointCardListFragment.this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("全部点卡");
        addTextButton("点数记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointsRecordFragment.start(PointCardListFragment.this.getActivity(), 0l);
            }
        });

        // The content view is inflated by hand and handed to the base fragment, so ButterKnife
        // must bind against this view before initViews reads any bound field.
        View v = View.inflate(getActivity(), R.layout.fragment_pointcardlist, null);
        addContentView(v, true);
        ButterKnife.bind(this, v);

        initViews();
    }

    private void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                GalaxyTracker.logEvent("Personal", "点卡列表");
                loadData(true);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back in
                // onFailure.
                page++;
                loadData(false);
            }
        });

        // The adapter survives if the view is created again, and it is attached only when first
        // made.
        if (adapter == null) {
            adapter = new PointCardtListAdapter(this);
            listView.setAdapter(adapter);
        }

        loadData(true);

        showState(0);
    }

    /**
     * A null activity makes this return silently; the link info travels in the bundle under
     * "LINK_INFO".
     */
    public static void start(Activity activity, LinkInfo linkInfo) {
        if (activity == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putSerializable("LINK_INFO", linkInfo);
        FragmentContainerActivity.start(activity, PointCardListFragment.class.getName(), bundle);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // The full loading overlay appears only while there are no cards; otherwise the refresh
        // layout's own indicator shows progress.
        if (adapter.isEmpty()) {
            showLoading(true);
        }

        // A refresh restarts from page 0 and re-enables load-more, which an earlier short or empty
        // page may have switched off.
        if (isRefresh) {
            page = 0;
            mRefreshLayout.setEnableLoadmore(true);
        }

        ApiClient.getService().getPointCardList(page * 10, 10).enqueue(new ApiCallback<ApiPointCardList>() {
            @Override
            public void onFailure(String reason) {
                // A failed load more gives its page back so the next attempt requests it again.
                if (!isRefresh) {
                    page--;
                }
                // The page is restored before this check, so the counter stays right even when the
                // fragment is already gone.
                if (ActivityUtils.isFragmentInvalid(PointCardListFragment.this)) {
                    return;
                }

                showLoading(false);
                finishRefreshing();
                // With nothing on screen, a failure replaces the list with the error view. With
                // cards already shown, it only shows a toast and keeps the list.
                if (adapter.isEmpty()) {
                    showState(1);
                } else {
                    ToastManager.show(R.string.default_network_error);
                }
            }
            @Override
            public void onSuccess(final ApiPointCardList data) {
                // Exceptions while handling the response are printed, not rethrown.
                try {
                    if (ActivityUtils.isFragmentInvalid(PointCardListFragment.this)) {
                        return;
                    }

                    showLoading(false);
                    handleResult(data, isRefresh);
                    LogUtil.log("PointCardListFragment", data.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null response returns before the refresh indicators are finished.
     */
    private void handleResult(ApiPointCardList data, final boolean isRefresh) {
        if (data == null) {
            return;
        }
        try {
            finishRefreshing();
            PointCardListModel pointCardList = data.data;
            if (pointCardList != null) {
                cardList = pointCardList.pointCardList;
            }
            // A null card list leaves the adapter's list unchanged. isRefresh decides whether the
            // new cards replace the list or are appended to it.
            adapter.updateList(pointCardList == null ? null : pointCardList.pointCardList, isRefresh);

            if (adapter.isEmpty()) {
                mRefreshLayout.setEnableLoadmore(false);
                showState(2);
            } else {
                // Fewer than ten cards marks the last page; for example, 7 returned cards turns
                // load-more off, while exactly 10 keeps it on.
                int count = data.data == null || data.data.pointCardList == null ? 0 : data.data.pointCardList.size();
                if (count < 10) mRefreshLayout.setEnableLoadmore(false);
                showState(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 0: initial, 1: load failed, 2: no cards, 5: cards shown
    private void showState(int state) {
        this.state = state;
        // The fragment's states map to adapter states: 0 stays 0, 2 (no cards) stays 2, and 5
        // (cards shown) becomes 1. Each adapter change also redraws the list.
        if (state == 0) {
            errorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            listView.setBackgroundResource(com.netease.loginapi.R.color.white);
            adapter.setState(0);
        } else if (state == 1) {
            // The retry click on the error view reloads from the first page.
            errorView.showError(0, R.mipmap.network_error, R.mipmap.no_data,
                    "暂无数据，先随便看看吧", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(true);
                        }
                    });
            errorView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else if (state == 2) {
            errorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundResource(R.color.color_stroke);
            adapter.setState(2);
        } else if (state == 5) {
            errorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundResource(com.netease.loginapi.R.color.white);
            adapter.setState(1);
        }
    }

    @Override
    public void showLoading(boolean b) {
        if (b) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops whichever indicator is running, refresh or load-more. Both the success and failure
     * paths call this, so neither spinner stays stuck.
     */
    public void finishRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefreshing();
        }
        if (mRefreshLayout.isLoadingMore())
            mRefreshLayout.finishLoadmore();
    }
}

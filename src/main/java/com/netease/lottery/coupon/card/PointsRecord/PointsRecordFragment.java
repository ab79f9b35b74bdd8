/*
 * Shows the usage records of one points card as a paged list, with remaining and used points in a
 * header. start passes the card id through the fragment arguments. onViewCreated reads that id,
 * adds and binds the content views, and requests the first page. loadData asks the API for 20
 * records starting at pageIndex times 20. Its callback hands the result to handleRecordResult,
 * which fills the adapter and chooses one of four display states through setState. Pull-to-refresh
 * starts again from page 0. Load-more moves to the next page, and pageIndex is stepped back if
 * that page fails.
 */
package com.netease.lottery.coupon.card.PointsRecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiPointsRecord;
import com.netease.lottery.model.RecordModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

import java.util.List;

/**
 * 积分卡使用详情
 */
public class PointsRecordFragment extends BaseFragment {

    @Bind(R.id.vListView)
    RecyclerView listView;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;
    @Bind(R.id.network_view)
    NetworkErrorView errorView;
    @Bind(R.id.top_tip)
    LinearLayout top_tip;
    @Bind(R.id.surplus_point)
    TextView surplus_point;
    @Bind(R.id.use_point)
    TextView use_point;

    /**
     * Read from the "userPointCardId" argument and sent with every page request.
     */
    private long cardId;
    /**
     * Zero-based page number. The request offset is pageIndex times 20, so page 2 starts at record
     * 40.
     */
    private int pageIndex = 0;
    /**
     * Holds the most recently received page, not the whole list the adapter shows.
     */
    private List<RecordModel> recordList;
    private PointsRecordAdapter adapter;
    /**
     * Last value passed to setState, from 0 to 3.
     */
    private int state;

    /**
     * 打开积分卡使用详情页
     */
    public static void start(Activity activity, long cardId) {
        // A null activity opens nothing.
        if (activity == null) {
            return;
        }
        Bundle args = new Bundle();
        // This key must match the one read in onViewCreated.
        args.putLong("userPointCardId", cardId);
        FragmentContainerActivity.startFragment(activity, PointsRecordFragment.class.getName(), args);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is expected to be non-null because the fragment is meant to be opened
        // through start.
        cardId = getArguments().getLong("userPointCardId");
        setTitleRes(R.string.points_record);
        View contentView = View.inflate(getActivity(), R.layout.points_record_fragment, null);
        addContentView(contentView, true);
        // Binding must come after the content layout is added. initViews and loadData both use the
        // bound fields, so this order cannot change.
        ButterKnife.bind(this, view);
        initViews();
        loadData(true);
    }


    private void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageIndex = 0;
                loadData(true);
            }

            @Override
            public void onLoadmore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request is made, and onFailure steps it back if
                // the load fails.
                pageIndex++;
                loadData(false);
            }
        });

        // The adapter is created once, so existing rows survive if initViews runs again.
        if (adapter == null) {
            adapter = new PointsRecordAdapter(this);
            listView.setAdapter(adapter);
        }

        // Everything stays hidden until the first result arrives, while loadData shows the loading
        // view.
        setState(0);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        if (isRefresh) {
            showLoading(true);
            pageIndex = 0;
            // A refresh turns load-more back on, since a short page or a failure on an empty list
            // may have turned it off.
            mRefreshLayout.setEnableLoadmore(true);
        }
        // For example, pageIndex 3 requests records 60 to 79.
        ApiClient.getApi().getPointsRecord(cardId, pageIndex * 20, 20)
                .enqueue(new ApiCallback<ApiPointsRecord>() {
            @Override
            public void onFailure(String errorMessage) {
                // A callback that arrives after the fragment is destroyed returns before touching
                // any views.
                if (ActivityUtils.isDestroyed(PointsRecordFragment.this)) return;
                showLoading(false);
                finishRefreshing();
                // Stepping back makes the next load-more ask for the same page again. For example,
                // a failed load that moved pageIndex from 1 to 2 returns it to 1.
                if (!isRefresh && pageIndex > 0) {
                    pageIndex--;
                }
                // With no rows yet, the full error view with retry replaces the list. Otherwise
                // the shown rows stay and only a toast appears.
                if (adapter.isEmpty()) {
                    mRefreshLayout.setEnableLoadmore(false);
                    setState(1);
                } else {
                    ToastManager.show(R.string.default_network_error);
                }
            }

            @Override
            public void onSuccess(ApiPointsRecord model) {
                try {
                    if (ActivityUtils.isDestroyed(PointsRecordFragment.this)) return;
                    showLoading(false);
                    handleRecordResult(model, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleRecordResult(ApiPointsRecord model, boolean isRefresh) {
        try {
            finishRefreshing();
            // With no data, only the refresh indicators are stopped and the display state does not
            // change.
            if (model == null || model.data == null) {
                return;
            }
            recordList = model.data.recordList;
            adapter.setRecords(recordList, isRefresh);
            // The header point totals are updated only on a refresh, not on later pages.
            if (isRefresh) {
                surplus_point.setText(model.data.surplusPoint);
                use_point.setText(model.data.usePoint);
            }
            if (adapter.isEmpty()) {
                mRefreshLayout.setEnableLoadmore(false);
                setState(2);
            } else {
                // A page with fewer than 20 records means there is nothing further to load. For
                // example, 13 rows turn load-more off.
                if (recordList.size() < 20) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                // setState(3) is the only place the adapter is notified, so new rows appear only
                // through this state.
                setState(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void finishRefreshing() {
        // Only an animation that is actually running is finished, so one call covers both refresh
        // and load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefreshing();
        }
        if (mRefreshLayout.isLoadingMore()) {
            mRefreshLayout.finishLoadingMore();
        }
    }

    /**
     * Each state sets the visibility of the error view, the refresh list and the header together,
     * so they stay consistent with each other.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            // 状态初始化
            case 0:
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                top_tip.setVisibility(View.GONE);
                break;

            // 加载失败
            case 1:
                errorView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                top_tip.setVisibility(View.GONE);

                // Retry hides the error view and reloads from page 0 with the loading view shown.
                errorView.showStatus(0, R.mipmap.network_error, R.mipmap.no_data, "", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorView.setVisibility(View.GONE);
                        loadData(true);
                    }
                });
                break;

            // 数据为空
            case 2:
                errorView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                // The header stays visible when there are no rows, so the point totals still show.
                top_tip.setVisibility(View.VISIBLE);

                errorView.showStatus(1,
                        R.mipmap.network_error,
                        R.mipmap.coupon_empty_icon,
                        "暂未使用任何点卡",
                        "点击刷新",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                errorView.setVisibility(View.GONE);
                                loadData(true);
                            }
                        });
                break;

            // 成功显示
            case 3:
                errorView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                top_tip.setVisibility(View.VISIBLE);
                // Redraws the list after setRecords has replaced or extended the adapter's data.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}

/*
 * Loads unused coupons ten at a time into a RecyclerView held in a refresh layout, with
 * pull-to-refresh off and load-more on. onLazyLoad and every CouponUpdate event start a first-page
 * load, and load-more raises pageIndex and fetches the next page. Each response goes through
 * handleData, which feeds the adapter and picks a screen with showState: 0 hides both the error
 * view and the list, 1 shows a network error with retry, 2 shows the empty message, 3 shows the
 * list. The loading overlay is toggled separately by showLoading.
 */
package com.netease.lottery.coupon.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.LazyFragment;
import com.netease.lottery.event.CouponUpdate;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiCouponList;
import com.netease.lottery.model.CouponModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponUnusedListFragment extends LazyFragment {
    @Bind(R.id.vListView)
    RecyclerView listView;

    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @Bind(R.id.load_layout)
    LinearLayout loadingView;

    @Bind(R.id.network_view)
    NetworkErrorView errorView;

    private CouponUnusedListAdapter adapter;
    /**
     * Zero-based page number; the request offset is pageIndex * 10.
     */
    private int pageIndex = 0;
    /**
     * Holds only the most recent response's items; its size decides whether load-more stays
     * enabled.
     */
    private List<CouponModel> coupons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_unused_listview, container, false);
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only load-more is active, so the empty onRefresh below is not triggered by a pull.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raised before the request; a failed load-more lowers it again in onFailure.
                pageIndex++;
                loadData(false);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            }
        });
        if (adapter == null) {
            adapter = new CouponUnusedListAdapter(this);
            listView.setAdapter(adapter);
        }
        // Until the first response arrives, neither the error view nor the list is visible.
        showState(0);
    }

    @Override
    public void loadData(boolean first) {
        // A first load resets paging and turns load-more back on, since a short or empty earlier
        // page may have switched it off.
        if (first) {
            showLoading(true);
            pageIndex = 0;
            mRefreshLayout.setEnableLoadmore(true);
        }

        // The offset grows by 10 per page, e.g. pageIndex 2 asks from offset 20 for 10 items,
        // which matches the page size of 10 that handleData checks.
        ApiClient.getApi().getCouponList(1, pageIndex * 10, 10).enqueue(new ApiCallback<ApiCouponList>() {
            @Override
            public void onSuccess(ApiCouponList apiVIP) {
                try {
                    // Responses that arrive after the fragment is destroyed are ignored, so no
                    // views are touched then.
                    if (!ActivityUtils.isDestroyed(CouponUnusedListFragment.this)) {
                        showLoading(false);
                        handleData(apiVIP, first);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                if (!ActivityUtils.isDestroyed(CouponUnusedListFragment.this)) {
                    showLoading(false);
                    resetRefresh();
                    // With nothing shown yet, the whole screen becomes the retry error; with a
                    // list already shown, it stays and only a toast appears.
                    if (adapter.isEmpty()) {
                        mRefreshLayout.setEnableLoadmore(false);
                        showState(1);
                    } else {
                        // E.g. a load-more that raised pageIndex from 1 to 2 and failed sets it
                        // back to 1, so the next load-more asks for page 2 again.
                        if (!first) pageIndex--;
                        ToastManager.showToast(R.string.default_network_error);
                    }
                }
            }
        });
    }

    // 重置刷新相关
    public void resetRefresh(){
        // Ends whichever animation is running, so a finished or failed request leaves no spinner
        // behind.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefreshing();
        }
        if (mRefreshLayout.isLoadingMore()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    private void handleData(ApiCouponList data, boolean first) {
        try {
            resetRefresh();
            // A missing body only stops the animations and leaves the screen state as it was.
            if (data == null || data.data == null) {
                return;
            }

            // On a first page the adapter takes this list as its own; on later pages it appends
            // these items to its list.
            coupons = data.getListData(first);
            adapter.updateData(coupons, first);
            if (adapter.isEmpty()) {
                mRefreshLayout.setEnableLoadmore(false);
                showState(2);
            } else {
                // A page shorter than 10 is treated as the last one, e.g. 7 items turn load-more
                // off; an empty later page also turns it off while the list stays visible.
                if (coupons.size() < 10) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                showState(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State codes: 0 hides both, 1 shows the network error, 2 shows no coupons, 3 shows the list.
     */
    private void showState(int state) {
        if (state == 0) {
            errorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
        } else if (state == 1) {
            // 获取数据失败
            errorView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // Its click listener restarts from the first page with the loading overlay.
            errorView.setState(0, R.mipmap.network_error, R.mipmap.no_data, "",
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(true);
                        }
                    });
        } else if (state == 2) {
            //无数据
            errorView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            errorView.setState(1, R.mipmap.network_error, R.mipmap.coupon_empty_icon,
                    "您没有可使用优惠券", null, null);
        } else if (state == 3) {
            errorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // This is where the adapter learns of data added by updateData.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // 显示或隐藏加载中视图
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLazyLoad() {
        // The first page is requested here rather than when the view is created.
        loadData(true);
    }

    @Subscribe
    public void updateUserMessage(CouponUpdate event) {
        // A coupon change reloads from page 0 and replaces the whole list.
        loadData(true);
    }
}

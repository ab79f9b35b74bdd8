/*
 * Builds the coupon screen in createView and fills it from paged requests. loadData shows the
 * loading view and asks for offset 0, while each load-more asks from the number of coupons already
 * held. Answers that arrive after the fragment is destroyed are dropped. Otherwise the answer
 * hides the loading state, replaces or extends the shared list, turns load-more off after a short
 * page, and shows the list, an empty notice or an error. createView must run before loadData,
 * because the views start null.
 */
package presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.coupon.coupon.CouponViewHolder;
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

/**
 * List of used (type 2) or expired (type 3) coupons for CouponListFragment: pages of 10 by
 * load-more; loadData starts again from the first page.
 */
public class CouponListPresenter {
    private static final int PAGE_SIZE = 10;
    private final BaseFragment fragment;
    private final int type;
    /**
     * This is the only list the adapter reads; a first-page answer clears it and each later page
     * is appended.
     */
    private final List<CouponModel> coupons = new ArrayList<>();
    private RecyclerView listView;
    private TwinklingRefreshLayout refreshLayout;
    private View loadingView;
    private NetworkErrorView errorView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public CouponListPresenter(BaseFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_unused_listview, container, false);
        listView = rootView.findViewById(R.id.vListView);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        loadingView = rootView.findViewById(R.id.load_layout);
        errorView = rootView.findViewById(R.id.network_view);
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon_item, parent, false);
                return new CouponViewHolder(view, type);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((CouponViewHolder) holder).bindData(coupons.get(position));
            }

            @Override
            public int getItemCount() {
                return coupons.size();
            }
        };
        listView.setAdapter(adapter);
        // Pull-to-refresh is off, so the layout serves only load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                load(false);
            }
        });
        // The error view and the list both start hidden, and the loading view alone shows until
        // the first answer picks one of them.
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        return rootView;
    }

    public void loadData() {
        // Before createView the views are null, so an early call does nothing.
        if (listView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // Load-more is enabled again because a short page or an empty failure may have switched it
        // off.
        refreshLayout.setEnableLoadmore(true);
        load(true);
    }

    private void load(final boolean first) {
        // A first load asks from 0, and load-more asks from the size held; with 20 coupons held,
        // the third page is asked from offset 20.
        int offset = first ? 0 : coupons.size();
        ApiClient.getApi().getCouponList(type, offset, PAGE_SIZE).enqueue(new ApiCallback<ApiCouponList>() {
            @Override
            public void onSuccess(ApiCouponList result) {
                // Ignoring late answers keeps the views of a destroyed screen untouched.
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                finishLoading();
                // A null result is handled as a missing page.
                List<CouponModel> page = result == null ? null : result.getListData(first);
                if (first) {
                    coupons.clear();
                }
                if (page != null) {
                    coupons.addAll(page);
                }
                // A null or short page, such as 7 of 10, ends paging. A full page of 10 leaves
                // load-more on even if the next page comes back empty.
                if (page == null || page.size() < PAGE_SIZE) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // With nothing to show after the answer, the empty notice appears as state 1,
                // without a retry.
                if (coupons.isEmpty()) {
                    showError(1, "暂无优惠券", null);
                } else {
                    errorView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // The whole list is redrawn because a first page replaces everything shown
                    // before.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                finishLoading();
                // With no coupons shown, a failure replaces the screen with state 0 and a retry
                // that restarts from the first page. With coupons shown, they stay and only a
                // toast reports the error.
                if (coupons.isEmpty()) {
                    refreshLayout.setEnableLoadmore(false);
                    showError(0, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    ToastManager.showToast(R.string.default_network_error);
                }
            }
        });
    }

    private void finishLoading() {
        loadingView.setVisibility(View.GONE);
        // finishLoadmore runs only while a load-more is in progress, so a first-page answer leaves
        // the footer alone.
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.finishLoadmore();
        }
    }

    private void showError(int state, String message, View.OnClickListener retry) {
        errorView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        // The caller's state, message and retry handler are passed along with the error and empty
        // icons; state 0 means a failure and 1 means an empty list.
        errorView.setErrorState(state, R.mipmap.network_error, R.mipmap.coupon_empty_icon, message, null, retry);
    }
}

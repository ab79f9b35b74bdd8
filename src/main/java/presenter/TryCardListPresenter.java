/*
 * Shows one status tab of trial cards in a paged list. createView inflates the layout and wires
 * the adapter and load-more listener. loadData restarts from the first page, and load fetches a
 * page at an offset equal to the number of cards already held. The cards list is shared by the
 * adapter and the load callbacks: a first-page result replaces it, and later pages append to it. A
 * short page turns load-more off. Whenever the list is empty, the error view stands in for it.
 * loadData does nothing until createView has run.
 */
package presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.coupon.trycard.trycardlist.TryCardListFragment;
import com.netease.lottery.coupon.trycard.trycardlist.TryCardViewHolder;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiTryCardList;
import com.netease.lottery.model.TryCardModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Trial cards of one tab of TryCardFragment (type 0 unused, 1 used, 2 expired): pages of 10 by
 * load-more; loadData starts again from the first page.
 */
public class TryCardListPresenter {
    /**
     * Used both as the request limit and as the threshold: a page with fewer items means there are
     * no more pages.
     */
    private static final int PAGE_SIZE = 10;

    /** The list request of the trial cards, beside the activate request of LotteryApiService. */
    interface TryCardApi {
        /**
         * Status, offset and limit are path segments. For example, type 1 on its second page
         * requests .../list/1/10/10.
         */
        @GET("/api/front/buy/sp/trialCard/list/{status}/{offset}/{limit}")
        Call<ApiTryCardList> getTryCardList(@Path("status") int status, @Path("offset") int offset, @Path("limit") int limit);
    }

    private final TryCardListFragment fragment;
    /**
     * The same status is sent in each request and given to each view holder.
     */
    private final int type;
    private final List<TryCardModel> cards = new ArrayList<>();
    /**
     * These views are set only in createView; loadData's adapter check keeps them from being used
     * before that.
     */
    private TwinklingRefreshLayout refreshLayout;
    private View loadingView;
    private NetworkErrorView errorView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public TryCardListPresenter(TryCardListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_unused_listview, container, false);
        RecyclerView listView = rootView.findViewById(R.id.vListView);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        loadingView = rootView.findViewById(R.id.load_layout);
        errorView = rootView.findViewById(R.id.network_view);
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trycard_item, parent, false);
                return new TryCardViewHolder(fragment, view, type);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TryCardViewHolder) holder).bind(cards.get(position));
            }

            @Override
            public int getItemCount() {
                return cards.size();
            }
        };
        listView.setAdapter(adapter);
        // Pull-to-refresh is off, so only load-more at the bottom fetches again, each time
        // appending a page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                load(false);
            }
        });
        // Both stay hidden until the first load result arrives; until then only the loading view,
        // shown by loadData, is visible.
        errorView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        return rootView;
    }

    public void loadData() {
        if (adapter == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // Re-enabled because an earlier short page or an empty-list failure may have turned it
        // off.
        refreshLayout.setEnableLoadmore(true);
        load(true);
    }

    private void load(final boolean first) {
        // The next offset is the count already held. For example, after two full pages of 10, the
        // third request asks for offset 20.
        int offset = first ? 0 : cards.size();
        ApiHolder.api.getTryCardList(type, offset, PAGE_SIZE).enqueue(new ApiCallback<ApiTryCardList>() {
            @Override
            public void onSuccess(ApiTryCardList result) {
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                finishLoading();
                // A null result is handled like an empty page.
                List<TryCardModel> page = result == null ? null : result.getListData(first);
                // The list is cleared only once the first page arrives, so the old cards stay
                // visible while a reload is running.
                if (first) {
                    cards.clear();
                }
                if (page != null) {
                    cards.addAll(page);
                }
                // A missing or short page ends paging. For example, 7 items against a limit of 10
                // disables load-more.
                if (page == null || page.size() < PAGE_SIZE) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // An empty list after merging shows the no-data state (1) with its text and no
                // retry.
                if (cards.isEmpty()) {
                    showError(1, "暂无试用卡", null);
                } else {
                    errorView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                if (ActivityUtils.isDestroyed(fragment)) {
                    return;
                }
                finishLoading();
                // With nothing shown, the error state 0 replaces the list, and its retry starts
                // again from the first page. With cards already shown, only a toast appears, and
                // the list and load-more stay as they are.
                if (cards.isEmpty()) {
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

    /**
     * Called on both outcomes, so the loading view and any running load-more animation end either
     * way.
     */
    private void finishLoading() {
        loadingView.setVisibility(View.GONE);
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * The state selects between the two images passed; retry may be null, which gives no retry
     * action.
     */
    private void showError(int state, String message, View.OnClickListener retry) {
        errorView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        errorView.setErrorState(state, R.mipmap.network_error, R.mipmap.no_data, message, null, retry);
    }

    /**
     * The Retrofit proxy is created when ApiHolder is first used, which is the first load, through
     * JVM class initialisation.
     */
    private static final class ApiHolder {
        static final TryCardApi api = RetrofitClient.getRetrofit().create(TryCardApi.class);
    }
}

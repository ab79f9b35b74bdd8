/*
 * Base fragment for one match-list tab. It reads its category, tab position and refresh, load-more
 * and divider switches from its arguments, binds a RecyclerView inside a TwinklingRefreshLayout,
 * and loads matches through ApiClient on lazy load, pull-to-refresh, load-more and filter events.
 * loadData picks an endpoint by tab position. The result goes to onDataLoaded or onMoreDataLoaded,
 * which update the adapter, the matchList copy, the empty/error view and the load-more switch, and
 * then updateDecoration rebuilds the date dividers from matchList. On the live tab of categories 1
 * and 2, a Handler polls live scores every 30 seconds.
 */
package com.netease.lottery.competition.sub;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.base.LazyFragment;
import com.netease.lottery.competition.CompetitionFilterData;
import com.netease.lottery.event.FilterChangeEvent;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.ApiCompetitionInfo;
import com.netease.lottery.model.ApiLiveScore;
import com.netease.lottery.model.CompetitionMatchModel;
import com.netease.lottery.model.CompetitonInfoModel;
import com.netease.lottery.model.MatchFilterModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.recycleview.DateDividerDecoration;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 赛事Fragment基类
 */
public class CompetitionParentFragment extends LazyFragment {
    public static final String TAG = CompetitionParentFragment.class.getSimpleName();
    
    /**
     * The ViewBinder fills these four views in onCreateView and nulls them on unbind. initViews,
     * showLoading and the load handlers use them without null checks.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recycleView;
    @Bind(R.id.id_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @Bind(R.id.empty_error)
    NetworkErrorView emptyError;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;

    /**
     * Match category read from the arguments. It selects the API data, the tracked column label,
     * and whether live polling runs (only for 1 and 2).
     */
    protected int category;

    protected CompetitionMatchAdapter adapter;
    protected DateDividerDecoration decoration;

    /**
     * Also picks the endpoint in loadData, and any FilterChangeEvent for another tab is ignored.
     */
    private int tabPosition;    // 第几个Tab
    protected boolean needDecoration;

    private MatchFilterModel filterModel;
    /**
     * Page size sent to the past and future endpoints. A returned page shorter than this marks the
     * end of the data.
     */
    public int pageSize = 20;       // 每页请求个数
    /**
     * Start index for paged requests. It is reset to 0 on pull-to-refresh and set to the adapter's
     * item count before each load-more, so after a first page of 20 the next request starts at 20.
     */
    protected int offset = 0;          // 已加载的条数

    private boolean canRefresh = true;              // 是否支持下拉刷新
    private boolean canLoadMore = true;             // 是否支持上拉加载更多
    protected boolean filtered = false;             // 是否为筛选数据
    /**
     * Recomputed after every load, and decides whether load-more stays enabled.
     */
    private boolean hasMoreData = true;             // 是否有更多数据
    /**
     * Comma-joined filter ids sent with each request, or null for no filter.
     */
    protected String filterIds;        // 筛选条件
    /**
     * Last request made by loadData, kept so onDestroy can cancel it.
     */
    private Call<ApiCompetitionInfo> call = null;   // 请求Call
    protected List<CompetitionFilterData> filterData = new ArrayList<>();
    /**
     * Copy of the rows the adapter shows, used to place the date titles. A refresh replaces it and
     * load-more appends to it.
     */
    protected List<CompetitionMatchModel> matchList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for FilterChangeEvent here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Requires an arguments bundle. Missing keys read as 0 or false, so a bundle without the
        // two flags turns off both refresh and load-more.
        category = getArguments().getInt("match_category");

        canRefresh = getArguments().getBoolean("match_category_can_refresh");
        canLoadMore = getArguments().getBoolean("match_category_can_load_more");
        needDecoration = getArguments().getBoolean("match_need_decoration");
        tabPosition = getArguments().getInt("match_category_POS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, null, false);

        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    protected void initViews() {
        refreshLayout.setEnableRefresh(canRefresh);
        refreshLayout.setEnableLoadmore(canLoadMore);

        // With both gestures off the layout only scrolls and no listener is set. Loads then come
        // only from lazy load, filters and the error view's retry.
        if (!canRefresh && !canLoadMore) {
            refreshLayout.setPureScrollModeOn(true);
        } else {
            refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    // A pull-to-refresh drops any applied filter and restarts from the first item.
                    filtered = false;
                    offset = 0;
                    loadData(true);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    loadData(false);
                }
            });
        }

        refreshLayout.setEnableOverlayRefreshView(false);

        recycleView.setLayoutManager(new LinearLayoutManager(recycleView.getContext()));

        // The adapter exists from view creation on. loadData checks it for null only to read its
        // count.
        adapter = new CompetitionMatchAdapter(getActivity(), tabPosition, needDecoration);
        recycleView.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    public void loadData(final boolean refresh) {
        // 在这里统计Column
        trackColumn(tabPosition);

        // On refresh, the filter ids are cleared when nothing is filtered, or rebuilt from the
        // last FilterChangeEvent's model when one is stored. On load-more the ids stay and paging
        // continues from the adapter's count.
        if (refresh) {
            if (!filtered) {
                filterIds = null;
            } else {
                if (filterModel != null) {
                    setFilterIds(filterModel.competitionFilterDatas);
                }
            }
        } else {
            if (adapter != null) {
                offset = adapter.getItemCount();
            }
        }

        // Tab 0 fetches the whole match info with no paging, while tabs 1 and 2 page by offset and
        // pageSize. call is only assigned for these three tabs.
        if (0 == tabPosition) {
            call = ApiClient.getInstance().getMatchInfo(category, filterIds);
        } else if (1 == tabPosition) {
            call = ApiClient.getInstance().getPastMatches(category, offset, pageSize, filterIds);
        } else if (2 == tabPosition) {
            call = ApiClient.getInstance().getFutureMatches(category, offset, pageSize, filterIds);
        }

        if (call != null) {
            // 列表为空时显示加载中
            if (adapter != null && adapter.getItemCount() == 0) {
                showLoading(true);
            }

            call.enqueue(new ApiCallback<ApiCompetitionInfo>() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    Logger.error(TAG, "onFail: " + errorMessage);

                    showLoading(false);

                    // Only a failed refresh shows a toast and the error view. A failed load-more
                    // goes to onMoreDataLoaded(null), which shows its own toast.
                    if (refresh) {
                        if (errorCode == ErrorCodes.NETWORK_ERROR || TextUtils.isEmpty(errorMessage)) {
                            ToastUtil.show(R.string.default_network_error);
                        } else {
                            ToastUtil.show(errorMessage);
                        }
                        onDataLoaded(null);
                    } else {
                        onMoreDataLoaded(null);
                    }
                }

                @Override
                public void onSuccess(ApiCompetitionInfo competitionInfo) {
                    showLoading(false);

                    // Assumes the response carries data; it is read without a null check.
                    final CompetitonInfoModel data = competitionInfo.data;
                    final List<CompetitionMatchModel> matchModels = data.matchList;

                    // Both handlers update matchList before updateDecoration reads it, so the
                    // divider positions line up with the adapter rows.
                    if (refresh) {
                        onDataLoaded(matchModels);
                    } else {
                        onMoreDataLoaded(matchModels);
                    }

                    // 数据集改变了之后才能设置DateDivider
                    updateDecoration(matchList, needDecoration);
                }
            });
        }
    }

    /**
     * Returns early on a null or empty list or a detached fragment. Otherwise it removes the
     * previous decoration so dividers don't stack, then adds a new one. Its titles come from
     * buildDateTitles when showTitle is set; otherwise an empty map gives dividers without titles.
     */
    protected void updateDecoration(final List<CompetitionMatchModel> matchModels, boolean showTitle) {
        if (matchModels == null || matchModels.isEmpty() || getActivity() == null) {
            return;
        }

        if (decoration != null) {
            recycleView.removeItemDecoration(decoration);
        }

        decoration = new DateDividerDecoration(
                getActivity(), Lottery.getContext().getResources().getColor(R.color.color_match_div_bg),
                1.0F, 1.0F);
        Map<Integer, String> dateArray = new HashMap<>();

        if (showTitle) {
            dateArray = buildDateTitles(matchModels);
        }

        decoration.setDateTitles(dateArray);
        // Title height is 19dp converted to pixels, for example 38 px at a display density of 2.0.
        decoration.setTitleHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 19, getResources().getDisplayMetrics()
        ));

        recycleView.addItemDecoration(decoration);
    }

    /**
     * Maps each position whose matchDate differs from the previous item's to that date. Dates A,
     * A, B, A give {0: A, 2: B, 3: A}, so a date seen earlier gets a new title after any break.
     */
    private Map<Integer, String> buildDateTitles(final List<CompetitionMatchModel> matchModels) {
        // 记录每个日期首次出现的位置
        String matchDate = "";
        Map<Integer, String> dateArray = new HashMap<>();
        for (int i = 0; i < matchModels.size(); i++) {
            CompetitionMatchModel model = matchModels.get(i);
            if (!matchDate.equals(model.matchDate)) {
                dateArray.put(i, model.matchDate);
                matchDate = model.matchDate;
            }
        }

        return dateArray;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only toggles the loading layout, which must already be bound.
     */
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a refresh result. Null means failure: it shows error state 0, whose click retries a
     * refresh. An empty list shows state 1, built from the overridable getEmpty* and image hooks.
     * A non-empty list replaces the adapter data and matchList, and a full page keeps load-more
     * on: with pageSize 20, 20 items leave it on and 15 turn it off.
     */
    protected void onDataLoaded(List<CompetitionMatchModel> dataList) {
        refreshLayout.finishRefreshing();

        // On failure or an empty list, the refresh layout and the list are hidden behind
        // emptyError.
        if (dataList == null || dataList.isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            emptyError.setVisibility(View.VISIBLE);

            if (dataList == null) {
                emptyError.showState(0, getErrorImageRes(), getEmptyImageRes(), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(true);
                    }
                });
            } else if (dataList.isEmpty()) {
                hasMoreData = false;
                emptyError.showState(1,
                        getErrorImageRes(),
                        getEmptyImageRes(),
                        getEmptyText(),
                        getEmptyHint(),
                        getEmptyClickListener()
                );
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyError.setVisibility(View.GONE);
            adapter.setData(dataList);
            matchList = new ArrayList<>(dataList);

            hasMoreData = !(dataList.size() < pageSize);
        }

        // Without load-more support the switch stays off, whatever the page size.
        if (!canLoadMore) {
            hasMoreData = false;
        }

        refreshLayout.setEnableLoadmore(hasMoreData);
    }

    /**
     * Handles a load-more result. Null shows a toast and leaves hasMoreData as it was, so
     * load-more stays available for a retry. An empty page ends paging. A non-empty page is
     * appended to both matchList and the adapter, and, as in onDataLoaded, a short page ends
     * paging.
     */
    protected void onMoreDataLoaded(List<CompetitionMatchModel> dataList) {
        refreshLayout.finishLoadmore();

        if (dataList == null) {// failed
            ToastUtil.show("加载失败请重试");
        } else if (dataList.isEmpty()) {
            refreshLayout.setEnableLoadmore(false);
            hasMoreData = false;
        } else {
            if (adapter != null) {
                matchList.addAll(dataList);
                adapter.addData(dataList);
            }
            hasMoreData = !(dataList.size() < pageSize);
        }
        refreshLayout.setEnableLoadmore(hasMoreData);
    }

    /**
     * These hooks set the empty and error states, and subclasses can override them. By default
     * there is no hint and no click action in the empty state.
     */
    public String getEmptyText() {
        return Lottery.getContext().getString(R.string.default_empty_text);
    }

    public String getEmptyHint() {
        return "";
    }

    public int getErrorImageRes() {
        return R.mipmap.network_error;
    }

    public int getEmptyImageRes() {
        return R.mipmap.no_data;
    }

    public View.OnClickListener getEmptyClickListener() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unregisters from EventBus, removes any pending live-score poll and cancels the last list
     * request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(pollRunnable);

        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 筛选赛事
     *
     * @param filterData 筛选条件
     */
    public void applyFilter(List<CompetitionFilterData> filterData) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        filtered = true;
        reloadWithFilter(filterData);
    }

    /**
     * loadData(true) recomputes the ids: it clears them when filtered is false, and rebuilds them
     * from a stored filterModel when one exists. So the list passed here only takes effect when
     * filtered is true and no model is stored.
     */
    public void reloadWithFilter(List<CompetitionFilterData> filterData) {
        setFilterIds(filterData);

        loadData(true);
    }

    /**
     * Appends a comma after every id, so ids 3 and 7 give "3,7,". A null or empty list clears the
     * filter.
     */
    public void setFilterIds(List<CompetitionFilterData> filterData) {
        if (filterData == null || filterData.isEmpty()) {
            filterIds = null;
            return;
        }

        StringBuilder filterSb = new StringBuilder();
        for (int i = 0; i < filterData.size(); i++) {
            CompetitionFilterData filterData1 = filterData.get(i);
            filterSb.append(filterData1.id + ",");
        }
        filterIds = filterSb.toString();
    }

    @Subscribe
    public void getFilterMatchData(FilterChangeEvent event) {
        // Only events for this fragment's tab and category apply. The model is stored so later
        // refreshes, while filtered, rebuild the ids from it.
        if (event == null || event.tabPosition != tabPosition || event.category != category) {
            return;
        }

        Logger.debug(TAG, "getFilterMatchData: " + event);
        filterModel = event.filterModel;
        applyFilter(event.filterModel.competitionFilterDatas);
    }

    /**
     * Refreshes the list. Polling starts only on tab 0 for categories 1 and 2, with the first poll
     * 30 seconds (30 * 1000 ms) later.
     */
    @Override
    protected void onLazyLoad() {
        loadData(true);

        // 如果是首页接口就启动轮询
        if (0 == tabPosition &&
                (1 == category || 2 == category)) {
            handler.postDelayed(pollRunnable, 30 * 1000);
        }
    }

    Handler handler = new Handler();
    /**
     * Each run fetches live scores for the category and passes a non-empty result to the adapter.
     * After a success or an error it re-posts itself 30 seconds later. The chain stops when the
     * fragment is invalid or onDestroy removes the runnable.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            ApiClient.getInstance().getLiveScores(category).enqueue(new ApiCallback<ApiLiveScore>() {
                @Override
                public void onError(String errorMessage) {
                    if (AccountUtil.isFragmentInvalid(CompetitionParentFragment.this)) {
                        return;
                    }

                    handler.postDelayed(pollRunnable, 30 * 1000);
                }

                @Override
                public void onSuccess(ApiLiveScore apiLiveScore) {
                    if (AccountUtil.isFragmentInvalid(CompetitionParentFragment.this)) {
                        return;
                    }

                    if (apiLiveScore != null && apiLiveScore.data != null && !apiLiveScore.data.isEmpty()) {
                        adapter.updateLiveScores(apiLiveScore.data);
                    }

                    handler.postDelayed(pollRunnable, 30 * 1000);
                }
            });
        }
    };

    /**
     * Reports a Column event for the tab and category pair. Tab 3 has a label only for category 1,
     * and a pair without a label sends nothing.
     */
    public void trackColumn(int tabPosition) {
        String column = "";
        switch (tabPosition) {
            case 0:
                switch (category) {
                    case 1:
                        column = "赛事-足球-即时";
                        break;
                    case 2:
                        column = "赛事-篮球-即时";
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (category) {
                    case 1:
                        column = "赛事-足球-赛果";
                        break;
                    case 2:
                        column = "赛事-篮球-赛果";
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (category) {
                    case 1:
                        column = "赛事-足球-赛程";
                        break;
                    case 2:
                        column = "赛事-篮球-赛程";
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (category) {
                    case 1:
                        column = "赛事-足球-胜负彩";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        if (! TextUtils.isEmpty(column)) {
            GalaxyTracker.trackEvent("Column", column);
        }
    }
}

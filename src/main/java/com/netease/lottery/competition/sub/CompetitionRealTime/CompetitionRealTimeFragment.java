/*
 * Shows a list of live matches for one match category and tab position, loads it from the server
 * page by page, and keeps scores fresh by polling. The arguments read in onCreate decide which
 * request loadData sends. Every result then goes through showData on a refresh or appendData on a
 * load more, which update the adapter, the mirror list matchModels and the load-more switch. The
 * top info from a refresh drives the tip bar and the empty view. Filter, login and payment events
 * trigger reloads, and the poll runnable re-posts itself every 30 seconds until onDestroy removes
 * it.
 */
package com.netease.lottery.competition.sub.CompetitionRealTime;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.base.LazyFragment;
import com.netease.lottery.competition.CompetitionFilterData;
import com.netease.lottery.dataservice.DataPayFragment;
import com.netease.lottery.event.FilterChangeEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.PayServiceEvent;
import com.netease.lottery.event.WatchMatchChangeEvent;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.ApiLiveScore;
import com.netease.lottery.model.ApiRealTimeMatch;
import com.netease.lottery.model.MatchFilterModel;
import com.netease.lottery.model.RealTimeMatchModel;
import com.netease.lottery.model.RealTimeMatchTopInfo;
import com.netease.lottery.model.RealTimeModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.AndroidVersionUtil;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.PreferenceUtil;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.ColorClickableSpan;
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

public class CompetitionRealTimeFragment extends LazyFragment {

    public static final String TAG = CompetitionRealTimeFragment.class.getSimpleName();

    @Bind(R.id.id_refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recycleView;
    @Bind(R.id.empty_error)
    NetworkErrorView emptyError;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;
    @Bind(R.id.expiration_tip)
    LinearLayout expiration_tip;
    @Bind(R.id.expiration_tip_left)
    TextView expiration_tip_left;
    @Bind(R.id.expiration_tip_right)
    TextView expiration_tip_right;

    /**
     * Created in setUpViews, so it stays null until the view has been created.
     */
    protected CompetitionRealTimeAdapter adapter;

    /**
     * Rows per page: a page shorter than this counts as the last one, and the watched-match
     * request sends it as the page size.
     */
    public int pageSize = 20;

    /**
     * Start index for the watched-match request. Pull-to-refresh resets it to 0, and each load
     * more sets it to the adapter's item count.
     */
    protected int offset = 0;

    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    protected int matchCategory;
    protected boolean needDecoration;
    private int position;

    /**
     * Set by a FilterChangeEvent for this tab. It makes a refresh send the filter parameters and
     * changes the tracked column name, and pull-to-refresh sets it back to false.
     */
    protected boolean filtered = false;

    private MatchFilterModel filterModel;
    private RealTimeMatchTopInfo topInfo;

    protected DateDividerDecoration itemDecoration;

    /**
     * Whether another page is expected. It is recomputed after each result and pushed to the
     * refresh layout's load-more switch.
     */
    private boolean hasMoreData = true;

    /**
     * Last request created, kept so onDestroy can cancel it.
     */
    private Call<ApiRealTimeMatch> currentCall = null;

    protected List<CompetitionFilterData> filterData = new ArrayList<>();
    /**
     * Copy of the rows shown in the adapter, in the same order, used to place the date titles.
     */
    protected List<RealTimeModel> matchModels = new ArrayList<>();

    /**
     * Built on the thread that constructs the fragment, so the poll runnable is posted to that
     * thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Fetches live scores for the category and, after each response (success or error), posts
     * itself again 30 seconds later, forming a chain. The chain ends once the fragment is invalid,
     * because no new post is made then.
     */
    Runnable pollRunnable = new Runnable() {

        @Override
        public void run() {
            ApiClient.getInstance().getLiveScore(matchCategory).enqueue(new ApiCallback<ApiLiveScore>() {
                @Override
                public void onError(String errMsg) {
                    if (!AccountUtil.isFragmentInvalid(CompetitionRealTimeFragment.this)) {
                        handler.postDelayed(pollRunnable, 30 * 1000);
                    }
                }

                @Override
                public void onSuccess(ApiLiveScore liveScore) {
                    if (!AccountUtil.isFragmentInvalid(CompetitionRealTimeFragment.this)) {
                        // An empty or missing score list leaves the adapter untouched, but the
                        // next poll is still scheduled.
                        if (liveScore != null && liveScore.data != null && !liveScore.data.isEmpty()) {
                            adapter.updateLiveScore(liveScore.data);
                        }
                        handler.postDelayed(pollRunnable, 30 * 1000);
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(CompetitionRealTimeFragment.this);
        // The arguments bundle must be set. Missing boolean keys read as false, so a fragment
        // created without them has refresh and load more turned off.
        matchCategory = getArguments().getInt("match_category");
        canRefresh = getArguments().getBoolean("match_category_can_refresh");
        canLoadMore = getArguments().getBoolean("match_category_can_load_more");
        needDecoration = getArguments().getBoolean("match_need_decoration");
        position = getArguments().getInt("match_category_POS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then fills the bound fields that setUpViews uses,
        // so these calls must run in this order.
        View view = inflater.inflate(R.layout.fragment_competition_real_time_recyclerview, null, false);
        ButterKnife.bind(this, view);
        setUpViews();
        return view;

    }

    protected void setUpViews() {
        refreshLayout.setEnableRefresh(canRefresh);
        refreshLayout.setEnableLoadmore(canLoadMore);
        // When neither gesture is enabled, no listener is set and the layout only scrolls.
        if (canRefresh || canLoadMore) {
            refreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    // A manual refresh drops any active filter and starts again from the first
                    // row.
                    filtered = false;
                    offset = 0;
                    loadData(true);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    loadData(false);
                }
            });
        } else {
            refreshLayout.setPureScrollModeOn(true);
        }
        refreshLayout.setEnableOverlayRefreshView(false);
        recycleView.setLayoutManager(new LinearLayoutManager(recycleView.getContext()));
        adapter = new CompetitionRealTimeAdapter(this, matchCategory, position, needDecoration);
        recycleView.setAdapter(adapter);
    }

    /**
     * Builds and sends the request for this tab. A refresh replaces the list, and a load more
     * appends to it.
     */
    public void loadData(final boolean refresh) {
        String mIds = null;
        String companyId = null;
        String handicapChangeSwitch = null;
        String proportionId = null;
        if (refresh) {
            // Filter values are sent only on a refresh while filtered is true and a filterModel
            // exists. Otherwise all four parameters stay null.
            if (filtered && filterModel != null) {
                mIds = joinFilterIds(filterModel.competitionFilterDatas);
                companyId = filterModel.companyId + "";
                handicapChangeSwitch = filterModel.handicapChangesSwitch + "";
                proportionId = filterModel.proportionId + "";
            }
        } else {
            if (adapter != null) {
                // Load more continues after the rows already shown: with 20 rows in the adapter,
                // the next request starts at offset 20.
                offset = adapter.getItemCount();
            }
        }

        trackColumn();
        // Only these two category and position pairs create a new request. The football one takes
        // the filter values, and the watched one takes offset and pageSize.
        if (matchCategory == 1 && position == 0) {//足球即时 盘赔变动
            currentCall = ApiClient.getInstance().getRealTimeMatch(matchCategory, mIds, handicapChangeSwitch, proportionId, companyId);
        } else if (matchCategory == 0 && position == 1) {//关注的推送
            currentCall = ApiClient.getInstance().getWatchMatchList(offset, pageSize);
        }
        if (currentCall != null) {
            // The loading view appears only while the list is still empty, so later refreshes keep
            // the existing rows visible.
            if (adapter != null && adapter.getItemCount() == 0) {
                showLoading(true);
            }
            currentCall.enqueue(new ApiCallback<ApiRealTimeMatch>() {

                @Override
                public void onError(String errorMsg) {

                }

                @Override
                public void onFail(int returnCode, String errorMsg) {
                    Logger.error(TAG, "onFail: " + errorMsg);
                    showLoading(false);
                    // A failed refresh shows a toast and falls back to a generic network message
                    // when the code is a network error or the message is empty. It then passes no
                    // data, so showData switches to the error view with a retry.
                    if (refresh) {
                        if (returnCode == ErrorCodes.NETWORK_ERROR || TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showRes(R.string.default_network_error);
                        } else {
                            ToastUtil.show(errorMsg);
                        }
                        showData(null, null);
                    } else {
                        // A null page tells appendData that the load failed.
                        appendData(null);
                    }

                }

                @Override
                public void onSuccess(ApiRealTimeMatch data) {
                    showLoading(false);
                    RealTimeMatchModel realTimeMatch = data.data;
                    // This local list holds only the page just received. The field of the same
                    // name holds all rows, and the decoration below is built from that field after
                    // showData or appendData has updated it.
                    List<RealTimeModel> matchModels = realTimeMatch.matchList;
                    if (refresh) {
                        showData(realTimeMatch.topInfo, matchModels);
                    } else {
                        appendData(matchModels);
                    }
                    showDateDecoration(CompetitionRealTimeFragment.this.matchModels, needDecoration);
                }
            });
        }
    }

    protected void showDateDecoration(List<RealTimeModel> matchModels, boolean needDecoration) {
        if (matchModels != null && !matchModels.isEmpty() && getActivity() != null) {
            if (itemDecoration != null) {
                // The old decoration is removed first so decorations do not stack up after every
                // load.
                recycleView.removeItemDecoration(itemDecoration);
            }
            itemDecoration = new DateDividerDecoration(getActivity(), Lottery.getContext().getResources().getColor(R.color.color_match_div_bg), 1.f, 1.f);
            Map<Integer, String> dataArray = new HashMap<>();
            // Without date titles an empty map is set, so no titles are placed.
            if (needDecoration) {
                dataArray = buildDateTitles(matchModels);
            }
            itemDecoration.setDateTitles(dataArray);
            // Title height is 19 dp converted to pixels for the screen's density.
            itemDecoration.setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, getResources().getDisplayMetrics()));
            recycleView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Maps the index of each row whose date differs from the row before it to that date. For dates
     * A, A, B, B, C it returns {0: A, 2: B, 4: C}.
     */
    private Map<Integer, String> buildDateTitles(List<RealTimeModel> matchModels) {
        String lastDate = "";
        Map<Integer, String> dataArray = new HashMap<>();
        for (int i = 0; i < matchModels.size(); i++) {
            RealTimeModel match = matchModels.get(i);
            if (!lastDate.equals(match.matchDate)) {
                dataArray.put(i, match.matchDate);
                lastDate = match.matchDate;
            }
        }
        return dataArray;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    protected void showData(RealTimeMatchTopInfo topInfo, List<RealTimeModel> data) {

        refreshLayout.finishRefreshing();
        this.topInfo = topInfo;
        updateExpirationTip(topInfo);

        // An empty or failed result switches to the error view, and topInfo decides which form it
        // takes.
        if (data == null || data.isEmpty()) {//error mode

            refreshLayout.setVisibility(View.GONE);
            emptyError.setVisibility(View.VISIBLE);

            // A null topInfo, as passed by onFail, gives the plain form, whose action simply
            // refreshes again.
            if (topInfo == null) {
                emptyError.show(0, getEmptyErrorIcon(), getNoDataIcon(), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            } else {
                // With topInfo present the list is only empty, so the text, button and action come
                // from the getEmpty methods for this tab, and no further page is offered.
                emptyError.show(1, getEmptyErrorIcon(), getNoDataIcon(), getEmptyText(), getEmptyButtonText(), getEmptyClickListener());
                hasMoreData = false;
            }

        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyError.setVisibility(View.GONE);
            adapter.setData(topInfo, data);
            // Copied so that later appends to this field do not change the caller's list.
            this.matchModels = new ArrayList<>(data);
            // A full page means more may follow: 20 rows keeps load more on, while 12 rows turns
            // it off.
            hasMoreData = data.size() < pageSize ? false : true;
        }
        // Load more disabled by the arguments overrides the page-size check.
        if (!canLoadMore) {
            hasMoreData = false;
        }
        refreshLayout.setEnableLoadmore(hasMoreData);
    }

    protected void appendData(List<RealTimeModel> moreData) {
        refreshLayout.finishLoadmore();

        // 加载失败
        if (moreData == null) {
            // On failure hasMoreData keeps its value, so the user can pull to load again.
            ToastUtil.show("加载失败请重试");
        }
        // 没有更多数据
        else if (moreData.isEmpty()) {
            refreshLayout.setEnableLoadmore(false);
            hasMoreData = false;
        }
        // 加载更多数据
        else {
            if (adapter != null) {
                // matchModels grows together with the adapter so the date titles stay aligned with
                // its rows.
                matchModels.addAll(moreData);
                adapter.addData(moreData);
            }
            // As in showData, a short page ends paging.
            hasMoreData = moreData.size() < pageSize ? false : true;
        }
        refreshLayout.setEnableLoadmore(hasMoreData);
    }

    /**
     * Shows or hides the tip bar above the list from a refresh's topInfo. Each tab has its own
     * rule, and a null topInfo always hides the bar.
     */
    private void updateExpirationTip(final RealTimeMatchTopInfo topInfo) {
        if (topInfo == null) {
            expiration_tip.setVisibility(View.GONE);
            return;
        }
        if (matchCategory == 1 && position == 0) {//盘赔变动接口
            // Time before which the tip stays hidden. It is 0 when the tip was never dismissed, so
            // the tip then shows whenever showReminding is 1.
            long expirationDate = PreferenceUtil.getLong("RealTimeExpirationDate", 0l);
            if (topInfo.showReminding == 1 && System.currentTimeMillis() > expirationDate) {
                expiration_tip.setVisibility(View.VISIBLE);
                expiration_tip.setBackgroundColor(0xffe2edfb);
                SpannableString spStr = new SpannableString("您的盘赔变动服务即将到期，请续费~");
                ColorClickableSpan clickSpan = new ColorClickableSpan(R.color.pay_tip_for_data) {
                    @Override
                    public void onClick(View widget) {
                        GalaxyTracker.track("Column", "赛事即时&开启推送列表盘赔变动续费");
                        DataPayFragment.start(getActivity(), true, 4);
                    }
                };
                // The span starts at the length minus the length of the suffix string, so only the
                // trailing characters respond to taps.
                spStr.setSpan(clickSpan, spStr.length() - "续费~".length(), spStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                expiration_tip_left.setText(spStr);
                // LinkMovementMethod is needed for the span's onClick to fire on a tap.
                expiration_tip_left.setMovementMethod(LinkMovementMethod.getInstance());
                expiration_tip_right.setText("");
                expiration_tip_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.exp_question_close, 0);
                expiration_tip_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        expiration_tip.setVisibility(View.GONE);
                        // Closing stores the parsed expiration date plus 24 hours (86,400,000 ms).
                        // The tip then stays hidden until a day after that date, when the time
                        // check above can pass again.
                        PreferenceUtil.putLong("RealTimeExpirationDate", AndroidVersionUtil.parseDate("有效期至yyyy/MM/dd", topInfo.expirationDate) + 24 * 3600 * 1000);
                    }
                });
            } else {
                expiration_tip.setVisibility(View.GONE);
            }
        } else if (matchCategory == 0 && position == 1) {//关注
            // On this tab, orderStatus 3 shows the bar with the raw expirationDate text. The renew
            // label appears only when showReminding is 1, but a tap anywhere on the bar starts the
            // same flow as the span above.
            if (topInfo.orderStatus == 3) {
                expiration_tip.setVisibility(View.VISIBLE);
                expiration_tip.setBackgroundColor(0xfff3f5f7);
                expiration_tip_left.setText(topInfo.expirationDate);
                expiration_tip_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.to_right_arrow, 0);
                if (topInfo.showReminding == 1) {
                    expiration_tip_right.setText("续费");
                } else {
                    expiration_tip_right.setText("");
                }

                expiration_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GalaxyTracker.track("Column", "赛事即时&开启推送列表盘赔变动续费");
                        DataPayFragment.start(getActivity(), true, 4);
                    }
                });
            } else {
                expiration_tip.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Text for the empty view when topInfo is present. The watched tab checks login first, then
     * orderStatus and watchMatchSwitch; any other tab or combination yields an empty string.
     */
    public String getEmptyText() {
        String emptyText = "";
        if (matchCategory == 1 && position == 0) {//足球 即时
            emptyText = "暂无相关结果";
        } else if (matchCategory == 0 && position == 1) {//关注
            if (!AccountUtil.isLogin()) {
                emptyText = "您还没有登录，点击进行登录";
            } else if (topInfo != null && topInfo.orderStatus == 3 && topInfo.watchMatchSwitch == 1) {
                emptyText = "暂未开启推送的赛事，赶快去即时列表点击铃铛开启吧！";
            } else if (topInfo != null && topInfo.orderStatus == 3 && topInfo.watchMatchSwitch == 0) {
                emptyText = "您已关闭仅推送我开启的比赛开关，将为您推送所有比赛！";
            } else if (topInfo != null && topInfo.orderStatus != 3) {
                emptyText = "您未开通服务，请开通服务后到即时列表开启赛事推送吧！";
            }
        }
        return emptyText;
    }

    public String getEmptyButtonText() {
        String emptyBtnText = "";
        if (matchCategory == 0 && position == 1) {//关注
            // The label follows the same login check as getEmptyClickListener, which either opens
            // login or refreshes.
            if (!AccountUtil.isLogin()) {
                emptyBtnText = "登录";
            } else {
                emptyBtnText = "刷新";
            }
        }
        return emptyBtnText;
    }

    public int getEmptyErrorIcon() {
        return R.mipmap.network_error;
    }

    public int getNoDataIcon() {
        return R.mipmap.no_data;
    }

    /**
     * Returns null for every tab except the watched one, so the other tabs pass no action to the
     * empty view.
     */
    public View.OnClickListener getEmptyClickListener() {
        View.OnClickListener clickListener = null;
        if (matchCategory == 0 && position == 1) {//关注
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AccountUtil.isLogin()) {
                        LoginActivity.start(getActivity());
                    } else {
                        loadData(true);
                    }
                }
            };
        }
        return clickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. The poll chain and the last request are stopped
        // here as well.
        EventBus.getDefault().unregister(CompetitionRealTimeFragment.this);
        handler.removeCallbacks(pollRunnable);
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Subscribe
    public void getFilterMatchData(FilterChangeEvent event) {
        // Events for other tabs are ignored. A matching event turns filtering on and refreshes, so
        // loadData sends the new filter values.
        if (event == null || event.position != position || event.matchCategory != matchCategory) {
            return;
        }
        Logger.debug(TAG, "getFilterMatchData: " + event);
        filterModel = event.filterModel;
        filtered = true;
        loadData(true);
    }

    @Subscribe
    public void updateWatchMatchSwitch(WatchMatchChangeEvent watchMatchChangeEvent) {
        if (adapter != null && watchMatchChangeEvent != null) {
            adapter.updateWatchMatchSwitch(watchMatchChangeEvent.watchMatchSwitch);
        }
    }

    @Subscribe
    public void loginMessage(LoginEvent loginEvent) {
        // Any login that carries user info reloads this tab with a refresh.
        if (loginEvent != null && loginEvent.userInfo != null) {
            loadData(true);
        }
    }

    @Subscribe
    public void receiveRefreshEvent(PayServiceEvent event) {
        if (event != null) {
            // Any non-null payment event goes through the base class's lazyLoad rather than
            // calling loadData directly.
            lazyLoad();
        }
    }

    /**
     * ids拼成以逗号分隔的字符串
     */
    public String joinFilterIds(List<CompetitionFilterData> filterData) {
        // Every id is followed by a comma, including the last: ids 5 and 9 give "5,9,". A null or
        // empty list returns null.
        String ids = null;
        if (filterData != null && !filterData.isEmpty()) {
            StringBuilder idBuilder = new StringBuilder();
            for (int i = 0; i < filterData.size(); i++) {
                CompetitionFilterData datum = filterData.get(i);
                idBuilder.append(datum.id + ",");
            }
            ids = idBuilder.toString();
        }

        return ids;
    }

    @Override
    protected void onLazyLoad() {
        loadData(true);
        // Polling runs only on position 0 of categories 1 and 2. Without the removal, each lazy
        // load would add another runnable that keeps re-posting itself, which would multiply the
        // polls.
        if (position == 0 && (matchCategory == 1 || matchCategory == 2)) {
            // keep a single polling chain
            handler.removeCallbacks(pollRunnable);
            handler.postDelayed(pollRunnable, 30000L);
        }
    }

    public void trackColumn() {
        String columnName = "";
        if (matchCategory == 1 && position == 0) {
            if (filtered) {
                columnName = "赛事-即时-盘赔筛选后";
            } else {
                columnName = "赛事-足球-即时";
            }
        } else if (matchCategory == 0 && position == 1) {
            columnName = "赛事-关注-开启的推送";
        }
        // Tabs other than these two leave the name empty and send no tracking event.
        if (!TextUtils.isEmpty(columnName)) {
            GalaxyTracker.track("Column", columnName);
        }
    }
}

/*
 * Shows the full list of football or basketball experts, grouped by an index tag with a side index
 * bar, and switches between that list and several error states. onViewCreated inflates the layout
 * and binds the views, then initViews wires one shared dataList into the adapter, the floating
 * header decoration and the index bar. Loads go through loadData to the presenter, which reports
 * back through setData, showState and finishRefreshing. The fragment is registered on the default
 * EventBus from onCreate until onDestroy, so login and follow-change events trigger a delayed or
 * immediate full reload.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.base.ListBaseFragment;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.galaxy.Analytics;
import com.netease.lottery.model.WrapIndexExpItemInfoModel;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.indexlib.IndexBar.widget.IndexBar;
import com.netease.lottery.widget.indexlib.suspension.SuspensionDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpBallFragment extends ListBaseFragment {
    public static String TAG = "ExpBallFragment";

    NetworkErrorView mNetworkErrorView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;

    /**
     * Read only through getSportType, which the football and basketball subclasses override to
     * return 1 and 2.
     */
    protected int sportType;
    protected int pageIndex = 0;
    protected int pageSize = 10;
    SuspensionDecoration suspensionDecoration;
    private ExpBallPresenter presenter;
    /**
     * The single list instance shared by the adapter, SuspensionDecoration and IndexBar; it is
     * refilled in place so all three see the same items.
     */
    private List<WrapIndexExpItemInfoModel> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ExpertListAdapter adapter;
    private int viewState;
    /**
     * Created by the first login event and cleared of pending work in onDestroy.
     */
    private Handler loginHandler;


    /**
     * Opens the football fragment when sportType is 1 and the basketball fragment for any other
     * value, passing info under the LINK_INFO key; a null context does nothing.
     */
    public static void launch(Context context, int sportType, LinkInfo info) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("LINK_INFO", info);
        if (sportType == 1) {
            FragmentContainerActivity.start(context, ExpFootballFragment.class.getName(), bundle);
        } else {
            FragmentContainerActivity.start(context, ExpBasketballFragment.class.getName(), bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the subscriber methods here and in the
        // subclasses receive events only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout is inflated into a fresh root handed to addContentView, and ButterKnife binds
        // to that root, so every bound field is set before initViews uses it.
        View rootView = View.inflate(view.getContext(), R.layout.layout_expert_list_fragment, null);
        addContentView(rootView, true);
        ButterKnife.bind(this, rootView);
        initViews();
        if (getSportType() == 1) {
            setTitle("足球全部专家");
        } else {
            setTitle("篮球全部专家");
        }
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter and presenter both get the subclass's sport type; the presenter also holds
        // the adapter and this fragment to report results.
        adapter = new ExpertListAdapter(this, getSportType(), getActivity());
        presenter = new ExpBallPresenter(this, adapter, getSportType());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(dataList);
        suspensionDecoration = new SuspensionDecoration(getActivity(), dataList);
        mRecyclerView.addItemDecoration(suspensionDecoration);
        mIndexBar
                .setHintTextView(mTvSideBarHint)
                .setIndexEnabled(true)
                .setLayoutManager(layoutManager)
                .setSourceData(dataList)
                .setmOnIndexOnclickListener(new IndexBar.OnIndexClickListener() {
                    @Override
                    public void onIndexClick() {
                        // Only sport types 1 and 2 are logged; any other value records nothing.
                        if (getSportType() == 1) {
                            Analytics.logEvent("Column", "专家-足球-全部");
                        } else if (getSportType() == 2) {
                            Analytics.logEvent("Column", "专家-篮球-全部");
                        }
                    }
                });

        //下啦刷新
        mRefreshLayout.setEnableLoadMore(false);
        // Load-more is switched off just above, so the pull-down onRefresh is the path a user
        // reaches; each path records a pull event on listHelper when present, then loads with true
        // for refresh and false for load-more.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(listHelper!=null){
                    listHelper.sendRefreshEvent(false, false,"pull");
                }
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if(listHelper!=null){
                    listHelper.sendRefreshEvent(true, false,"pull");
                }
                loadData(true);
            }
        });

        //悬浮
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the index bar's highlighted letter in step with the top visible row; the
                // range check skips -1, returned when no row is visible, and any position beyond
                // dataList.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePosition >= 0 && firstVisiblePosition < dataList.size()) {
                    mIndexBar.setCurrentText(dataList.get(firstVisiblePosition).getBaseIndexTag());
                }
            }
        });

        // Reports each row attaching to and detaching from the window to listHelper.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                listHelper.attachView(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                listHelper.detachView(view);
            }
        });
    }

    /**
     * Null or empty results are ignored, so the previous list and view state stay on screen.
     * Otherwise the shared list is cleared and refilled and the adapter notified. State 5 then
     * makes the list visible, and the index bar and header decoration receive the new data.
     */
    public void setData(List<WrapIndexExpItemInfoModel> expItemInfoModellist) {
        if (expItemInfoModellist == null || expItemInfoModellist.isEmpty()) {
            return;
        }
        dataList.clear();
        dataList.addAll(expItemInfoModellist);
        adapter.notifyDataSetChanged();
        showState(5);
        mIndexBar.setIndexEnabled(true);
        mIndexBar.setSourceData(dataList).invalidate();
        suspensionDecoration.setData(dataList);
    }

    protected int getSportType() {
        return sportType;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void loadData(boolean refresh) {
        if (refresh) {
            presenter.requestData(true);
        } else {
            presenter.requestData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any reload still pending from a login event so none runs after destroy.
        if (loginHandler != null) {
            loginHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ends whichever of the refresh and load-more animations is running; when neither is, nothing
     * happens.
     */
    public void finishRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Maps the state code to the screen: 0 hides both the error view and the list, 1 shows an
     * empty-data message, 2 an empty-expert message, 3 an offline notice without a button, 4 the
     * network error, and 5 the list with the error view hidden. The reload buttons for 1 and 2 log
     * a pull refresh and reload from scratch. Other codes are only stored.
     */
    public void showState(int state) {
        viewState = state;
        if (state == 0) {
            mNetworkErrorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setBackgroundResource(R.color.white);
        } else if (state == 1) {
            mNetworkErrorView.setErrorContent(0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listHelper!=null){
                        listHelper.sendRefreshEvent(true, true,"pull");
                    }
                    loadData(true);
                }
            });
            mNetworkErrorView.showError(true);
            mRefreshLayout.setVisibility(View.GONE);
        } else if (state == 2) {
            mNetworkErrorView.setErrorContent(1, R.mipmap.network_error, R.mipmap.no_data, "暂无专家，先随便看看吧", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listHelper!=null){
                        listHelper.sendRefreshEvent(true, true,"pull");
                    }
                    loadData(true);
                }
            });
            mNetworkErrorView.showError(true);
            mRefreshLayout.setVisibility(View.GONE);
        } else if (state == 5) {
            mNetworkErrorView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setBackgroundResource(R.color.white);
        } else if (state == 3) {
            mNetworkErrorView.setErrorContent(1, R.mipmap.network_error, R.mipmap.no_data, "该专家已下线!", null, null);
            mNetworkErrorView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else if (state == 4) {
            mNetworkErrorView.showNetworkError(true);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void loginEvent(final LoginEvent event) {
        // Any non-null isLogin, login or logout, schedules the reload.
        if (event.isLogin == null) {
            return;
        }
        // The reload runs 2000 ms later on the looper of the thread that delivered the first event.
        if (loginHandler == null) {
            loginHandler = new Handler();
        }
        // Each event posts its own delayed reload, so two events 500 ms apart cause reloads at
        // about 2000 and 2500 ms.
        loginHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(listHelper!=null){
                    listHelper.sendRefreshEvent(true, true,"pull");
                }
                loadData(true);
            }
        }, 2000);
    }

    /**
     * Outside refresh requests also log a pull refresh and always reload from scratch, whatever
     * refresh says.
     */
    @Override
    public void onRefresh(boolean refresh) {
        super.onRefresh(refresh);
        if(listHelper!=null){
            listHelper.sendRefreshEvent(true, true,"pull");
        }
        loadData(true);
    }
}

/*
 * Shows the plans of followed experts together with recommended experts, 20 entries per page, with
 * pull-to-refresh, load-more and a disk cache of the first page. Each load goes through
 * requestData, which asks ApiClient for the page at offset pageIndex * 20. On success it shows the
 * data and, on a first refresh, writes it to the cache; on a network error it falls back to that
 * cache or shows the retry view. pageIndex is the shared paging state: refresh, retry,
 * RefreshEvent, LoginEvent and the first lazy load start from 0, and load-more raises it before
 * requesting.
 */
package com.netease.lottery.expert;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.netease.lottery.R;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.base.LazyFragment;
import app.cache.DiskCacheHelper;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.RefreshEvent;
import com.netease.lottery.expert.paper.ExpCareAdapter;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.ApiFollowExps;
import com.netease.lottery.model.AttachProjectModel;
import com.netease.lottery.model.ExpCarePaperModel;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.recyclerview.swipe.SwipeMenuRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 关注
 */
public class ExpCareFragment extends LazyFragment {
    @Bind(R.id.listView)
    SwipeMenuRecyclerView listView;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.network_view)
    NetworkErrorView errorView;
    @Bind(R.id.load_layout)
    LinearLayout loadingView;

    private ExpCareAdapter paperAdapter;

    /**
     * Zero-based page number; page 2, for example, starts at entry 40.
     */
    private volatile int pageIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 订阅主事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 反订阅主事件栈
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exp_listview, container, false);
        ButterKnife.bind(this, view);

        // Runs after bind, so listView and mRefreshLayout are already set.
        setupRefresh();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void setupRefresh() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page and passes firstRefresh as
                // true.
                pageIndex = 0;
                requestData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // Incremented before the request; a failed load-more steps it back.
                pageIndex++;

                requestData(false);

                GalaxyTracker.track("Column", "专家-关注");
                GalaxyTracker.track("More", "专家-关注");
            }
        });
    }


    private void requestData(final boolean firstRefresh) {
        // Offset and count: page 3 asks for 20 entries starting at entry 60, so entries 60 to 79.
        Call<ApiFollowExps> expsCall = ApiClient.getInstance().getFollowExps(pageIndex * 20, 20);
        expsCall.enqueue(new ApiCallback<ApiFollowExps>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(int errorCode, String message) {

                showLoading(false);
                // A first refresh already asked for page 0, so only load-more has a page to undo.
                if (!firstRefresh) {
                    pageIndex--;
                }

                // Only a network error tries the cache; other errors just stop the spinners and
                // keep the current list.
                if (errorCode == ErrorCodes.NETWORK_ERROR) {
                    ExpCarePaperModel cacheModel = loadCache();
                    if (cacheModel == null) {
                        showErrorView(true);
                    } else {
                        // Cached data always replaces the list, even when the failed request was a
                        // load-more, so paging goes on after the cached first page.
                        pageIndex = 0;
                        showData(cacheModel, true);
                    }
                } else {
                    finishRefresh();
                }

                // The same network-error toast appears for every error code, even when cached data
                // was shown.
                ToastUtil.show(R.string.default_network_error);
            }

            @Override
            public void onSuccess(ApiFollowExps response) {
                showLoading(false);

                ExpCarePaperModel data = response.data;
                showData(data, firstRefresh);

                // Only first-page results are cached, so the cache holds the first page.
                if (firstRefresh) {
                    saveCache(data);
                }
            }
        });
    }

    /**
     * Stops any running spinner and shows the content instead of the error view, then gives both
     * lists to the adapter. The adapter is created and attached on the first call only; later
     * calls reuse it and report the change.
     */
    private void showData(ExpCarePaperModel careExp, boolean firstRefresh) {
        finishRefresh();
        showContentView();

        List<AttachProjectModel> experses = careExp.followExpertPlanList;
        List<ExpItemModel> recommends = careExp.recommendExpertList;

        // Load-more is offered only while the followed plan list has entries, so an empty page
        // ends further load-more.
        if (experses != null && !experses.isEmpty()) {
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.setEnableLoadmore(false);
        }

        if (paperAdapter == null) {
            paperAdapter = new ExpCareAdapter(getContext());
            paperAdapter.setData(experses, recommends, firstRefresh);
            listView.setAdapter(paperAdapter);
        } else {
            paperAdapter.setData(experses, recommends, firstRefresh);
            paperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With true, shows the error view with a retry listener and hides the refresh layout; with
     * false, shows the content.
     */
    private void showErrorView(boolean isError) {
        if (isError) {
            // Retry reloads as a first refresh from the first page.
            errorView.showError(0, R.mipmap.network_error, R.mipmap.no_data, null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The loading layout stays until onError or onSuccess of the retried request
                    // hides it.
                    showLoading(true);
                    pageIndex = 0;
                    requestData(true);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            errorView.setVisibility(View.VISIBLE);

            mRefreshLayout.setVisibility(View.GONE);
        } else {
            showContentView();
        }
    }

    private void showContentView() {
        errorView.setVisibility(View.GONE);

        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Ends whichever of refresh or load-more is running; the checks let it be called when neither
     * is.
     */
    public void finishRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefreshing();
        }

        if (mRefreshLayout.isLoadingMore()) {
            mRefreshLayout.finishLoadingMore();
        }
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        // An external refresh request reloads the first page and replaces the list.
        pageIndex = 0;
        requestData(true);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.user != null) {
            pageIndex = 0;
            // The cached first page is removed before reloading, so a network error before the new
            // page is saved finds no cache instead of the page saved before login.
            DiskLruCache diskLruCache = DiskCacheHelper.openListCache();
            if (diskLruCache != null) {
                try {
                    diskLruCache.remove(cacheKey());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            requestData(true);
        }
    }

    /**
     * Writes one entry under cacheKey: slot 0 holds the save time in milliseconds, slot 1 the text
     * "true", and slot 2 a file written by DiskCacheHelper.writeObject. commit makes the entry
     * readable by get.
     */
    private void saveCache(ExpCarePaperModel news) {
        // 保存缓存
        {
            DiskLruCache diskLruCache = DiskCacheHelper.openListCache();
            if (diskLruCache != null) {
                try {
                    DiskLruCache.Editor editor = diskLruCache.edit(cacheKey());
                    editor.set(0, String.valueOf(System.currentTimeMillis()));
                    editor.set(1, String.valueOf(true));
                    DiskCacheHelper.writeObject(editor.getFile(2), news);
                    editor.commit();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the cache cannot be opened, has no entry for the key, or reading fails.
     * Only slot 2 is read; the time and flag in slots 0 and 1 are not used here.
     */
    private ExpCarePaperModel loadCache() {
        // 读取缓存
        ExpCarePaperModel model = null;
        {
            DiskLruCache diskLruCache = DiskCacheHelper.openListCache();
            if (diskLruCache != null) {
                try {
                    DiskLruCache.Value value = diskLruCache.get(cacheKey());
                    if (value != null) {
                        model = (ExpCarePaperModel) DiskCacheHelper.readObject(value.getFile(2));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return model;
    }

    /**
     * One fixed key, so a single cache entry holds the first page; it is cleared when a user logs in.
     */
    private String cacheKey() {
        return ExpCareFragment.class.getName();
    }

    @Override
    protected void onLazyLoad() {
        // The first load shows the loading layout, which onError or onSuccess hides again.
        showLoading(true);
        requestData(true);
    }

    /**
     * Switches only the loading layout; the error view and the refresh layout keep their own
     * visibility.
     */
    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }
}

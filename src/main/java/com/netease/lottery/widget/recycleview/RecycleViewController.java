/*
 * Drives a paged list screen. It inflates a layout holding a refresh container, a list, an empty
 * or error view and a loading view, then wires the pull-to-refresh and load-more gestures to
 * requestData. Subclasses supply the network call, the item view holders and the item types.
 * requestData enqueues the call, sends a refresh result through showData, which replaces the list
 * and saves it to disk, and sends a load-more result through showList, which appends it. The
 * shared flags hasMore, fromCache and lastUpdateTime are set on these paths and by loadCache,
 * which shows cached data before any network result.
 */
package com.netease.lottery.widget.recycleview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.netease.lottery.app.ApiErrorCode;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.galaxy2.list.ListExposureListener;
import com.netease.lottery.manager.ToastUtil;
import com.netease.lottery.model.ApiListBase;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Call;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.cache.DiskCacheHelper;

/**
 * recyclerView控制器
 */
public abstract class RecycleViewController<IM extends Serializable, LM extends ApiListBase<IM>, VH extends BaseViewHolder<IM>> {
    protected RecycleViewAdapter<IM> adapter;

    /**
     * Passed to createCall as the page size; a page with at least this many items is taken to mean
     * more pages exist.
     */
    public int pageSize = 10;
    protected BaseFragment fragment;
    @Bind(R.id.recyclerView)
    public RecyclerView recycleView;
    @Bind(R.id.id_refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @Bind(R.id.empty_error)
    public NetworkErrorView emptyError;
    @Bind(R.id.load_layout)
    public LinearLayout loadingView;
    /**
     * The requested gesture settings, applied in initViews and also built into the cache key.
     */
    private boolean enableRefresh, enableLoadMore;
    /**
     * Whether another page may exist; it drives the load-more switch and is stored in and restored
     * from the cache.
     */
    private boolean hasMore = true;
    /**
     * Time the last non-empty list was shown, set in showData, written by saveCache and restored
     * by loadCache.
     */
    private long lastUpdateTime;
    /**
     * True while the shown list came from disk; showData then leaves the refresh indicator alone
     * because no refresh gesture is running.
     */
    private boolean fromCache = false;
    private ListExposureListener listener;

    public RecycleViewController(BaseFragment fragment, boolean enableRefresh, boolean enableLoadMore) {
        super();
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
        this.fragment = fragment;
    }

    public RecycleViewController(BaseFragment fragment, boolean enableRefresh, boolean enableLoadMore, int pageSize) {
        super();
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
        this.pageSize = pageSize;
        this.fragment = fragment;
    }

    /**
     * Needs the view fields already bound. It installs a linear layout and an adapter that hands
     * item types, holders and binding back to this controller.
     */
    private void initViews() {
        refreshLayout.setEnableRefresh(enableRefresh);
        refreshLayout.setEnableLoadMore(enableLoadMore);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.onLoad(false, false, "pull");
                }
                // For load more, requestData uses the current item count as the next offset.
                requestData(false);
                RecycleViewController.this.onLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.onLoad(true, false, "pull");
                }
                requestData(true);
                RecycleViewController.this.onRefresh();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(recycleView.getContext()));
        adapter = new RecycleViewAdapter<IM>() {
            @Override
            public int getItemType(IM im) {
                return RecycleViewController.this.getItemType(im);
            }

            @Override
            public VH createItemViewHolder(ViewGroup parent, int type) {
                return RecycleViewController.this.createViewHolder(parent, type);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder<IM> holder, int position) {
                super.onBindViewHolder(holder, position);
                // The hook runs after the adapter's own binding and receives the adapter's item at
                // the bound position.
                RecycleViewController.this.bindItem(holder, items.get(position), position);
            }

        };
        recycleView.setAdapter(adapter);
    }

    public abstract VH createViewHolder(ViewGroup parent, int type);

    public void bindItem(BaseViewHolder<IM> baseViewHolder, IM im, int position) {

    }

    public void onRefresh() {

    }

    public void onLoadMore() {
    }

    public void onErrorRetry() {
    }

    public void onDataParsed(LM model) {
    }

    public void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a load-more page. A null list means failure: it only shows a toast, and load more
     * keeps the previous hasMore. An empty page stops paging. With pageSize 10, a page of 7 items
     * is appended and turns load more off, while a page of 10 keeps it on.
     */
    public void showList(List<IM> list) {
        refreshLayout.finishLoadMore();
        if (list == null) {
            ToastUtil.showText("加载失败请重试");
        } else {
            if (list.isEmpty()) {
                refreshLayout.setEnableLoadMore(false);
                hasMore = false;
            } else {
                adapter.addData(list);
                hasMore = list.size() >= pageSize;
            }
        }
        refreshLayout.setEnableLoadMore(hasMore);
    }

    public String getCacheKey() {
        // Key is the class name followed by both flags, for example the name plus "truetrue", so
        // each subclass and flag combination gets its own cache entry.
        return getClass().getName() + enableLoadMore + enableRefresh;
    }

    public View.OnClickListener getEmptyClickListener() {
        return null;
    }

    public String getEmptyMessage() {
        return "";
    }

    public int getEmptyImageRes() {
        return R.mipmap.no_data;
    }

    public String getEmptyText() {
        return fragment.getString(R.string.default_empty_text);
    }

    public int getErrorImageRes() {
        return R.mipmap.network_error;
    }

    /**
     * Order matters: the views must be bound before initViews uses them, and the adapter must
     * exist before loadCache calls showData.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        initViews();
        loadCache();
        return view;
    }

    /**
     * Same setup as createView, but with the error scroll layout.
     */
    public View createErrorView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_error_scroll, container, false);
        ButterKnife.bind(this, view);
        initViews();
        loadCache();
        return view;
    }

    public abstract Call<LM> createCall(boolean refresh, int nextPage, int pageSize);

    /**
     * A refresh asks for offset 0. A load more asks from adapter.getItemCount(), so with 20 items
     * shown the next call starts at 20. A null call only hides the loading view.
     */
    public void requestData(final boolean refresh) {
        final Call<LM> call;
        if (refresh) {
            call = createCall(true, 0, pageSize);
        } else {
            call = createCall(false, adapter.getItemCount(), pageSize);
        }
        if (call == null) {
            showLoading(false);
            return;
        }
        call.enqueue(new ApiCallback<LM>() {
            @Override
            public void onSuccess(LM data) {
                showLoading(false);
                fromCache = false;
                // Only refresh results replace the list, reach onDataParsed and are cached;
                // load-more pages are appended without touching the cache.
                if (refresh) {
                    showData(data.getListData(true));
                    onDataParsed(data);
                    saveCache(data);
                } else {
                    showList(data.getListData(false));
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                showLoading(false);
                fromCache = false;
                if (refresh) {
                    // These codes count as an empty result, so the empty state is shown instead of
                    // the error state.
                    if (code == ApiErrorCode.NO_DATA || code == ApiErrorCode.DATA_EMPTY || code == ApiErrorCode.NO_MORE_DATA) {
                        List<IM> list = new ArrayList<>();
                        showData(list);
                    } else {
                        //断网请求错误的时候也展示网络请求错误
                        if (code == ApiErrorCode.NETWORK_ERROR || TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showTextRes(R.string.default_network_error);
                        } else {
                            ToastUtil.showText(errorMsg);
                        }
                        // Passing null makes showData show the error view, but only when the list
                        // is still empty; items already shown stay visible.
                        showData(null);
                    }
                } else {
                    // showList(null) ends the load-more animation and shows a toast.
                    showList(null);
                }
            }

            public void handleUrl(String url) {
            }
        });
    }

    /**
     * Does nothing until initViews has created the adapter. The loading view is shown only when
     * the list is empty, so reloading over existing items shows just the refresh result.
     */
    public void reload() {
        if (adapter == null) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            showLoading(true);
        }
        requestData(true);
    }


    /**
     * 加载缓存
     */
    protected void loadCache() {
        // Entry layout: index 0 holds lastUpdateTime, 1 holds hasMore and 2 is the serialized
        // model file, in the same order saveCache writes them.
        DiskLruCache diskLruCache = DiskCacheHelper.openListCache();
        if (diskLruCache == null) {
            return;
        }
        try {
            //指定的key
            DiskLruCache.Value value = diskLruCache.get(getCacheKey());
            if (value == null) {
                return;
            }
            lastUpdateTime = Long.parseLong(value.getString(0));
            hasMore = Boolean.parseBoolean(value.getString(1));
            LM lists = (LM) DiskCacheHelper.readObject(value.getFile(2));
            // Set before showData so that it does not finish a refresh that never started; the
            // next network result resets it.
            fromCache = true;
            showData(lists.getListData(true));
            onDataParsed(lists);
        } catch (Exception e) {
            //清空数据，显示错误界面
            showData(null);
            // Any read or parse failure ends in showData(null), which shows the error view only
            // when the list is empty.
            e.printStackTrace();
        }
    }


    /**
     * 缓存列表数据
     */
    protected void saveCache(LM model) {
        // In onSuccess, showData runs before saveCache, so the stored hasMore and lastUpdateTime
        // match the list just shown. An IOException is only printed.
        DiskLruCache diskLruCache = DiskCacheHelper.openListCache();
        if (diskLruCache == null) {
            return;
        }
        try {
            //指定的key
            DiskLruCache.Editor editor = diskLruCache.edit(getCacheKey());
            editor.set(0, String.valueOf(lastUpdateTime));
            editor.set(1, String.valueOf(hasMore));
            DiskCacheHelper.writeObject(editor.getFile(2), model);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示数据，如果list为null代表加载失败
     */
    public void showData(List<IM> list) {

        if (!fromCache) {
            refreshLayout.finishRefresh();
        }

        // On failure, the error view with a retry action replaces the list only when nothing is
        // displayed.
        if (list == null) {
            if (adapter.getItemCount() == 0) {
                emptyError.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                // State 0 is passed for failure here and 1 for empty below. Retry reports an
                // error_click load, reloads, then calls onErrorRetry.
                emptyError.showState(0, getErrorImageRes(), getEmptyImageRes(), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLoad(true, false, "error_click");
                        }
                        reload();
                        onErrorRetry();
                    }
                });
            }

        } else if (list.isEmpty()) {
            // The empty list is still set so that earlier items are cleared before the empty view
            // shows.
            adapter.setData(list);
            emptyError.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            hasMore = false;
            emptyError.showState(1, getErrorImageRes(), getEmptyImageRes(), getEmptyText(), getEmptyMessage(), getEmptyClickListener());
        } else {
            adapter.setData(list);
            emptyError.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Same rule as showList: 10 items with pageSize 10 keep load more on, and 9 turn it
            // off.
            hasMore = list.size() >= pageSize;
            lastUpdateTime = System.currentTimeMillis();
        }
        // The final hasMore sets load more in every branch; the null branch keeps the earlier
        // value.
        refreshLayout.setEnableLoadMore(hasMore);
    }


    public abstract int getItemType(IM im);

    /**
     * The gesture and retry callbacks report load events through the stored listener. Attach and
     * detach tracking is added only if the views are already bound, so calling this before
     * createView skips it. Each call adds another attach listener.
     */
    public void setListener(final ListExposureListener _listener) {
        listener = _listener;
        if (recycleView != null) {
            recycleView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    _listener.onViewAttached(view);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    _listener.onViewDetached(view);
                }
            });
        }
    }

}

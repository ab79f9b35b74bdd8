/*
 * A list controller that a BaseFragment owns: it inflates a pull-to-refresh RecyclerView, shows
 * the cached first page at once and then fetches pages through the subclass's requestPage call. A
 * reload goes through showData, which replaces the adapter data and writes the response to the
 * list disk cache. A load-more goes through appendData, which adds items and is never cached. The
 * hasMore flag, set by whether a page filled pageSize, decides whether load-more stays enabled.
 * createView or createErrorScrollView must run first, since they bind the views and build the
 * adapter that every later call uses.
 */
package app.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.galaxy2.list.ExposureController;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.model.ApiListBase;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lottery.widget.recycleview.RecycleViewAdapter;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.cache.DiskCacheHelper;

import retrofit2.Call;

/**
 * IM is one list item, LM is the API response that yields a list of IM, and VH is the holder that
 * binds IM.
 */
public abstract class BaseListFragment<IM extends Serializable, LM extends ApiListBase<IM>, VH extends BaseViewHolder<IM>> {
    protected BaseFragment fragment;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public NetworkErrorView errorView;
    public LinearLayout loadLayout;
    protected RecycleViewAdapter<IM> adapter;
    /**
     * Used both as the request limit and as the threshold for more pages: with 10, a page of 7
     * ends paging and a page of 10 keeps load-more on.
     */
    public int pageSize = 10;
    private boolean loadMoreEnabled;
    private boolean refreshEnabled;
    /**
     * Starts true and is saved in cache slot 1; it is recomputed whenever a page or a full list is
     * shown.
     */
    private boolean hasMore = true;
    /**
     * Stamped when showData receives a non-empty list and saved in cache slot 0.
     */
    private long lastLoadTime;
    /**
     * True while the list on screen came from disk; showData then skips finishRefresh. Both
     * network callbacks reset it before showing data.
     */
    private boolean fromCache = false;
    /**
     * The exposure tracker may be absent, so each use checks it for null.
     */
    private ExposureController listener;

    public BaseListFragment(BaseFragment fragment, boolean refreshEnabled,
                            boolean loadMoreEnabled) {
        this.refreshEnabled = refreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
        this.fragment = fragment;
    }

    public BaseListFragment(BaseFragment fragment, boolean refreshEnabled,
                            boolean loadMoreEnabled, int pageSize) {
        this.refreshEnabled = refreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
        this.pageSize = pageSize;
        this.fragment = fragment;
    }

    /**
     * The inflated layout must contain all four ids; a missing one leaves its field null and fails
     * at first use.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.id_refresh_layout);
        errorView = view.findViewById(R.id.empty_error);
        loadLayout = view.findViewById(R.id.load_layout);
    }

    private void initRecyclerView() {
        refreshLayout.setEnableRefresh(refreshEnabled);
        refreshLayout.setEnableLoadMore(loadMoreEnabled);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.sendRefreshEvent(false, false, "pull");
                }
                loadData(false);
                BaseListFragment.this.onRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.sendRefreshEvent(true, false, "pull");
                }
                loadData(true);
                BaseListFragment.this.onLoadMore();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter delegates holder creation, view types and extra binding to the subclass
        // hooks; onBindItem runs after the base bind.
        adapter = new RecycleViewAdapter<IM>() {
            @Override
            public void onBindViewHolder(BaseViewHolder<IM> holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseListFragment.this.onBindItem(holder, items.get(position), position);
            }

            @Override
            public VH createItemViewHolder(ViewGroup parent, int viewType) {
                return BaseListFragment.this.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemType(IM item) {
                return BaseListFragment.this.getItemViewType(item);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Attach and detach forwarding is installed only if recyclerView already exists, so calling
     * this before createView reports refresh events but no item exposure.
     */
    public void setListener(ExposureController listener) {
        this.listener = listener;
        if (recyclerView != null) {
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    listener.attachView(view);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    listener.detachView(view);
                }
            });
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (visible) {
            loadLayout.setVisibility(View.VISIBLE);
        } else {
            loadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null list means a failed page: a toast is shown and hasMore is left as it was. An empty
     * list turns load-more off. Otherwise items are appended, and, for example, 7 items with
     * pageSize 10 also end paging.
     */
    public void appendData(List<IM> data) {
        refreshLayout.finishLoadMore();
        if (null == data) {
            ToastHelper.showToast("");
        } else {
            if (data.isEmpty()) {
                refreshLayout.setEnableLoadMore(false);
                hasMore = false;
            } else {
                adapter.addData(data);
                hasMore = data.size() >= pageSize;
            }
        }
        refreshLayout.setEnableLoadMore(hasMore);
    }

    public abstract Call<LM> requestPage(boolean reload, int offset, int limit);

    /**
     * The key joins the class name with both flags, so instances of one subclass with the same
     * flags share a single cache entry.
     */
    public String getCacheKey() {
        return getClass().getName() + loadMoreEnabled + refreshEnabled;
    }

    public void onErrorRetry() {
    }

    public View.OnClickListener getErrorClickListener() { return null; }
    public String getErrorSubText() {
        return "";
    }
    public int getEmptyIcon() {
        return R.mipmap.no_data;
    }

    public String getEmptyText() {
        return fragment.getString(R.string.default_empty_text);
    }

    public int getErrorIcon() {
        return R.mipmap.network_error;
    }

    /**
     * The order matters: readCache may call showData right away, and that needs the views and the
     * adapter set up by the two lines before it.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        initViews(view);
        initRecyclerView();
        readCache();
        return view;
    }

    public View createErrorScrollView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_error_scroll, container, false);
        initViews(view);
        initRecyclerView();
        readCache();
        return view;
    }

    /**
     * A reload asks for offset 0; load-more uses the current item count as the offset, so with 20
     * items shown it requests offset 20, limit 10.
     */
    public void loadData(boolean reload) {
        Call<LM> call;
        if (reload) {
            call = requestPage(true, 0, pageSize);
        } else {
            call = requestPage(false, adapter.getItemCount(), pageSize);
        }
        // A subclass may return null to skip the request; the loading spinner is still hidden.
        if (call == null) {
            setLoadingVisible(false);
            return;
        }

        call.enqueue(new BaseCallback<LM>() {
            @Override
            public void onFailureMessage(String message) {

            }

            @Override
            public void onFailureDetail(int code, String message) {
                setLoadingVisible(false);
                fromCache = false;
                // On a failed reload, session, forbidden and server codes show an empty list,
                // which triggers the empty state. Other codes toast and call showData(null), which
                // shows the error view only when nothing is on screen.
                if (reload) {
                    if (code == ErrorCodes.errorCodeSession ||
                            code == ErrorCodes.errorCodeForbidden ||
                            code == ErrorCodes.errorCodeServer) {
                        ArrayList<IM> data = new ArrayList<>();
                        showData(data);
                    } else {
                        // The server's message is shown unless the code is failCode or the message
                        // is empty; in either of those cases the generic network error is shown
                        // instead.
                        if (code != ErrorCodes.failCode && !TextUtils.isEmpty(message)) {
                            ToastHelper.showToast(message);
                        } else {
                            ToastHelper.showToastById(R.string.default_network_error);
                        }
                        showData(null);
                    }
                } else {
                    appendData(null);
                }
            }

            @Override
            public void onSuccess(LM data) {
                setLoadingVisible(false);
                // Cleared before showData so that the refresh animation is finished for network
                // results.
                fromCache = false;
                if (reload) {
                    // Only reloads reach onDataLoaded and the cache, so the cache always holds
                    // just the first page. writeCache runs after showData so it saves the updated
                    // hasMore and lastLoadTime.
                    showData(data.getListData(true));
                    onDataLoaded(data);
                    writeCache(data);
                } else {
                    appendData(data.getListData(false));
                }
            }
        });
    }

    public void onRefresh() {
    }

    public void onBindItem(BaseViewHolder<IM> holder, IM data, int position) {
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract int getItemViewType(IM data);

    public void onDataLoaded(LM data) {
    }

    public void onLoadMore() {
    }

    public void reload() {
        // Guards calls made before createView has built the adapter.
        if (adapter == null) return;
        // The full-screen spinner appears only when the list is empty, so refreshing a populated
        // list leaves it visible.
        if (adapter.getItemCount() == 0) {
            setLoadingVisible(true);
        }

        loadData(true);
    }

    /**
     * Restores the first page from cache slots 0 to 2. Any failure, such as a bad number or an
     * object of another class, falls to showData(null); with an empty adapter that shows the error
     * view.
     */
    protected void readCache() {
        DiskLruCache cache = DiskCacheHelper.openListCache();
        if (cache == null) return;
        try {
            DiskLruCache.Value cacheValue = cache.get(getCacheKey());
            if (cacheValue == null) return;
            lastLoadTime = Long.parseLong(cacheValue.getString(0));
            hasMore = Boolean.parseBoolean(cacheValue.getString(1));
            // The cast is unchecked, so an object of the wrong type fails with a
            // ClassCastException at getListData, inside the catch.
            LM dd = (LM) DiskCacheHelper.readObject(cacheValue.getFile(2));
            // Set before showData so that the cached display does not end a refresh that is still
            // in progress.
            fromCache = true;
            showData(dd.getListData(true));
            onDataLoaded(dd);
        } catch (Exception e) {
            showData(null);
            e.printStackTrace();
        }
    }

    /**
     * Stores the same three slots that readCache expects; the entry becomes visible only after
     * commit.
     */
    protected void writeCache(LM dd) {
        DiskLruCache cache = DiskCacheHelper.openListCache();
        if (cache == null) return;
        try {
            DiskLruCache.Editor editor = cache.edit(getCacheKey());
            editor.set(0, String.valueOf(lastLoadTime));
            editor.set(1, String.valueOf(hasMore));
            File file = editor.getFile(2);
            DiskCacheHelper.writeObject(file, dd);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null means a failed load, an empty list means no data, and anything else replaces the items.
     * For example, with pageSize 10, 10 items leave load-more on and 9 turn it off.
     */
    public void showData(List<IM> data) {
        if (!fromCache) {
            refreshLayout.finishRefresh();
        }
        if (null == data) {
            // On failure, existing items are kept and only an empty list switches to the error
            // view, whose retry click reloads and then calls onErrorRetry.
            if (adapter.getItemCount() == 0) {
                errorView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                errorView.setErrorState(0, getErrorIcon(), getEmptyIcon(), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.sendRefreshEvent(true, false, "error_click");
                        }
                        reload();
                        onErrorRetry();
                    }
                });
            }
        } else {
            // The empty state uses the subclass's empty text, subtext and click listener, and ends
            // paging.
            if (data.isEmpty()) {
                adapter.setData(data);
                errorView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                hasMore = false;
                errorView.setErrorState(1, getErrorIcon(), getEmptyIcon(), getEmptyText(), getErrorSubText(), getErrorClickListener());
            } else {
                adapter.setData(data);
                errorView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                hasMore = data.size() >= pageSize;
                lastLoadTime = System.currentTimeMillis();
            }
        }
        refreshLayout.setEnableLoadMore(hasMore);
    }
}

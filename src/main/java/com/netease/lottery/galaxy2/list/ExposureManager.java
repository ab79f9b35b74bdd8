/*
 * Drives exposure timing for one host's RecyclerView. Attaching a row moves a snapshot of its
 * items into the cache, and detaching restarts the live items' timers. Pausing restarts the timers
 * of all visible items without caching, and resuming collects the visible items into the cache and
 * flushes it. Nothing is cached or reported unless createCache has run and releaseCache has not
 * since. Galaxy view holders supply item maps, while other rows carry items in their R.id.divider
 * and R.id.bg view tags.
 */
package com.netease.lottery.galaxy2.list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.PageInfo;
import com.netease.lottery.homepager.HomePagerFragment;
import com.netease.lotterynews.R;

import java.util.List;
import java.util.Map;

public class ExposureManager {

    /**
     * The host supplies the fragment, the list, and the page info that reports are tagged with.
     */
    public interface ExposureHost {
        BaseFragment getFragment();
        RecyclerView getRecyclerView();
        PageInfo getPageInfo();
    }

    private ExposureHost host;

    private boolean resumed;
    private ExposureCache cache;

    public ExposureManager(ExposureHost exposureHost) {
        this.host = exposureHost;
    }

    public void createCache() {
        cache = new ExposureCache(host);
    }

    public void releaseCache() {
        cache = null;
    }

    public void onResume() {
        /* 标记resume状态 */
        resumed = true;
        flushExposure(true);
    }

    public void onPause() {
        /* 标记pause状态 */
        resumed = false;
        pauseAllItems();
    }

    public void detachView(View itemView) {
        // Returns early while the host has no RecyclerView.
        if (itemView == null || host.getRecyclerView() == null) {
            return;
        }
        RecyclerView.ViewHolder holder = host.getRecyclerView().getChildViewHolder(itemView);
        if (!(holder instanceof GalaxyViewHolder)) {
            /* 目前已有的非GalaxyViewHolder view的上报 */
            Object tag = itemView.getTag(R.id.divider);
            if (tag != null && tag instanceof ExposureItem) {
                ExposureItem item = (ExposureItem) tag;
                // Detach restarts the item's clock from now with duration zero, so time counted
                // before is dropped unless it was already cached.
                item.startTiming(false);
            }
            tag = itemView.getTag(R.id.bg);
            if (tag != null && tag instanceof ExposureItem) {
                ExposureItem item = (ExposureItem) tag;
                item.startTiming(false);
            }
            return;
        }
        GalaxyViewHolder galaxyViewHolder = (GalaxyViewHolder) holder;
        // The holder's attached flag is cleared before its items are restarted.
        galaxyViewHolder.onViewDetached(itemView);
        Map<String, ExposureItem> items = galaxyViewHolder.getFullItems();// 注意：detach要用全上报的items
        if (items != null) {
            for (String itemKey : items.keySet()) {
                if (TextUtils.isEmpty(itemKey)) {
                    continue;
                }
                ExposureItem item = items.get(itemKey);
                if (item == null) {
                    continue;
                }
                item.startTiming(false);
            }
        }
    }

    public void attachView(View itemView) {
        if (itemView == null || host.getRecyclerView() == null) {
            return;
        }
        RecyclerView.ViewHolder holder = host.getRecyclerView().getChildViewHolder(itemView);
        if (!(holder instanceof GalaxyViewHolder)) {
            /* 目前已有的非GalaxyViewHolder view的上报 */
            Object tag = itemView.getTag(R.id.divider);
            // For tagged rows, the tagged item itself goes to the cache, where add stops its
            // timer. The tag is then replaced by a copy with zero start time and duration, so the
            // cached object is not timed again.
            if (tag != null && tag instanceof ExposureItem && cache != null) {
                ExposureItem item = (ExposureItem) tag;
                cache.add(item);
                itemView.setTag(R.id.divider, item.copy(true));
            }
            tag = itemView.getTag(R.id.bg);
            if (tag != null && tag instanceof ExposureItem && cache != null) {
                ExposureItem item = (ExposureItem) tag;
                cache.add(item);
                itemView.setTag(R.id.bg, item.copy(true));
            }
            return;
        }
        GalaxyViewHolder galaxyViewHolder = (GalaxyViewHolder) holder;
        galaxyViewHolder.onViewAttached(itemView);
        Map<String, ExposureItem> items = galaxyViewHolder.getListItems();// 注意：attach时要用精简上报的items
        if (items != null) {
            for (String itemKey : items.keySet()) {
                if (TextUtils.isEmpty(itemKey)) {
                    continue;
                }
                ExposureItem item = items.get(itemKey);
                if (item == null) {
                    continue;
                }
                if (cache != null) {
                    // A copy carries the accumulated time into the cache, where add stops it and
                    // keeps it if it reaches 300 ms. The live item is zeroed so the same time is
                    // not counted twice. With no cache, items keep their timers.
                    cache.add(item.copy(false));
                    item.resetTiming();
                }
            }
        }
    }

    public void pauseAllItems() {
        if (cache != null) {
            /* 停止计时 */
            cache.resetItems(collectItems(true));
        }
    }

    public void flushExposure(boolean keepTiming) {
        if (cache != null) {
            if (keepTiming) {
                /* 从RV收集数据 */
                cache.addAll(collectItems(false));
            }
            cache.flush();
        }
    }

    private List<ExposureItem> collectItems(boolean full) {
        boolean isHomePager = host.getFragment() instanceof HomePagerFragment;
        // R.id.divider is the tag read on non-Galaxy rows, besides R.id.bg.
        return ExposureCache.collectVisibleItems(host.getRecyclerView(), R.id.divider, full);
    }
}

/*
 * Buffers exposure items grouped by a "tab#column" key and reports them in batches. add stops an
 * item's timer and keeps it only if it was shown for at least 300 ms. flush snapshots and clears
 * the buffer, then reports each group through ExposureReporter and EventReporter with the host's
 * page info. collectVisibleItems walks the RecyclerView's current children and gathers items from
 * Galaxy view holders, or from view tags on other BaseViewHolder rows. add and flush are
 * synchronized on the cache, so a flush does not interleave with an add.
 */
package com.netease.lottery.galaxy2.list;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.logreport.ExposureReporter;
import com.netease.lottery.util.ListUtils;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import app.analytics.EventReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ExposureCache {

    /**
     * Keyed by tab and column joined with '#'; each list holds items in the order they were added.
     */
    private Map<String, List<ExposureItem>> itemsByKey = new ConcurrentHashMap<>();

    private ExposureManager.ExposureHost host;

    public ExposureCache(ExposureManager.ExposureHost host) {
        this.host = host;
    }

    public synchronized void add(ExposureItem newItem) {
        if (newItem == null) {
            return;
        }
        /* 以 一级Tab 和 二级Tab 作为缓存的key */
        String tabKey = newItem.getTab() + "#" + newItem.getColumn();
        // The key always contains '#', so this check never rejects it; a null tab or column
        // becomes the text "null", as in "home#null".
        if (TextUtils.isEmpty(tabKey)) {
            return;
        }
        // Stopping adds the time since startTiming to the stored duration and zeroes startTime, so
        // adding the same item again adds no time until it is restarted.
        newItem.stopTiming();
        // 曝光不足300ms的不记录
        if (newItem.getDuration() < 300) {
            return;
        }
        // ArrayList is not thread-safe; the synchronized method guards this get-then-put and the
        // append.
        List<ExposureItem> itemList = itemsByKey.get(tabKey);
        if (itemList == null) {
            itemList = new ArrayList<>();
            itemsByKey.put(tabKey, itemList);
        }
        itemList.add(newItem);
    }

    public void addAll(List<ExposureItem> items) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (ExposureItem item : items) {
            add(item);
        }
    }

    public void resetItems(List<ExposureItem> items) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (ExposureItem item : items) {
            if (item == null) {
                continue;
            }
            // Restarts each item's timer from now with its duration zeroed, dropping time not yet
            // added to the cache. Nothing is cached here.
            item.startTiming(false);
        }
    }

    public synchronized void flush() {
        if (itemsByKey == null || itemsByKey.isEmpty()) {
            return;
        }
        // Copying and then clearing lets later adds start a fresh buffer while the copied groups
        // are reported.
        ConcurrentHashMap<String, List<ExposureItem>> map = new ConcurrentHashMap<>();
        map.putAll(itemsByKey);
        itemsByKey.clear();

        Set<Map.Entry<String, List<ExposureItem>>> entrySet = map.entrySet();
        for (Map.Entry<String, List<ExposureItem>> entry : entrySet) {
            if (entry == null) {
                continue;
            }
            String tabKey = entry.getKey();
            // Splitting "home#news" gives tab "home" and column "news". A key such as "home#"
            // splits to one element, so both stay empty, and parts past the second are ignored.
            String[] tabs = tabKey.split("#");
            String tab = "";
            String column = "";
            if (tabs != null && tabs.length >= 2) {
                tab = tabs[0];
                column = tabs[1];
            }
            List<ExposureItem> itemList = entry.getValue();
            ExposureReporter.reportCellExposures(itemList);
            EventReporter.sendListItemShow(host.getPageInfo(), tab, column, itemList);
        }
    }

    /**
     * oldTagId names the view tag read on non-Galaxy rows, alongside the fixed R.id.bg tag, and
     * getFullItems chooses between a holder's full and list maps. Only current children are
     * visited, and one row may contribute items from both tags.
     */
    public static List<ExposureItem> collectVisibleItems(RecyclerView recyclerView, int oldTagId, boolean getFullItems) {
        List<ExposureItem> itemsList = new ArrayList<>();
        if (recyclerView == null) {
            return itemsList;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder == null) {
                continue;
            }
            if (viewHolder instanceof GalaxyViewHolder) {
                GalaxyViewHolder holder = (GalaxyViewHolder) viewHolder;
                Map<String, ExposureItem> items = holder.getItems(getFullItems);
                if (items != null) {
                    for (String itemKey : items.keySet()) {
                        // Entries with empty keys or null items are skipped.
                        if (TextUtils.isEmpty(itemKey)) {
                            continue;
                        }
                        ExposureItem item = items.get(itemKey);
                        if (item == null) {
                            continue;
                        }
                        itemsList.add(item);
                    }
                }
            } else if (viewHolder instanceof BaseViewHolder) {
                /* 目前已有的非GalaxyViewHolder view的上报 */
                Object tag = view.getTag(oldTagId);
                if (tag != null && tag instanceof ExposureItem) {
                    itemsList.add((ExposureItem) tag);
                }
                tag = view.getTag(R.id.bg);
                if (tag != null && tag instanceof ExposureItem) {
                    itemsList.add((ExposureItem) tag);
                }
            }
        }
        return itemsList;
    }
}

/*
 * Base holder for rows that expose analytics items. Subclasses return two maps keyed by item key,
 * a full set and a list set, and getItems picks one by flag. The manager sets the public attached
 * flag through onViewAttached and onViewDetached as rows enter and leave the RecyclerView.
 */
package com.netease.lottery.galaxy2.list;

import android.view.View;

import com.netease.lottery.base.LazyLoadBaseFragment;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import java.util.Map;

public abstract class GalaxyViewHolder<M> extends BaseViewHolder<M> {

    public boolean attached;

    private final LazyLoadBaseFragment fragment;

    public GalaxyViewHolder(LazyLoadBaseFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }

    public abstract Map<String, ExposureItem> getFullItems();

    public abstract Map<String, ExposureItem> getListItems();

    public Map<String, ExposureItem> getItems(boolean full) {
        if (full) {
            return getFullItems();
        }
        return getListItems();
    }

    public void onViewDetached(View view) {
        attached = false;
    }

    public void onViewAttached(View view) {
        attached = true;
    }
}

/*
 * Generic holder base that passes bind on to bindData and then bindModel, so a subclass can
 * override whichever level it needs. Click reporting reads a ListItemEventCell stored as the item
 * view's tag under R.id.divider. It sends an event only when both a PageInfo and such a cell are
 * present.
 */
package com.netease.lottery.widget.recycleview;

import app.analytics.EventReporter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.list.ListItemEventCell;
import com.netease.lotterynews.R;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** Holders override one of bind, bindData or bindModel; a call to bind reaches whichever one it is. */
    public void bind(M data) {
        bindData(data);
    }

    public void bindData(M data) {
        bindModel(data);
    }

    public void bindModel(M data) {
    }

    /**
     * Set by RecycleViewAdapter.onBindViewHolder to the position at bind time, so it can go stale
     * after later moves.
     */
    @Deprecated
    public int position;

    public void clickGalaxyRcc(PageInfo pageInfo) {
        clickGalaxyRcc(pageInfo, itemView.getTag(R.id.divider));
    }

    public ListItemEventCell getListItemEventCell() {
        Object tag = itemView.getTag(R.id.divider);
        if (tag instanceof ListItemEventCell) {
            return (ListItemEventCell) tag;
        }
        // Null when the tag is missing or is not a ListItemEventCell.
        return null;
    }

    public String getPM() {
        if (getListItemEventCell() != null) {
            return getListItemEventCell().getTab();
        }
        return null;
    }

    public void clickGalaxyRcc(PageInfo pageInfo, Object tag) {
        // Reports nothing when pageInfo is null or the tag is not a ListItemEventCell.
        if (pageInfo != null && tag instanceof ListItemEventCell) {
            EventReporter.sendListItemClick(pageInfo, (ListItemEventCell) tag);
        }
    }
}

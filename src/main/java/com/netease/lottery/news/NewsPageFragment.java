/*
 * Hosts one news column as a list backed by NewsPageAdapter. initPageInfo reads the column type
 * from the "type" argument and names the page column. onCreate builds the adapter with whatever
 * columnType holds at that moment. onCreateView and refresh both trigger adapter.reload, so they
 * need onCreate to have run first.
 */
package com.netease.lottery.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.ListBaseFragment;

public class NewsPageFragment extends ListBaseFragment {
    /**
     * Read from the "type" argument. It stays 0 when there are no arguments.
     */
    private int columnType;
    private NewsPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter builds the list view, so it must already exist from onCreate. The list
        // helper is attached once the view is created, then the first page is asked for.
        View view = adapter.createView(inflater, container);
        adapter.setListener(listHelper);
        adapter.reload();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // columnType is copied into the adapter here, so a later change to the field does not
        // reach it.
        adapter = new NewsPageAdapter(this, columnType);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns null until onCreate has built the adapter.
        if (adapter != null) {
            return adapter.recyclerView;
        }
        return null;
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // With no arguments, columnType stays 0 and the page column is left unset.
        if (getArguments() == null) {
            return;
        }
        columnType = getArguments().getInt("type");
        if (columnType == 1) {
            getPageInfo().column = "足球";
        } else if (columnType == 2) {
            getPageInfo().column = "篮球";
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // The pull-refresh event is sent only when a list helper is attached, but the reload
        // always happens.
        if (listHelper != null) {
            listHelper.sendRefreshEvent(true, true, "pull");
        }
        adapter.reload();
    }
}

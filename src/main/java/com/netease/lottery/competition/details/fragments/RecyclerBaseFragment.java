/*
 * A base fragment that holds a RecyclerView handed to it by subclasses through setRecyclerView.
 */
package com.netease.lottery.competition.details.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.base.BaseFragment;

/**
 * 基类,主要是获取，填充对应的recyclerView
 */
public class RecyclerBaseFragment extends BaseFragment {
    /**
     * Stays null until a subclass calls setRecyclerView.
     */
    protected RecyclerView recyclerView;
    /**
     * 设置recyclerView
     */
    protected void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

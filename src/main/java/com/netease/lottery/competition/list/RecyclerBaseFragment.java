/*
 * Holds one RecyclerView registered by a subclass and asks DragLayoutHelper whether touches on it
 * should be delegated; recyclerView stays null until setRecyclerView is called.
 */
package com.netease.lottery.competition.list;

import android.support.v7.widget.RecyclerView;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.widget.dragLayout.DragLayoutHelper;

public class RecyclerBaseFragment extends BaseFragment {
    protected RecyclerView recyclerView;

    protected void setRecyclerView(RecyclerView mRecyclerView) {
        this.recyclerView = mRecyclerView;
    }

    public boolean getShouldDelegateTouch() {
        return DragLayoutHelper.shouldDelegateTouch(recyclerView);
    }
}

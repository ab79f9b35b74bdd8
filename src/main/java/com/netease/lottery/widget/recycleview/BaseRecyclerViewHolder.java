package com.netease.lottery.widget.recycleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of one item model. Holders override one of bind, bindData or bindModel; a call to
 * bind reaches whichever one it is.
 */
public abstract class BaseRecyclerViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(M model) {
        bindData(model);
    }

    public void bindData(M model) {
        bindModel(model);
    }

    public void bindModel(M model) {
    }
}

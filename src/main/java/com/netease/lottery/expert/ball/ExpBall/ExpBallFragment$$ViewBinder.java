/*
 * ButterKnife binder for the expert list fragment. bind looks up five required views by id in the
 * source and casts each into the matching fragment field, and unbind nulls the same five fields.
 * The index bar and its hint text use ids from one resource class, while the error view, list and
 * refresh layout use ids from another.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExpBallFragment$$ViewBinder<T extends ExpBallFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, and
        // castView fails when the view is not of the field's type, so a layout mismatch shows up
        // at bind time.
        view = (View) finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
        target.mIndexBar = (IndexBar) finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
        view = (View) finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
        target.mTvSideBarHint = (TextView) finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.mNetworkErrorView, "field 'mNetworkErrorView'");
        target.mNetworkErrorView = (NetworkErrorView) finder.castView(view, com.netease.lotterynews.R.id.mNetworkErrorView, "field 'mNetworkErrorView'");
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, com.netease.lotterynews.R.id.mRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.mRefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, com.netease.lotterynews.R.id.mRefreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound reference so the fragment keeps no view after unbind.
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mNetworkErrorView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

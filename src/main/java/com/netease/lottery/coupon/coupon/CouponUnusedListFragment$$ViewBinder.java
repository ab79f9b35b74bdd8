/*
 * Fills CouponUnusedListFragment's four @Bind fields from its inflated view and clears them again.
 * bind looks up each id as a required view in the source and casts it to the field's type; unbind
 * sets the same four fields back to null.
 */
package com.netease.lottery.coupon.coupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

/**
 * 未使用的优惠券
 */
public class CouponUnusedListFragment$$ViewBinder<T extends CouponUnusedListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id must exist in the layout passed as source, or the required-view lookup fails
        // with the quoted field name.
        target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.vListView, "field 'listView'"), R.id.vListView, "field 'listView'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.loadingView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'"), R.id.load_layout, "field 'loadingView'");
        target.errorView = (NetworkErrorView) finder.castView((View) finder.findRequiredView(source, R.id.network_view, "field 'errorView'"), R.id.network_view, "field 'errorView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to views from the destroyed layout.
        target.listView = null;
        target.mRefreshLayout = null;
        target.loadingView = null;
        target.errorView = null;
    }
}

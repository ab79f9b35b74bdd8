/*
 * Copies two views from the inflated card layout into a CrossTradeViewHolder, and clears them
 * again. bind looks each one up by ID and casts it, and unbind sets both fields back to null.
 */
package com.netease.lottery.dataservice.CrossTrade;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class CrossTradeViewHolder$$ViewBinder<T extends CrossTradeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name is used in the error raised when the layout lacks this ID.
        target.mCompanyName = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cross_trade_company_name, "field 'mCompanyName'"), R.id.cross_trade_company_name, "field 'mCompanyName'");
        target.mMatchList = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.cross_trade_match_list, "field 'mMatchList'"), R.id.cross_trade_match_list, "field 'mMatchList'");
    }

    @Override
    public void unbind(T target) {
        // After this, the holder no longer holds references to the views.
        target.mCompanyName = null;
        target.mMatchList = null;
    }
}

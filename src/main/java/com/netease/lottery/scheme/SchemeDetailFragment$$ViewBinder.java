/*
 * Connects the fragment's widget fields to views in its inflated layout, and lets go of them
 * again. bind looks up each resource id with findRequiredView and casts the result to the field's
 * declared type with castView. The quoted "field '…'" text names the field in the error raised
 * when a view is missing or has the wrong type. unbind sets every field back to null, so the
 * fragment no longer holds references into the view tree. SchemeDetailFragment runs this through
 * ButterKnife.bind(this, rootView) in initViews, so all of these fields are null until then.
 */
package com.netease.lottery.scheme;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;

/**
 * The bound T extends SchemeDetailFragment lets the binder assign the fragment's package-private
 * fields directly. This is why those fields cannot be made private.
 */
public class SchemeDetailFragment$$ViewBinder<T extends SchemeDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so the layout passed as source must contain every id listed
        // here. The first missing id aborts the bind, and the fields after it stay unset.
        target.buyTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buyTips, "field 'buyTips'"), R.id.buyTips, "field 'buyTips'");
        target.mBuyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.confirm_buy, "field 'mBuyView'"), R.id.confirm_buy, "field 'mBuyView'");
        target.mCannotBuyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cannot_buy, "field 'mCannotBuyView'"), R.id.cannot_buy, "field 'mCannotBuyView'");
        target.articlePrice1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price1, "field 'articlePrice1'"), R.id.price1, "field 'articlePrice1'");
        target.articlePrice2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'articlePrice2'"), R.id.tv_price, "field 'articlePrice2'");
        target.articleCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'articleCoupon'"), R.id.tv_coupon, "field 'articleCoupon'");
        target.articleCouponDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_des, "field 'articleCouponDesc'"), R.id.tv_coupon_des, "field 'articleCouponDesc'");
        target.couponChooseIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon, "field 'couponChooseIv'"), R.id.iv_coupon, "field 'couponChooseIv'");
        target.join_game = (Button) finder.castView((View) finder.findRequiredView(source, R.id.join_game, "field 'join_game'"), R.id.join_game, "field 'join_game'");
        target.articleCouponParentStyle1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_coupon_style_1, "field 'articleCouponParentStyle1'"), R.id.rl_coupon_style_1, "field 'articleCouponParentStyle1'");
        target.articleCouponParentStyle2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_coupon_style_2, "field 'articleCouponParentStyle2'"), R.id.rl_coupon_style_2, "field 'articleCouponParentStyle2'");
        target.couponPriceParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon, "field 'couponPriceParent'"), R.id.ll_coupon, "field 'couponPriceParent'");
        target.firstOrderRefund1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.firstOrderRefund1, "field 'firstOrderRefund1'"), R.id.firstOrderRefund1, "field 'firstOrderRefund1'");
        target.firstOrderRefund2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.firstOrderRefund2, "field 'firstOrderRefund2'"), R.id.firstOrderRefund2, "field 'firstOrderRefund2'");
        target.schemeTipsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.scheme_tips_layout, "field 'schemeTipsLayout'"), R.id.scheme_tips_layout, "field 'schemeTipsLayout'");
        target.buyTipsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.buy_tips_layout, "field 'buyTipsLayout'"), R.id.buy_tips_layout, "field 'buyTipsLayout'");
        target.schemeTipsTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scheme_tips_tv, "field 'schemeTipsTV'"), R.id.scheme_tips_tv, "field 'schemeTipsTV'");
        target.schemeTipImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scheme_tips_close_img, "field 'schemeTipImg'"), R.id.scheme_tips_close_img, "field 'schemeTipImg'");
        // The list and the refresh layout bound here must exist before initViews sets the layout
        // manager, the adapter and the refresh listener on them.
        target.mRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.id_listview, "field 'mRecyclerview'"), R.id.id_listview, "field 'mRecyclerview'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_refresh_layout, "field 'mRefreshLayout'"), R.id.id_refresh_layout, "field 'mRefreshLayout'");
        // This id comes from a different generated R class than the others, so the inflated layout
        // must pull in the view that declares it.
        target.mNetWorkView = (NetworkErrorView) finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.network_view, "field 'mNetWorkView'"), com.netease.lotterynews.R.id.network_view, "field 'mNetWorkView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields assigned in bind. A field added to one method needs a
        // matching line in the other, or it keeps a stale view reference.
        target.buyTips = null;
        target.mBuyView = null;
        target.mCannotBuyView = null;
        target.articlePrice1 = null;
        target.articlePrice2 = null;
        target.articleCoupon = null;
        target.articleCouponDesc = null;
        target.couponChooseIv = null;
        target.join_game = null;
        target.articleCouponParentStyle1 = null;
        target.articleCouponParentStyle2 = null;
        target.couponPriceParent = null;
        target.firstOrderRefund1 = null;
        target.firstOrderRefund2 = null;
        target.schemeTipsLayout = null;
        target.buyTipsLayout = null;
        target.schemeTipsTV = null;
        target.schemeTipImg = null;
        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mNetWorkView = null;

    }
}

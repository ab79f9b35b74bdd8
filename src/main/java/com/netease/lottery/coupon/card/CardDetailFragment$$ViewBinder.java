/*
 * Connects the views of the inflated card detail layout to the package-private view fields of
 * CardDetailFragment, and clears them again. bind looks up each of sixteen ids in the given
 * source, casts each view to its field's declared type and stores it. unbind sets the same sixteen
 * fields to null. bind has to run after the layout exists and before any code reads the fields;
 * unbind comes after the last such read.
 */
package com.netease.lottery.coupon.card;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

/**
 * T is limited to CardDetailFragment or a subclass so that the field names below resolve. The
 * fields are package-private, which works because both classes share a package.
 */
public class CardDetailFragment$$ViewBinder<T extends CardDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView converts each view to its field's type; for example, R.id.network_view becomes
        // a NetworkErrorView. A view of another class raises a cast error carrying the same
        // description text.
        target.network_view = finder.castView((View) finder.findRequiredView(source, R.id.network_view, "field 'network_view'"), R.id.network_view, "field 'network_view'");
        target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'"), R.id.load_layout, "field 'loadingView'");
        target.main_layout = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'");
        target.top_tip = finder.castView((View) finder.findRequiredView(source, R.id.top_tip, "field 'top_tip'"), R.id.top_tip, "field 'top_tip'");
        target.activated_layout = finder.castView((View) finder.findRequiredView(source, R.id.activated_layout, "field 'activated_layout'"), R.id.activated_layout, "field 'activated_layout'");
        target.card_layout = finder.castView((View) finder.findRequiredView(source, R.id.card_layout, "field 'card_layout'"), R.id.card_layout, "field 'card_layout'");
        target.privilege_introduction = finder.castView((View) finder.findRequiredView(source, R.id.privilege_introduction, "field 'privilege_introduction'"), R.id.privilege_introduction, "field 'privilege_introduction'");
        target.activated_layout_discount_price = finder.castView((View) finder.findRequiredView(source, R.id.activated_layout_discount_price, "field 'activated_layout_discount_price'"), R.id.activated_layout_discount_price, "field 'activated_layout_discount_price'");
        target.activated_layout_original_price = finder.castView((View) finder.findRequiredView(source, R.id.activated_layout_original_price, "field 'activated_layout_original_price'"), R.id.activated_layout_original_price, "field 'activated_layout_original_price'");
        target.activated_layout_tip = finder.castView((View) finder.findRequiredView(source, R.id.activated_layout_tip, "field 'activated_layout_tip'"), R.id.activated_layout_tip, "field 'activated_layout_tip'");
        target.activated = finder.castView((View) finder.findRequiredView(source, R.id.activated, "field 'activated'"), R.id.activated, "field 'activated'");
        target.activated_content_layout = finder.castView((View) finder.findRequiredView(source, R.id.activated_content_layout, "field 'activated_content_layout'"), R.id.activated_content_layout, "field 'activated_content_layout'");
        target.acquireWayFoldItem = finder.castView((View) finder.findRequiredView(source, R.id.acquire_way_fold_item, "field 'acquireWayFoldItem'"), R.id.acquire_way_fold_item, "field 'acquireWayFoldItem'");
        target.desFoldItem = finder.castView((View) finder.findRequiredView(source, R.id.des_fold_item, "field 'desFoldItem'"), R.id.des_fold_item, "field 'desFoldItem'");
        target.payFoldItem = finder.castView((View) finder.findRequiredView(source, R.id.pay_fold_item, "field 'payFoldItem'"), R.id.pay_fold_item, "field 'payFoldItem'");
        target.useDesFoldItem = finder.castView((View) finder.findRequiredView(source, R.id.use_des_fold_item, "field 'useDesFoldItem'"), R.id.use_des_fold_item, "field 'useDesFoldItem'");
    }

    @Override
    public void unbind(T target) {
        target.network_view = null;
        target.loadingView = null;
        target.main_layout = null;
        target.top_tip = null;
        target.activated_layout = null;
        target.card_layout = null;
        target.privilege_introduction = null;
        target.activated_layout_discount_price = null;
        target.activated_layout_original_price = null;
        target.activated_layout_tip = null;
        target.activated = null;
        target.activated_content_layout = null;
        target.acquireWayFoldItem = null;
        target.desFoldItem = null;
        target.payFoldItem = null;
        target.useDesFoldItem = null;
    }
}

/*
 * Fills the view fields of a CouponShowView.CardHolder from one inflated card row. bind looks up
 * each id in source through the ButterKnife Finder, casts the view to the field's declared type
 * and assigns it; unbind sets every one of those fields back to null. The holder's constructor
 * calls ButterKnife.bind right after its super call, so these fields are set before it attaches
 * its click listeners. findRequiredView makes a missing id fail at bind time instead of leaving a
 * null field to fail later.
 */
package com.netease.lottery.scheme.view;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class CouponShowView$CardHolder$$ViewBinder<T extends com.netease.lottery.scheme.view.CouponShowView.CardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch slot reused for each lookup. Each pair finds a view by id, with the quoted
    // field description used in the error message, then casts it to the target field's type.
    View view;
    view = finder.findRequiredView(source, R.id.card_name, "field 'card_name'");
    target.card_name = finder.castView(view, R.id.card_name, "field 'card_name'");
    view = finder.findRequiredView(source, R.id.card_status, "field 'card_status'");
    target.card_status = finder.castView(view, R.id.card_status, "field 'card_status'");
    view = finder.findRequiredView(source, R.id.card_description, "field 'card_description'");
    target.card_description = finder.castView(view, R.id.card_description, "field 'card_description'");
    view = finder.findRequiredView(source, R.id.card_no_enough, "field 'card_no_enough'");
    target.card_no_enough = finder.castView(view, R.id.card_no_enough, "field 'card_no_enough'");
    view = finder.findRequiredView(source, R.id.card_expire, "field 'card_expire'");
    target.card_expire = finder.castView(view, R.id.card_expire, "field 'card_expire'");
    view = finder.findRequiredView(source, R.id.card_discount_price, "field 'card_discount_price'");
    target.card_discount_price = finder.castView(view, R.id.card_discount_price, "field 'card_discount_price'");
    view = finder.findRequiredView(source, R.id.card_currency, "field 'card_currency'");
    target.card_currency = finder.castView(view, R.id.card_currency, "field 'card_currency'");
    view = finder.findRequiredView(source, R.id.card_original_price, "field 'card_original_price'");
    target.card_original_price = finder.castView(view, R.id.card_original_price, "field 'card_original_price'");
    view = finder.findRequiredView(source, R.id.card_content, "field 'card_content'");
    target.card_content = finder.castView(view, R.id.card_content, "field 'card_content'");
    view = finder.findRequiredView(source, R.id.card_content_no_card_layout, "field 'card_content_no_card_layout'");
    target.card_content_no_card_layout = finder.castView(view, R.id.card_content_no_card_layout, "field 'card_content_no_card_layout'");
    view = finder.findRequiredView(source, R.id.card_content_no_card, "field 'card_content_no_card'");
    target.card_content_no_card = finder.castView(view, R.id.card_content_no_card, "field 'card_content_no_card'");
    // choosedIv is bound to iv_coupon_choosed, the same id CouponHolder looks up for its own check
    // mark in the coupon row layout.
    view = finder.findRequiredView(source, R.id.iv_coupon_choosed, "field 'choosedIv'");
    target.choosedIv = finder.castView(view, R.id.iv_coupon_choosed, "field 'choosedIv'");
    // watch_all_card, no_card_des and noPointCardGuidTv are resolved through
    // com.netease.lotterynews.R rather than com.netease.lottery.R. Those ids must exist in that
    // resource class for this to compile, and the row must contain views with them.
    view = finder.findRequiredView(source, com.netease.lotterynews.R.id.watch_all_card, "field 'watch_all_card'");
    target.watch_all_card = finder.castView(view, com.netease.lotterynews.R.id.watch_all_card, "field 'watch_all_card'");
    view = finder.findRequiredView(source, R.id.coupon_tip, "field 'coupon_tip'");
    target.coupon_tip = finder.castView(view, R.id.coupon_tip, "field 'coupon_tip'");
    view = finder.findRequiredView(source, R.id.card_vip_level_desc, "field 'card_vip_level_desc'");
    target.card_vip_level_desc = finder.castView(view, R.id.card_vip_level_desc, "field 'card_vip_level_desc'");
    // div is a plain View field, so it is assigned directly without a castView step.
    view = finder.findRequiredView(source, R.id.div, "field 'div'");
    target.div = view;
    view = finder.findRequiredView(source, com.netease.lotterynews.R.id.no_card_des, "field 'no_card_des'");
    target.no_card_des = finder.castView(view, com.netease.lotterynews.R.id.no_card_des, "field 'no_card_des'");
    view = finder.findRequiredView(source, com.netease.lotterynews.R.id.noPointCardGuidTv, "field 'noPointCardGuidTv'");
    target.noPointCardGuidTv = finder.castView(view, com.netease.lotterynews.R.id.noPointCardGuidTv, "field 'noPointCardGuidTv'");
  }

  @Override
  public void unbind(T target) {
    target.card_name = null;
    target.card_status = null;
    target.card_description = null;
    target.card_no_enough = null;
    target.card_expire = null;
    target.card_discount_price = null;
    target.card_currency = null;
    target.card_original_price = null;
    target.card_content = null;
    target.card_content_no_card_layout = null;
    target.card_content_no_card = null;
    target.choosedIv = null;
    target.watch_all_card = null;
    target.coupon_tip = null;
    target.card_vip_level_desc = null;
    target.div = null;
    target.no_card_des = null;
    target.noPointCardGuidTv = null;
  }
}

/*
 * Looks up, by resource id, each view that a CardLayout's inflated layout must contain and stores
 * it in the matching field of that CardLayout. bind casts each view to the field's declared type.
 * unbind sets the same fields back to null. CardLayout.initView reaches bind through
 * ButterKnife.bind, right after inflating its layout. If a required id is missing, ButterKnife's
 * error names the quoted field description.
 */
package com.netease.lottery.coupon.card;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class CardLayout$$ViewBinder<T extends com.netease.lottery.coupon.card.CardLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for every lookup. Each find is followed straight away by a cast
    // and an assignment.
    View view;
    view = finder.findRequiredView(source, R.id.card_main_layout, "field 'card_main_layout'");
    // castView converts the found view to the field's declared type, for example LinearLayout
    // here. A layout whose view under this id has another type fails at this point rather than
    // later in CardLayout.
    target.card_main_layout = finder.castView(view, R.id.card_main_layout, "field 'card_main_layout'");
    view = finder.findRequiredView(source, R.id.vCardContent, "field 'cardContent'");
    target.cardContent = finder.castView(view, R.id.vCardContent, "field 'cardContent'");
    view = finder.findRequiredView(source, R.id.vCardName, "field 'card_name'");
    target.card_name = finder.castView(view, R.id.vCardName, "field 'card_name'");
    view = finder.findRequiredView(source, R.id.vCardStatus, "field 'card_status'");
    target.card_status = finder.castView(view, R.id.vCardStatus, "field 'card_status'");
    view = finder.findRequiredView(source, R.id.vCardDescription, "field 'card_description'");
    target.card_description = finder.castView(view, R.id.vCardDescription, "field 'card_description'");
    view = finder.findRequiredView(source, R.id.vCardExpire, "field 'card_expire'");
    target.card_expire = finder.castView(view, R.id.vCardExpire, "field 'card_expire'");
    view = finder.findRequiredView(source, R.id.vCardDiscountPrice, "field 'card_discount_price'");
    target.card_discount_price = finder.castView(view, R.id.vCardDiscountPrice, "field 'card_discount_price'");
    view = finder.findRequiredView(source, R.id.vCardCurrency, "field 'card_currency'");
    target.card_currency = finder.castView(view, R.id.vCardCurrency, "field 'card_currency'");
    view = finder.findRequiredView(source, R.id.vCardOriginalPrice, "field 'card_original_price'");
    target.card_original_price = finder.castView(view, R.id.vCardOriginalPrice, "field 'card_original_price'");
    view = finder.findRequiredView(source, R.id.mCardVipLevelDesc, "field 'mCardVipLevelDesc'");
    target.mCardVipLevelDesc = finder.castView(view, R.id.mCardVipLevelDesc, "field 'mCardVipLevelDesc'");
    view = finder.findRequiredView(source, R.id.privilegeTextShowDesc, "field 'privilegeTextShowDesc'");
    target.privilegeTextShowDesc = finder.castView(view, R.id.privilegeTextShowDesc, "field 'privilegeTextShowDesc'");
    // div is declared as a plain View, so the found view is assigned below without a cast.
    view = finder.findRequiredView(source, R.id.vDiv, "field 'div'");
    target.div = view;
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the twelve fields that bind filled. A field added to one method needs
    // the same change in the other.
    target.card_main_layout = null;
    target.cardContent = null;
    target.card_name = null;
    target.card_status = null;
    target.card_description = null;
    target.card_expire = null;
    target.card_discount_price = null;
    target.card_currency = null;
    target.card_original_price = null;
    target.mCardVipLevelDesc = null;
    target.privilegeTextShowDesc = null;
    target.div = null;
  }
}

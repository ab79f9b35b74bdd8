/*
 * Binds the item holder's card layout field to its view on bind and clears it on unbind, as a
 * ButterKnife view binder. The string passed with the id names the field in the lookup's failure
 * message.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.coupon.card.CardLayout;
import com.netease.lotterynews.R;

public class PointCardItemViewHolder$$ViewBinder<T extends PointCardItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_layout, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_layout, "field 'mCardView'");
  }

  @Override public void unbind(T target) {
    target.mCardView = null;
  }
}

/*
 * Fills the four view fields of TabExpertItemViewHolder when ButterKnife.bind runs on it, and
 * clears them on unbind. Each view is looked up by id and cast to its field's type. If an id is
 * not in the row layout, findRequiredView fails with the quoted field name in its message.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TabExpertViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class TabExpertItemViewHolder$$ViewBinder<T extends TabExpertItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_expert_avatar, "field 'avatar'");
    target.avatar = (ImageView) finder.castView(view, R.id.id_expert_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.id_expert_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.id_expert_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.vSlogan, "field 'vSlogan'");
    target.vSlogan = (TextView) finder.castView(view, R.id.vSlogan, "field 'vSlogan'");
    view = finder.findRequiredView(source, R.id.vExpTrendGif, "field 'exp_trend_gif'");
    target.exp_trend_gif = (ImageView) finder.castView(view, R.id.vExpTrendGif, "field 'exp_trend_gif'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views once it is unbound.
    target.avatar = null;
    target.name = null;
    target.vSlogan = null;
    target.exp_trend_gif = null;
  }
}

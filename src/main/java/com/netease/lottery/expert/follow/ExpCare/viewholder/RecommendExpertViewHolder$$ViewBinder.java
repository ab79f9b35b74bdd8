/*
 * Connects RecommendExpertViewHolder to its layout for ButterKnife. bind looks up six views by id
 * and stores each in the holder's package-private field of matching type, and unbind clears all
 * six. The holder's constructor calls ButterKnife.bind before it attaches listeners, so the fields
 * are filled before any click or bindData can use them.
 */
package com.netease.lottery.expert.follow.ExpCare.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class RecommendExpertViewHolder$$ViewBinder<T extends RecommendExpertViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout; the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.avatar, "field 'headView'");
    target.headView = (ImageView) finder.castView(view, R.id.avatar, "field 'headView'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.nickname, "field 'nameTv'");
    // The slogan and tv_follow ids are read from com.netease.lotterynews.R, unlike the other four,
    // which come from com.netease.lottery.R.
    view = finder.findRequiredView(source, com.netease.lotterynews.R.id.slogan, "field 'sloganTv'");
    target.sloganTv = (TextView) finder.castView(view, com.netease.lotterynews.R.id.slogan, "field 'sloganTv'");
    view = finder.findRequiredView(source, R.id.des, "field 'desTv'");
    target.desTv = (TextView) finder.castView(view, R.id.des, "field 'desTv'");
    view = finder.findRequiredView(source, R.id.tv_follow_layout, "field 'followViewLayout'");
    target.followViewLayout = (LinearLayout) finder.castView(view, R.id.tv_follow_layout, "field 'followViewLayout'");
    view = finder.findRequiredView(source, com.netease.lotterynews.R.id.tv_follow, "field 'followView'");
    target.followView = (TextView) finder.castView(view, com.netease.lotterynews.R.id.tv_follow, "field 'followView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.headView = null;
    target.nameTv = null;
    target.sloganTv = null;
    target.desTv = null;
    target.followViewLayout = null;
    target.followView = null;
  }
}

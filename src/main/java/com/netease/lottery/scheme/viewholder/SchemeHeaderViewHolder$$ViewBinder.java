/*
 * Butter Knife binder for SchemeHeaderViewHolder. bind fills seven package-visible fields from
 * views found in source by id, and casts each view to the field's type, six TextViews and one
 * ExpertInfoView. unbind sets all seven to null so the holder no longer refers to them. Each
 * lookup passes a field description that findRequiredView uses in its error when the view is
 * missing.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.normal.ExpertInfoView;

public class SchemeHeaderViewHolder$$ViewBinder<T extends SchemeHeaderViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.status = (TextView) finder.castView((View) finder.findRequiredView(source,  R.id.status, "field 'status'"), R.id.status, "field 'status'");
    // Field names and view ids differ in places, for example title is read from scheme_title and
    // publishTime from scheme_time.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source,  R.id.scheme_title, "field 'title'"), R.id.scheme_title, "field 'title'");
    target.publishTime = (TextView) finder.castView((View) finder.findRequiredView(source,  R.id.scheme_time, "field 'publishTime'"), R.id.scheme_time, "field 'publishTime'");
    target.view_count = (TextView) finder.castView((View) finder.findRequiredView(source,  R.id.view_count, "field 'view_count'"), R.id.view_count, "field 'view_count'");
    target.hitFlag = (TextView) finder.castView((View) finder.findRequiredView(source,  R.id.hit_flag, "field 'hitFlag'"), R.id.hit_flag, "field 'hitFlag'");
    target.refund_description = (TextView) finder.castView((View) finder.findRequiredView(source,  R.id.refund_description, "field 'refund_description'"), R.id.refund_description, "field 'refund_description'");
    // The one field that is not a TextView; its cast is to the custom expert card view.
    target.expert_info_view = (ExpertInfoView) finder.castView((View) finder.findRequiredView(source,  R.id.expert_info_view, "field 'expert_info_view'"), R.id.expert_info_view, "field 'expert_info_view'");
  }

  @Override
  public void unbind(final T target) {
    target.status = null;
    target.title = null;
    target.publishTime = null;
    target.view_count = null;
    target.hitFlag = null;
    target.refund_description = null;
    target.expert_info_view = null;
  }
}

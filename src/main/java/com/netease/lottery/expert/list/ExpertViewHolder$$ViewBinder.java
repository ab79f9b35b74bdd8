/*
 * Wires the six views of an expert list row into an ExpertViewHolder and releases them again. bind
 * finds each required view by resource id in the source and casts it to the field's type before
 * assigning it, and the quoted field name is what the failure message reports if a view is
 * missing. unbind nulls the same six fields so the holder no longer references the row's views.
 */
package com.netease.lottery.expert.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpertViewHolder$$ViewBinder<T extends ExpertViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.iv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_exp_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.tv_exp_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.tv_exp_label, "field 'labelView'");
    target.labelView = finder.castView(view, R.id.tv_exp_label, "field 'labelView'");
    view = finder.findRequiredView(source, R.id.tv_hit_radio, "field 'hitView'");
    target.hitView = finder.castView(view, R.id.tv_hit_radio, "field 'hitView'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'followView'");
    target.followView = finder.castView(view, R.id.tv_follow, "field 'followView'");
    // The divider is stored as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.exp_divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.nameView = null;
    target.labelView = null;
    target.hitView = null;
    target.followView = null;
    target.divider = null;
  }
}

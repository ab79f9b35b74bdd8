/*
 * Connects the four view fields of a RecycleViewController to views in an inflated layout and
 * detaches them again. bind looks up each required id in the source through the finder, casts the
 * view to the field's type and assigns it. unbind sets the same fields to null so the controller
 * no longer holds those views.
 */
package com.netease.lottery.widget.recycleview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecycleViewController$$ViewBinder<T extends RecycleViewController> implements ButterKnife.ViewBinder<T> {
  public RecycleViewController$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The description string names the target field, so a lookup or cast failure reported by the
    // finder points at that field.
    target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'"), R.id.recyclerView, "field 'recycleView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_refresh_layout, "field 'refreshLayout'"), R.id.id_refresh_layout, "field 'refreshLayout'");
    target.emptyError = (NetworkErrorView) finder.castView((View) finder.findRequiredView(source, R.id.empty_error, "field 'emptyError'"), R.id.empty_error, "field 'emptyError'");
    target.loadingView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'"), R.id.load_layout, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.refreshLayout = null;
    target.emptyError = null;
    target.loadingView = null;
  }
}

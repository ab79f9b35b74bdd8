/*
 * Attaches the fragment's two tab labels and its ViewPager by finding each required view by id in
 * the inflated view and casting it into the matching field; unbind clears the same three fields so
 * the fragment keeps no views after its layout is gone.
 */
package com.netease.lottery.competition.details.fragments.analysedata;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class AnylseDataFragment$$ViewBinder<T extends AnylseDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab0, "field 'mTab0'");
    target.mTab0 = finder.castView(view, R.id.tab0, "field 'mTab0'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'mTab1'");
    target.mTab1 = finder.castView(view, R.id.tab1, "field 'mTab1'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTab0 = null;
    target.mTab1 = null;
    target.mViewPager = null;
  }
}

/*
 * Binds the tab strip, the ViewPager and the "more experts" text of TabExpertViewHolder by id when
 * ButterKnife.bind runs, casting each view to its field type. A missing id makes findRequiredView
 * fail, naming the field. unbind sets all three fields back to null.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TabExpertViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.lotterynews.R;

public class TabExpertViewHolder$$ViewBinder<T extends TabExpertViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vTabLayout, "field 'tab_layout'");
    target.tab_layout = (SlidingTabLayout) finder.castView(view, R.id.vTabLayout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.vMoreExpert, "field 'vMoreExpert'");
    target.vMoreExpert = (TextView) finder.castView(view, R.id.vMoreExpert, "field 'vMoreExpert'");
  }

  @Override
  public void unbind(T target) {
    target.tab_layout = null;
    target.viewpager = null;
    target.vMoreExpert = null;
  }
}

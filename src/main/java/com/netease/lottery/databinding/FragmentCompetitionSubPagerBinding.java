/*
 * Binds the competition sub pager layout, which holds a tab layout, a filter image and a view
 * pager under a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind
 * looks up each child by id in field order and returns a holder only when all three are found;
 * otherwise it throws with the first missing id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lottery.competition.main_tab2.page_1.CompetitionTabLayout;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentCompetitionSubPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompetitionTabLayout mTabLayout;

  @NonNull
  public final HCImageView filter;

  @NonNull
  public final ViewPager2 vViewpager;

  private FragmentCompetitionSubPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompetitionTabLayout mTabLayout, @NonNull HCImageView filter,
      @NonNull ViewPager2 vViewpager) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.filter = filter;
    this.vViewpager = vViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionSubPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflate returns the new root rather than the parent and
    // bind searches the right view; attachment, when requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_competition_sub_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionSubPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups search only below rootView. If filter is absent, vViewpager is never looked up and
    // the message names filter.
    missingId: {
      id = R.id.mTabLayout;
      CompetitionTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      // The filter field is read from the vFilter id, not from an id named filter.
      id = R.id.vFilter;
      HCImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.vViewpager;
      ViewPager2 vViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vViewpager == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order; the root is cast, so a layout whose root is not
      // a ConstraintLayout throws ClassCastException here.
      return new FragmentCompetitionSubPagerBinding((ConstraintLayout) rootView, mTabLayout,
          filter, vViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

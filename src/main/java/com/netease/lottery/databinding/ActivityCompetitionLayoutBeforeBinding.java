/*
 * Inflates activity_competition_layout_before and binds seven required children: an AppBarLayout,
 * a NetworkErrorView, a SlidingTabLayout, a ViewPager, an inner ConstraintLayout and two included
 * sub-layouts. The included sub-layouts are not stored as raw views. Each found view is passed to
 * its own generated binding's bind, and the resulting binding objects become fields, so callers
 * reach included children through them. bind checks ids in order and fails with a
 * NullPointerException naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class ActivityCompetitionLayoutBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NetworkErrorView errorView;

  /**
   * Nested binding built from the view found under R.id.vIncludeLayoutCompetitionToolBarBefore;
   * the field name does not match that id.
   */
  @NonNull
  public final IncludeLayoutCompetitionToolBarBeforeBinding includeToolBarBefore;

  /**
   * Nested binding built from the view with id vIncludeLayoutCompetitionVsBefore.
   */
  @NonNull
  public final IncludeLayoutCompetitionVsBeforeBinding vIncludeLayoutCompetitionVsBefore;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Not the root itself but a ConstraintLayout found by id inside the tree, so it is distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCompetitionLayoutBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NetworkErrorView errorView,
      @NonNull IncludeLayoutCompetitionToolBarBeforeBinding includeToolBarBefore,
      @NonNull IncludeLayoutCompetitionVsBeforeBinding vIncludeLayoutCompetitionVsBefore,
      @NonNull SlidingTabLayout tabLayout, @NonNull ConstraintLayout topView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.errorView = errorView;
    this.includeToolBarBefore = includeToolBarBefore;
    this.vIncludeLayoutCompetitionVsBefore = vIncludeLayoutCompetitionVsBefore;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionLayoutBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionLayoutBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not the parent, reaches bind; attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_competition_layout_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionLayoutBeforeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vIncludeLayoutCompetitionToolBarBefore;
      // The include is first looked up as a plain View and null-checked here, so a missing include
      // is reported through the missingId path like any other id.
      View includeToolBarBefore = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBarBefore == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining ids are checked. Anything it throws
      // propagates out of this method as is, bypassing the missingId message below.
      IncludeLayoutCompetitionToolBarBeforeBinding binding_includeToolBarBefore = IncludeLayoutCompetitionToolBarBeforeBinding.bind(includeToolBarBefore);

      id = R.id.vIncludeLayoutCompetitionVsBefore;
      View vIncludeLayoutCompetitionVsBefore = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeLayoutCompetitionVsBefore == null) {
        break missingId;
      }
      IncludeLayoutCompetitionVsBeforeBinding binding_includeVsBefore = IncludeLayoutCompetitionVsBeforeBinding.bind(vIncludeLayoutCompetitionVsBefore);

      id = R.id.vTabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vTopView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after both nested bindings and all direct lookups succeeded; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new ActivityCompetitionLayoutBeforeBinding((ConstraintLayout) rootView, appBarLayout,
          errorView, binding_includeToolBarBefore, binding_includeVsBefore, tabLayout, topView,
          viewPager);
    }
    // id holds the last attempted constant; for example, a missing tab layout reports vTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

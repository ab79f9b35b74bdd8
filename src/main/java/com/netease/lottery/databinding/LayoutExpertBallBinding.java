/*
 * Binds the expert list screen: a ConstraintLayout root holding a SmartRefreshLayout, an expert
 * RecyclerView, a category RecyclerView, two league filter panels with their own RecyclerViews, an
 * IndexBar with a side hint text, a network error view and filter controls. inflate builds the
 * tree from layout_expert_ball and hands it to bind. bind resolves fourteen children by ID in a
 * fixed order and fails on the first absent one, and the result keeps them all in final fields for
 * callers to wire up.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.indexlib.IndexBar.widget.IndexBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutExpertBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final TextView sideBarHint;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final LinearLayout closeFilter;

  @NonNull
  public final HCImageView expandFilter;

  @NonNull
  public final ConstraintLayout expert;

  @NonNull
  public final RecyclerView expertRv;

  /**
   * Typed as plain View, so any view class under vFilterShadow passes the lookup.
   */
  @NonNull
  public final View filterShadow;

  @NonNull
  public final LinearLayout leagueFilter1;

  @NonNull
  public final RecyclerView leagueFilter1Rv;

  /**
   * A ConstraintLayout, unlike leagueFilter1, which is a LinearLayout; each must match its view's
   * class in the layout.
   */
  @NonNull
  public final ConstraintLayout leagueFilter2;

  @NonNull
  public final RecyclerView leagueFilter2Rv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutExpertBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexBar indexBar, @NonNull NetworkErrorView networkView,
      @NonNull TextView sideBarHint, @NonNull RecyclerView categoryRv,
      @NonNull LinearLayout closeFilter, @NonNull HCImageView expandFilter,
      @NonNull ConstraintLayout expert, @NonNull RecyclerView expertRv,
      @NonNull View filterShadow, @NonNull LinearLayout leagueFilter1,
      @NonNull RecyclerView leagueFilter1Rv, @NonNull ConstraintLayout leagueFilter2,
      @NonNull RecyclerView leagueFilter2Rv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.networkView = networkView;
    this.sideBarHint = sideBarHint;
    this.categoryRv = categoryRv;
    this.closeFilter = closeFilter;
    this.expandFilter = expandFilter;
    this.expert = expert;
    this.expertRv = expertRv;
    this.filterShadow = filterShadow;
    this.leagueFilter1 = leagueFilter1;
    this.leagueFilter1Rv = leagueFilter1Rv;
    this.leagueFilter2 = leagueFilter2;
    this.leagueFilter2Rv = leagueFilter2Rv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here, so callers with no parent pass null and false.
   */
  @NonNull
  public static LayoutExpertBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_expert_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertBallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // The network view's ID is network_view and the hint's is tvSideBarHint, while the field
      // names drop those forms, so search by ID, not by field name, when editing the layout.
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView sideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (sideBarHint == null) {
        break missingId;
      }

      // The ID is spelled vCategoryRV, with a capital V at the end, while the field is categoryRv.
      id = R.id.vCategoryRV;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.vCloseFilter;
      LinearLayout closeFilter = ViewBindings.findChildViewById(rootView, id);
      if (closeFilter == null) {
        break missingId;
      }

      id = R.id.vExpandFilter;
      HCImageView expandFilter = ViewBindings.findChildViewById(rootView, id);
      if (expandFilter == null) {
        break missingId;
      }

      id = R.id.vExpert;
      ConstraintLayout expert = ViewBindings.findChildViewById(rootView, id);
      if (expert == null) {
        break missingId;
      }

      id = R.id.vExpertRv;
      RecyclerView expertRv = ViewBindings.findChildViewById(rootView, id);
      if (expertRv == null) {
        break missingId;
      }

      id = R.id.vFilterShadow;
      View filterShadow = ViewBindings.findChildViewById(rootView, id);
      if (filterShadow == null) {
        break missingId;
      }

      id = R.id.vLeagueFilter1;
      LinearLayout leagueFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (leagueFilter1 == null) {
        break missingId;
      }

      id = R.id.vLeagueFilter1Rv;
      RecyclerView leagueFilter1Rv = ViewBindings.findChildViewById(rootView, id);
      if (leagueFilter1Rv == null) {
        break missingId;
      }

      id = R.id.vLeagueFilter2;
      ConstraintLayout leagueFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (leagueFilter2 == null) {
        break missingId;
      }

      id = R.id.vLeagueFilter2Rv;
      RecyclerView leagueFilter2Rv = ViewBindings.findChildViewById(rootView, id);
      if (leagueFilter2Rv == null) {
        break missingId;
      }

      // refreshLayout is checked last, so if several views are absent, the error names the
      // earliest in this order; indexBar, for example, comes before any other.
      id = R.id.vRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last step, so a root of another type fails
      // here after all lookups have passed.
      return new LayoutExpertBallBinding((ConstraintLayout) rootView, indexBar, networkView,
          sideBarHint, categoryRv, closeFilter, expandFilter, expert, expertRv, filterShadow,
          leagueFilter1, leagueFilter1Rv, leagueFilter2, leagueFilter2Rv, refreshLayout);
    }
    // The message carries the resource name from getResources, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

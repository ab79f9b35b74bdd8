/*
 * Binds the fragment_league_rank_score_layout resource to six typed child views and its
 * RelativeLayout root. inflate inflates the resource detached and passes the root to bind. bind
 * resolves each child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id not found.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class FragmentLeagueRankScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout vHit;

  @NonNull
  public final LinearLayout vLayoutTop;

  @NonNull
  public final LinearLayout vLeagueCount;

  @NonNull
  public final TextView vLegCount;

  @NonNull
  public final TextView vLegHit;

  @NonNull
  public final TextView vLegName;

  private FragmentLeagueRankScoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout vHit, @NonNull LinearLayout vLayoutTop,
      @NonNull LinearLayout vLeagueCount, @NonNull TextView vLegCount, @NonNull TextView vLegHit,
      @NonNull TextView vLegName) {
    this.rootView = rootView;
    this.vHit = vHit;
    this.vLayoutTop = vLayoutTop;
    this.vLeagueCount = vLeagueCount;
    this.vLegCount = vLegCount;
    this.vLegHit = vLegHit;
    this.vLegName = vLegName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueRankScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueRankScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching, if asked for, is done by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_league_rank_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueRankScoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the failure path below can report exactly which view
    // was absent.
    missingId: {
      id = R.id.vHit;
      LinearLayout vHit = ViewBindings.findChildViewById(rootView, id);
      if (vHit == null) {
        break missingId;
      }

      id = R.id.vLayoutTop;
      LinearLayout vLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutTop == null) {
        break missingId;
      }

      id = R.id.vLeagueCount;
      LinearLayout vLeagueCount = ViewBindings.findChildViewById(rootView, id);
      if (vLeagueCount == null) {
        break missingId;
      }

      id = R.id.vLegCount;
      TextView vLegCount = ViewBindings.findChildViewById(rootView, id);
      if (vLegCount == null) {
        break missingId;
      }

      id = R.id.vLegHit;
      TextView vLegHit = ViewBindings.findChildViewById(rootView, id);
      if (vLegHit == null) {
        break missingId;
      }

      id = R.id.vLegName;
      TextView vLegName = ViewBindings.findChildViewById(rootView, id);
      if (vLegName == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast assumes the resource's top view is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentLeagueRankScoreLayoutBinding((RelativeLayout) rootView, vHit, vLayoutTop,
          vLeagueCount, vLegCount, vLegHit, vLegName);
    }
    // Turns the last attempted id into its resource name, so a layout without vLegCount reports
    // that id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

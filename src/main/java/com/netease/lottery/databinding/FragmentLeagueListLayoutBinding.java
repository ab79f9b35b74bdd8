/*
 * Binds the views of the fragment_league_list_layout resource to typed fields. inflate inflates
 * the resource and hands the root to bind. bind looks up eight child views by id and passes them,
 * with the root, to the private constructor. The fields are final and set once, so an instance
 * reflects one inflated hierarchy, whose root callers reach through getRoot.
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

public final class FragmentLeagueListLayoutBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout vRecentHit;

  @NonNull
  public final TextView vRecentLegHit;

  private FragmentLeagueListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout vHit, @NonNull LinearLayout vLayoutTop,
      @NonNull LinearLayout vLeagueCount, @NonNull TextView vLegCount, @NonNull TextView vLegHit,
      @NonNull TextView vLegName, @NonNull LinearLayout vRecentHit,
      @NonNull TextView vRecentLegHit) {
    this.rootView = rootView;
    this.vHit = vHit;
    this.vLayoutTop = vLayoutTop;
    this.vLeagueCount = vLeagueCount;
    this.vLegCount = vLegCount;
    this.vLegHit = vLegHit;
    this.vLegName = vLegName;
    this.vRecentHit = vRecentHit;
    this.vRecentLegHit = vRecentLegHit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and stays
    // detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_league_list_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried. Lookups run in the order below and stop at
    // the first null, so after a break id names the first missing view.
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

      id = R.id.vRecentHit;
      LinearLayout vRecentHit = ViewBindings.findChildViewById(rootView, id);
      if (vRecentHit == null) {
        break missingId;
      }

      id = R.id.vRecentLegHit;
      TextView vRecentLegHit = ViewBindings.findChildViewById(rootView, id);
      if (vRecentLegHit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed a view from another layout.
      return new FragmentLeagueListLayoutBinding((RelativeLayout) rootView, vHit, vLayoutTop,
          vLeagueCount, vLegCount, vLegHit, vLegName, vRecentHit, vRecentLegHit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing vLegHit is reported by that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

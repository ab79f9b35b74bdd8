/*
 * Binds the match-info row layout, a LinearLayout with nine required children (seven TextViews,
 * one plain View and one LinearLayout), to typed fields. inflate builds the view from
 * R.layout.item_match_info and delegates to bind. bind resolves the children in a fixed order and
 * throws on the first one missing. Only the three-argument inflate exists, so callers always state
 * the parent and whether to attach.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemMatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView halfScoreTv;

  @NonNull
  public final TextView matchTimeLeagueName;

  @NonNull
  public final TextView oddsTv;

  @NonNull
  public final TextView scoreTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final LinearLayout vHandicap;

  @NonNull
  public final TextView vLeftName;

  @NonNull
  public final TextView vRightName;

  @NonNull
  public final TextView winResultTv;

  private ItemMatchInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView halfScoreTv,
      @NonNull TextView matchTimeLeagueName, @NonNull TextView oddsTv, @NonNull TextView scoreTv,
      @NonNull View vDivider, @NonNull LinearLayout vHandicap, @NonNull TextView vLeftName,
      @NonNull TextView vRightName, @NonNull TextView winResultTv) {
    this.rootView = rootView;
    this.halfScoreTv = halfScoreTv;
    this.matchTimeLeagueName = matchTimeLeagueName;
    this.oddsTv = oddsTv;
    this.scoreTv = scoreTv;
    this.vDivider = vDivider;
    this.vHandicap = vHandicap;
    this.vLeftName = vLeftName;
    this.vRightName = vRightName;
    this.winResultTv = winResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is left to the explicit addView below
    // because inflating with attachToRoot true would return parent instead of the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.item_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups mix snake_case ids and camelCase ids; each field takes a camelCase form, e.g.
      // R.id.half_score_tv becomes halfScoreTv. The order only decides which id is reported when
      // several are absent.
      id = R.id.half_score_tv;
      TextView halfScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (halfScoreTv == null) {
        break missingId;
      }

      id = R.id.match_time_league_name;
      TextView matchTimeLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (matchTimeLeagueName == null) {
        break missingId;
      }

      id = R.id.odds_tv;
      TextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vHandicap;
      LinearLayout vHandicap = ViewBindings.findChildViewById(rootView, id);
      if (vHandicap == null) {
        break missingId;
      }

      id = R.id.vLeftName;
      TextView vLeftName = ViewBindings.findChildViewById(rootView, id);
      if (vLeftName == null) {
        break missingId;
      }

      id = R.id.vRightName;
      TextView vRightName = ViewBindings.findChildViewById(rootView, id);
      if (vRightName == null) {
        break missingId;
      }

      id = R.id.win_result_tv;
      TextView winResultTv = ViewBindings.findChildViewById(rootView, id);
      if (winResultTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. All nine are non-null here because
      // each lookup above breaks out on null.
      return new ItemMatchInfoBinding((LinearLayout) rootView, halfScoreTv, matchTimeLeagueName,
          oddsTv, scoreTv, vDivider, vHandicap, vLeftName, vRightName, winResultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

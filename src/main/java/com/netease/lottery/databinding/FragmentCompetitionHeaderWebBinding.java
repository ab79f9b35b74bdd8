/*
 * Gives callers typed references to the views of the web-based competition header layout: the team
 * logos, names and scores, each side's corner-kick, red-card and yellow-card counts, a status
 * line, an info block, a network error view and a web view container. Both inflate overloads
 * inflate the layout resource and hand its root to bind. bind resolves all eighteen children by id
 * in a fixed order and either builds the binding or throws with the first id that is absent. All
 * fields are final and set once in the private constructor, so one instance refers to one view
 * tree for its whole life.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;
import com.netease.sdk.view.WebViewContainer;

public final class FragmentCompetitionHeaderWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftCornerKick;

  @NonNull
  public final TextView leftRedCounts;

  @NonNull
  public final TextView leftYellowCounts;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final TextView rightCornerKick;

  @NonNull
  public final TextView rightRedCounts;

  @NonNull
  public final TextView rightYellowCounts;

  @NonNull
  public final TextView competitionStatus;

  /**
   * Container found under the id vInfo. It is typed as ConstraintLayout, so a different view class
   * under that id fails the lookup with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final HCCircleImageView leftLogo;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftScore;

  /**
   * Found under vMatchInfo as a plain View, so any view class there satisfies the lookup.
   */
  @NonNull
  public final View matchInfo;

  @NonNull
  public final HCCircleImageView rightLogo;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightScore;

  /**
   * Found under vScore, separate from the per-side leftScore and rightScore views.
   */
  @NonNull
  public final TextView score;

  /**
   * Found under the id webView rather than under a name matching the field. The lookup fails with
   * ClassCastException if that id names something other than a WebViewContainer.
   */
  @NonNull
  public final WebViewContainer webContainer;

  /**
   * bind passes the arguments positionally in exactly this order. Moving a parameter without
   * changing the call would bind views to the wrong fields without any error when the types match.
   */
  private FragmentCompetitionHeaderWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftCornerKick, @NonNull TextView leftRedCounts,
      @NonNull TextView leftYellowCounts, @NonNull NetworkErrorView networkView,
      @NonNull TextView rightCornerKick, @NonNull TextView rightRedCounts,
      @NonNull TextView rightYellowCounts, @NonNull TextView competitionStatus,
      @NonNull ConstraintLayout info, @NonNull HCCircleImageView leftLogo,
      @NonNull TextView leftName, @NonNull TextView leftScore, @NonNull View matchInfo,
      @NonNull HCCircleImageView rightLogo, @NonNull TextView rightName,
      @NonNull TextView rightScore, @NonNull TextView score,
      @NonNull WebViewContainer webContainer) {
    this.rootView = rootView;
    this.leftCornerKick = leftCornerKick;
    this.leftRedCounts = leftRedCounts;
    this.leftYellowCounts = leftYellowCounts;
    this.networkView = networkView;
    this.rightCornerKick = rightCornerKick;
    this.rightRedCounts = rightRedCounts;
    this.rightYellowCounts = rightYellowCounts;
    this.competitionStatus = competitionStatus;
    this.info = info;
    this.leftLogo = leftLogo;
    this.leftName = leftName;
    this.leftScore = leftScore;
    this.matchInfo = matchInfo;
    this.rightLogo = rightLogo;
    this.rightName = rightName;
    this.rightScore = rightScore;
    this.score = score;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With no parent, the layout_*
   * attributes on the layout's root have nothing to build layout params from, so they are dropped
   * until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentCompetitionHeaderWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the result is the layout's own root,
   * which bind needs, and it is then attached by hand. attachToParent true with a null parent
   * makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentCompetitionHeaderWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competition_header_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionHeaderWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    // Unlike the lookups, no cast of the root happens until the constructor call. A root that is
    // not a ConstraintLayout therefore passes every lookup and then fails with ClassCastException
    // at the return. When several ids are missing, only the first in this order is reported, for
    // example left_corner_kick before network_view.
    missingId: {
      id = R.id.left_corner_kick;
      // The generic lookup casts at this assignment, so a child of another class under this id
      // throws ClassCastException here rather than reaching the missing-id report.
      TextView leftCornerKick = ViewBindings.findChildViewById(rootView, id);
      if (leftCornerKick == null) {
        break missingId;
      }

      id = R.id.left_red_counts;
      TextView leftRedCounts = ViewBindings.findChildViewById(rootView, id);
      if (leftRedCounts == null) {
        break missingId;
      }

      id = R.id.left_yellow_counts;
      TextView leftYellowCounts = ViewBindings.findChildViewById(rootView, id);
      if (leftYellowCounts == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.right_corner_kick;
      TextView rightCornerKick = ViewBindings.findChildViewById(rootView, id);
      if (rightCornerKick == null) {
        break missingId;
      }

      id = R.id.right_red_counts;
      TextView rightRedCounts = ViewBindings.findChildViewById(rootView, id);
      if (rightRedCounts == null) {
        break missingId;
      }

      id = R.id.right_yellow_counts;
      TextView rightYellowCounts = ViewBindings.findChildViewById(rootView, id);
      if (rightYellowCounts == null) {
        break missingId;
      }

      // This and the v-prefixed ids below sit beside the underscore-style ids above in the same
      // layout. Each one is checked independently of the others.
      id = R.id.vCompetitionStatus;
      TextView competitionStatus = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatus == null) {
        break missingId;
      }

      id = R.id.vInfo;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.vLeftLogo;
      HCCircleImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
      if (leftLogo == null) {
        break missingId;
      }

      id = R.id.vLeftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.vLeftScore;
      TextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.vMatchInfo;
      View matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      id = R.id.vRightLogo;
      HCCircleImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
      if (rightLogo == null) {
        break missingId;
      }

      id = R.id.vRightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.vRightScore;
      TextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.vScore;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.webView;
      WebViewContainer webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here. The cast is what getRoot later returns.
      return new FragmentCompetitionHeaderWebBinding((ConstraintLayout) rootView, leftCornerKick,
          leftRedCounts, leftYellowCounts, networkView, rightCornerKick, rightRedCounts,
          rightYellowCounts, competitionStatus, info, leftLogo, leftName, leftScore, matchInfo,
          rightLogo, rightName, rightScore, score, webContainer);
    }
    // On a break, id still holds the value of the lookup that failed. getResourceName turns it
    // into a readable name, for example one ending in id/webView when the web container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

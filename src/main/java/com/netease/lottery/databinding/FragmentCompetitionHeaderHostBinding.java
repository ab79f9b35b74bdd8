/*
 * Gives callers typed references to the views of the competition header host layout: the match
 * status, time, full and half scores, each side's logo, name, rank and home label, a live entry,
 * the title tool bar and the header background. inflate inflates the layout resource and passes
 * its root to bind. bind resolves every child by id in a fixed order and either returns a complete
 * binding or throws. Only bind calls the private constructor, after every lookup has returned
 * non-null, so no field of a returned instance is null.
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

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class FragmentCompetitionHeaderHostBinding implements ViewBinding {
  /**
   * Root of the bound tree, and the same object as layout, because bind casts the one root view
   * into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView vScoreDivider;

  @NonNull
  public final TextView vHalfScore;

  @NonNull
  public final TextView vMatchStatus;

  @NonNull
  public final TextView vMatchTime;

  @NonNull
  public final TextView vLeftHome;

  @NonNull
  public final TextView vRightHome;

  @NonNull
  public final TextView vLeftScore;

  @NonNull
  public final HCCircleImageView vLeftLogo;

  @NonNull
  public final TextView vLeftName;

  @NonNull
  public final TextView vLeftPosition;

  @NonNull
  public final TextView vLiveEnter;

  @NonNull
  public final TextView vRightScore;

  @NonNull
  public final HCCircleImageView vRightLogo;

  @NonNull
  public final TextView vRightName;

  @NonNull
  public final TextView vRightPosition;

  @NonNull
  public final TitleToolBar titleToolBar;

  @NonNull
  public final View vHeaderBg;

  /**
   * Arguments are positional and several field names differ from the ids behind them:
   * vScoreDivider gets the view from id vCompetitionScore, vHalfScore from vCompetitionScoreHalf,
   * vMatchTime from vDateTime, and vLeftPosition and vRightPosition from vLeftRank and vRightRank.
   * Check these assignments before renaming a field or reordering the arguments that bind passes.
   */
  private FragmentCompetitionHeaderHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView competitionScore,
      @NonNull TextView competitionScoreHalf, @NonNull TextView competitionStatus,
      @NonNull TextView dateTime, @NonNull TextView homeLeft, @NonNull TextView homeRight,
      @NonNull TextView leftCompetitionScore, @NonNull HCCircleImageView leftLogo,
      @NonNull TextView leftName, @NonNull TextView leftRank, @NonNull TextView liveEnter,
      @NonNull TextView rightCompetitionScore, @NonNull HCCircleImageView rightLogo,
      @NonNull TextView rightName, @NonNull TextView rightRank,
      @NonNull TitleToolBar titleToolBar, @NonNull View vHeaderBg) {
    this.rootView = rootView;
    this.vHeaderBg = vHeaderBg;
    this.layout = layout;
    this.vScoreDivider = competitionScore;
    this.vHalfScore = competitionScoreHalf;
    this.vMatchStatus = competitionStatus;
    this.vMatchTime = dateTime;
    this.vLeftHome = homeLeft;
    this.vRightHome = homeRight;
    this.vLeftScore = leftCompetitionScore;
    this.vLeftLogo = leftLogo;
    this.vLeftName = leftName;
    this.vLeftPosition = leftRank;
    this.vLiveEnter = liveEnter;
    this.vRightScore = rightCompetitionScore;
    this.vRightLogo = rightLogo;
    this.vRightName = rightName;
    this.vRightPosition = rightRank;
    this.titleToolBar = titleToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false so that inflate returns the layout's own root
   * rather than the parent, and the root is then added by hand. The parent still supplies layout
   * params when given. If attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCompetitionHeaderHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competition_header_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that already exists, for example one inflated elsewhere from the same
   * layout. It either returns a binding whose every field is set or throws.
   */
  @NonNull
  public static FragmentCompetitionHeaderHostBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    // The labeled block ends only by return or by break. Reaching the code after it means that id
    // holds the id of the lookup that just returned null. Lookups run in the order below, so if
    // both vLeftLogo and vRightLogo are absent, only vLeftLogo is reported. The label and the
    // later local variable can share the name missingId because Java keeps labels in a separate
    // namespace.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of with the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.vCompetitionScore;
      // findChildViewById is generic, so if this id names a child of the wrong class, the failure
      // is a ClassCastException at this assignment rather than a break.
      TextView competitionScore = ViewBindings.findChildViewById(rootView, id);
      if (competitionScore == null) {
        break missingId;
      }

      id = R.id.vCompetitionScoreHalf;
      TextView competitionScoreHalf = ViewBindings.findChildViewById(rootView, id);
      if (competitionScoreHalf == null) {
        break missingId;
      }

      id = R.id.vCompetitionStatus;
      TextView competitionStatus = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatus == null) {
        break missingId;
      }

      id = R.id.vDateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.vHomeLeft;
      TextView homeLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeLeft == null) {
        break missingId;
      }

      id = R.id.vHomeRight;
      TextView homeRight = ViewBindings.findChildViewById(rootView, id);
      if (homeRight == null) {
        break missingId;
      }

      id = R.id.vLeftCompetitionScore;
      TextView leftCompetitionScore = ViewBindings.findChildViewById(rootView, id);
      if (leftCompetitionScore == null) {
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

      id = R.id.vLeftRank;
      TextView leftRank = ViewBindings.findChildViewById(rootView, id);
      if (leftRank == null) {
        break missingId;
      }

      id = R.id.vLiveEnter;
      TextView liveEnter = ViewBindings.findChildViewById(rootView, id);
      if (liveEnter == null) {
        break missingId;
      }

      id = R.id.vRightCompetitionScore;
      TextView rightCompetitionScore = ViewBindings.findChildViewById(rootView, id);
      if (rightCompetitionScore == null) {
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

      id = R.id.vRightRank;
      TextView rightRank = ViewBindings.findChildViewById(rootView, id);
      if (rightRank == null) {
        break missingId;
      }

      id = R.id.vTitleToolBar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class under this id passes the lookup.
      id = R.id.vHeaderBg;
      View vHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBg == null) {
        break missingId;
      }

      // rootView is cast again here. It is the object already held in layout, so getRoot() and
      // layout return the same view.
      return new FragmentCompetitionHeaderHostBinding((ConstraintLayout) rootView, layout,
          competitionScore, competitionScoreHalf, competitionStatus, dateTime, homeLeft, homeRight,
          leftCompetitionScore, leftLogo, leftName, leftRank, liveEnter, rightCompetitionScore,
          rightLogo, rightName, rightRank, titleToolBar, vHeaderBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/vDateTime when the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what keeps bind's @NonNull result true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

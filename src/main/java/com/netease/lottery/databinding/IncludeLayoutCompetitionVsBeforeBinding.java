package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

/**
 * Binds the pre-match versus header; the root doubles as contentLayout, and fifteen child views
 * are required.
 */
public final class IncludeLayoutCompetitionVsBeforeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView competitionScore;

  @NonNull
  public final TextView competitionStatus;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView halfScoreAndCornerKick;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView leftCompetitionScore;

  @NonNull
  public final HCCircleImageView leftLogo;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final LinearLayout leftTeamLayout;

  @NonNull
  public final TextView rightCompetitionScore;

  @NonNull
  public final HCCircleImageView rightLogo;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final LinearLayout rightTeamLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TitleToolBar titleToolBar;

  private IncludeLayoutCompetitionVsBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView competitionScore,
      @NonNull TextView competitionStatus, @NonNull TextView dateTime,
      @NonNull TextView halfScoreAndCornerKick, @NonNull TextView leagueName,
      @NonNull TextView leftCompetitionScore, @NonNull HCCircleImageView leftLogo,
      @NonNull TextView leftName, @NonNull LinearLayout leftTeamLayout,
      @NonNull TextView rightCompetitionScore, @NonNull HCCircleImageView rightLogo,
      @NonNull TextView rightName, @NonNull LinearLayout rightTeamLayout,
      @NonNull LinearLayout sourceLayout, @NonNull TitleToolBar titleToolBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.competitionScore = competitionScore;
    this.competitionStatus = competitionStatus;
    this.dateTime = dateTime;
    this.halfScoreAndCornerKick = halfScoreAndCornerKick;
    this.leagueName = leagueName;
    this.leftCompetitionScore = leftCompetitionScore;
    this.leftLogo = leftLogo;
    this.leftName = leftName;
    this.leftTeamLayout = leftTeamLayout;
    this.rightCompetitionScore = rightCompetitionScore;
    this.rightLogo = rightLogo;
    this.rightName = rightName;
    this.rightTeamLayout = rightTeamLayout;
    this.sourceLayout = sourceLayout;
    this.titleToolBar = titleToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutCompetitionVsBeforeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root type is checked before any lookup here: a root that is not a ConstraintLayout
      // throws ClassCastException at once, without passing through the missing-view path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here on, each lookup sets id before its null check, so the error path always names
      // the view that was absent.
      id = R.id.vCompetitionScore;
      TextView competitionScore = ViewBindings.findChildViewById(rootView, id);
      if (competitionScore == null) {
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

      id = R.id.vHalfScoreAndCornerKick;
      TextView halfScoreAndCornerKick = ViewBindings.findChildViewById(rootView, id);
      if (halfScoreAndCornerKick == null) {
        break missingId;
      }

      id = R.id.vLeagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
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

      id = R.id.vLeftTeamLayout;
      LinearLayout leftTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftTeamLayout == null) {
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

      id = R.id.vRightTeamLayout;
      LinearLayout rightTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTeamLayout == null) {
        break missingId;
      }

      id = R.id.vSourceLayout;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.vTitleToolBar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      return new IncludeLayoutCompetitionVsBeforeBinding((ConstraintLayout) rootView, contentLayout,
          competitionScore, competitionStatus, dateTime, halfScoreAndCornerKick, leagueName,
          leftCompetitionScore, leftLogo, leftName, leftTeamLayout, rightCompetitionScore,
          rightLogo, rightName, rightTeamLayout, sourceLayout, titleToolBar);
    }
    // Reached only by a break, so id always holds an assigned value; a missing left logo, for
    // example, reports the vLeftLogo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted two-sided panel. bind first takes the root itself as
 * contentLayout, then fetches fifteen children by id in a fixed order, and builds the binding only
 * when all are found. A missing child stops the sequence and produces a NullPointerException
 * naming that id. The left and right sides each get a score text, a circular logo, a name and a
 * LinearLayout container, with a title toolbar and league, status, time and score texts around
 * them.
 */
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

public final class IncludeLayoutCompetitionVsBeforeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both. It is not a child found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView vVsText;

  @NonNull
  public final TextView vStatus;

  @NonNull
  public final TextView vMatchTime;

  @NonNull
  public final TextView vHalfScore;

  @NonNull
  public final TextView vLeagueName;

  @NonNull
  public final TextView vLeftCompetitionScore;

  @NonNull
  public final HCCircleImageView vLeftLogo;

  @NonNull
  public final TextView vLeftName;

  @NonNull
  public final LinearLayout vLeftTeamLayout;

  @NonNull
  public final TextView vRightCompetitionScore;

  @NonNull
  public final HCCircleImageView vRightLogo;

  @NonNull
  public final TextView vRightName;

  @NonNull
  public final LinearLayout vRightTeamLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TitleToolBar titleToolBar;

  /**
   * Called only from bind once every lookup has returned non-null, so each field is set to a
   * non-null view.
   */
  private IncludeLayoutCompetitionVsBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView vVsText,
      @NonNull TextView vStatus, @NonNull TextView vMatchTime,
      @NonNull TextView vHalfScore, @NonNull TextView vLeagueName,
      @NonNull TextView vLeftCompetitionScore, @NonNull HCCircleImageView vLeftLogo,
      @NonNull TextView vLeftName, @NonNull LinearLayout vLeftTeamLayout,
      @NonNull TextView vRightCompetitionScore, @NonNull HCCircleImageView vRightLogo,
      @NonNull TextView vRightName, @NonNull LinearLayout vRightTeamLayout,
      @NonNull LinearLayout sourceLayout, @NonNull TitleToolBar titleToolBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vVsText = vVsText;
    this.vStatus = vStatus;
    this.vMatchTime = vMatchTime;
    this.vHalfScore = vHalfScore;
    this.vLeagueName = vLeagueName;
    this.vLeftCompetitionScore = vLeftCompetitionScore;
    this.vLeftLogo = vLeftLogo;
    this.vLeftName = vLeftName;
    this.vLeftTeamLayout = vLeftTeamLayout;
    this.vRightCompetitionScore = vRightCompetitionScore;
    this.vRightLogo = vRightLogo;
    this.vRightName = vRightName;
    this.vRightTeamLayout = vRightTeamLayout;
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
    // Lookups run top to bottom inside this labeled block, and any break jumps past the return. If
    // vDateTime and vRightLogo are both absent, the message names vDateTime.
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is looked up. id is not yet assigned here, but the error
      // path below is reached only through a break, and each break follows an assignment.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Field names differ from these ids: vCompetitionScore feeds vVsText, vCompetitionStatus
      // feeds vStatus, vDateTime feeds vMatchTime, vHalfScoreAndCornerKick feeds vHalfScore, and
      // vSourceLayout feeds sourceLayout.
      id = R.id.vCompetitionScore;
      TextView vVsText = ViewBindings.findChildViewById(rootView, id);
      if (vVsText == null) {
        break missingId;
      }

      id = R.id.vCompetitionStatus;
      TextView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vDateTime;
      TextView vMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (vMatchTime == null) {
        break missingId;
      }

      id = R.id.vHalfScoreAndCornerKick;
      TextView vHalfScore = ViewBindings.findChildViewById(rootView, id);
      if (vHalfScore == null) {
        break missingId;
      }

      id = R.id.vLeagueName;
      TextView vLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (vLeagueName == null) {
        break missingId;
      }

      id = R.id.vLeftCompetitionScore;
      TextView vLeftCompetitionScore = ViewBindings.findChildViewById(rootView, id);
      if (vLeftCompetitionScore == null) {
        break missingId;
      }

      id = R.id.vLeftLogo;
      HCCircleImageView vLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLogo == null) {
        break missingId;
      }

      id = R.id.vLeftName;
      TextView vLeftName = ViewBindings.findChildViewById(rootView, id);
      if (vLeftName == null) {
        break missingId;
      }

      id = R.id.vLeftTeamLayout;
      LinearLayout vLeftTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLeftTeamLayout == null) {
        break missingId;
      }

      id = R.id.vRightCompetitionScore;
      TextView vRightCompetitionScore = ViewBindings.findChildViewById(rootView, id);
      if (vRightCompetitionScore == null) {
        break missingId;
      }

      id = R.id.vRightLogo;
      HCCircleImageView vRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (vRightLogo == null) {
        break missingId;
      }

      id = R.id.vRightName;
      TextView vRightName = ViewBindings.findChildViewById(rootView, id);
      if (vRightName == null) {
        break missingId;
      }

      id = R.id.vRightTeamLayout;
      LinearLayout vRightTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRightTeamLayout == null) {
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

      // rootView is cast again for the rootView field, giving the same object already held as
      // contentLayout.
      return new IncludeLayoutCompetitionVsBeforeBinding((ConstraintLayout) rootView, contentLayout,
          vVsText, vStatus, vMatchTime, vHalfScore, vLeagueName,
          vLeftCompetitionScore, vLeftLogo, vLeftName, vLeftTeamLayout, vRightCompetitionScore,
          vRightLogo, vRightName, vRightTeamLayout, sourceLayout, titleToolBar);
    }
    // id is the failed lookup's id. getResourceName expands it to package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

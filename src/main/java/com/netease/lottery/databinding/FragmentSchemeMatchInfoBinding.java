/*
 * Gives typed access to the views of a match-information layout whose root is a LinearLayout.
 * Unlike the scheme detail binding it has no inflate methods, so the caller must inflate the
 * layout itself and pass the resulting root to bind. bind resolves each required child by ID in a
 * fixed order and stops at the first one it cannot find. In that case it throws a
 * NullPointerException naming the missing ID; otherwise it returns an instance whose final fields
 * keep the views it found.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.FlowLayout;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

/**
 * Implements ViewBinding, so any code that handles bindings in general can get the top-level view
 * through getRoot.
 */
public final class FragmentSchemeMatchInfoBinding implements ViewBinding {
  /**
   * Same object as rootContainer, because bind passes the one cast root view for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView vBetTips;

  @NonNull
  public final TextView vBetTitle;

  @NonNull
  public final LinearLayout vBetViewHolders;

  @NonNull
  public final ConstraintLayout vCompetitionLayout;

  /**
   * vDivider, vDividerTop, vExtraDivider and vJcNumDividers are held as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerTop;

  @NonNull
  public final FlowLayout vExtraBet;

  @NonNull
  public final View vExtraDivider;

  @NonNull
  public final TextView vExtraTitle;

  @NonNull
  public final TextView vFollow;

  @NonNull
  public final TextView vIncludeTitle;

  @NonNull
  public final TextView vIncludeTitleTips;

  @NonNull
  public final TextView vJcNum;

  @NonNull
  public final View vJcNumDividers;

  @NonNull
  public final LinearLayout vJcTip;

  @NonNull
  public final TextView vLeague;

  @NonNull
  public final TextView vLeagueFlag;

  @NonNull
  public final HCCircleImageView vLeftLogo;

  @NonNull
  public final TextView vLeftName;

  @NonNull
  public final TextView vLeftTeam;

  @NonNull
  public final TextView vMatchHalfScore;

  @NonNull
  public final TextView vMatchScore;

  @NonNull
  public final TextView vMatchStatus;

  @NonNull
  public final TextView vMatchTime;

  @NonNull
  public final ConstraintLayout vNewerTips;

  @NonNull
  public final HCCircleImageView vRightLogo;

  @NonNull
  public final TextView vRightName;

  @NonNull
  public final TextView vRightTeam;

  /**
   * Not found by ID. bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView vToMatchInfo;

  /**
   * Private, so the only way to get an instance is bind, which checks every view before calling
   * it. The constructor just stores references.
   */
  private FragmentSchemeMatchInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView vBetTips, @NonNull TextView vBetTitle,
      @NonNull LinearLayout vBetViewHolders, @NonNull ConstraintLayout vCompetitionLayout,
      @NonNull View vDivider, @NonNull View vDividerTop, @NonNull FlowLayout vExtraBet, @NonNull View vExtraDivider, @NonNull TextView vExtraTitle,
      @NonNull TextView vFollow, @NonNull TextView vIncludeTitle,
      @NonNull TextView vIncludeTitleTips, @NonNull TextView vJcNum,
      @NonNull View vJcNumDividers, @NonNull LinearLayout vJcTip,
      @NonNull TextView vLeague, @NonNull TextView vLeagueFlag,
      @NonNull HCCircleImageView vLeftLogo, @NonNull TextView vLeftName,
      @NonNull TextView vLeftTeam, @NonNull TextView vMatchHalfScore,
      @NonNull TextView vMatchScore, @NonNull TextView vMatchStatus,
      @NonNull TextView vMatchTime, @NonNull ConstraintLayout vNewerTips,
      @NonNull HCCircleImageView vRightLogo, @NonNull TextView vRightName,
      @NonNull TextView vRightTeam, @NonNull LinearLayout rootContainer,
      @NonNull TextView vToMatchInfo) {
    this.rootLayout = rootLayout;
    this.vBetTips = vBetTips;
    this.vBetTitle = vBetTitle;
    this.vBetViewHolders = vBetViewHolders;
    this.vCompetitionLayout = vCompetitionLayout;
    this.vDivider = vDivider;
    this.vDividerTop = vDividerTop;
    this.vExtraBet = vExtraBet;
    this.vExtraDivider = vExtraDivider;
    this.vExtraTitle = vExtraTitle;
    this.vFollow = vFollow;
    this.vIncludeTitle = vIncludeTitle;
    this.vIncludeTitleTips = vIncludeTitleTips;
    this.vJcNum = vJcNum;
    this.vJcNumDividers = vJcNumDividers;
    this.vJcTip = vJcTip;
    this.vLeague = vLeague;
    this.vLeagueFlag = vLeagueFlag;
    this.vLeftLogo = vLeftLogo;
    this.vLeftName = vLeftName;
    this.vLeftTeam = vLeftTeam;
    this.vMatchHalfScore = vMatchHalfScore;
    this.vMatchScore = vMatchScore;
    this.vMatchStatus = vMatchStatus;
    this.vMatchTime = vMatchTime;
    this.vNewerTips = vNewerTips;
    this.vRightLogo = vRightLogo;
    this.vRightName = vRightName;
    this.vRightTeam = vRightTeam;
    this.rootContainer = rootContainer;
    this.vToMatchInfo = vToMatchInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as its root.
    return rootLayout;
  }

  /**
   * Precondition: rootView must be the root of the inflated layout and a LinearLayout. Example: if
   * every view exists except vLeagueFlag, lookups run through vLeague, then the vLeagueFlag lookup
   * returns null, the block is left with id set to R.id.vLeagueFlag, and the thrown message
   * carries that resource name.
   */
  @NonNull
  public static FragmentSchemeMatchInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path after the block knows which view
    // was missing.
    int id;
    // Any break leaves this labeled block and skips its return, so the exception after it is the
    // single failure path.
    missingId: {
      id = R.id.vBetTips;
      // Searches the children of rootView and their descendants. It returns null when no view has
      // the ID or rootView is not a ViewGroup; a match of another class throws ClassCastException
      // at this assignment.
      TextView vBetTips = ViewBindings.findChildViewById(rootView, id);
      if (vBetTips == null) {
        break missingId;
      }

      id = R.id.vBetTitle;
      TextView vBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBetTitle == null) {
        break missingId;
      }

      id = R.id.vBetViewHolders;
      LinearLayout vBetViewHolders = ViewBindings.findChildViewById(rootView, id);
      if (vBetViewHolders == null) {
        break missingId;
      }

      id = R.id.vCompetitionLayout;
      ConstraintLayout vCompetitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCompetitionLayout == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      id = R.id.vExtraBet;
      FlowLayout vExtraBet = ViewBindings.findChildViewById(rootView, id);
      if (vExtraBet == null) {
        break missingId;
      }

      id = R.id.vExtraDivider;
      View vExtraDivider = ViewBindings.findChildViewById(rootView, id);
      if (vExtraDivider == null) {
        break missingId;
      }

      id = R.id.vExtraTitle;
      TextView vExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (vExtraTitle == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView vFollow = ViewBindings.findChildViewById(rootView, id);
      if (vFollow == null) {
        break missingId;
      }

      id = R.id.vIncludeTitle;
      TextView vIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeTitle == null) {
        break missingId;
      }

      id = R.id.vIncludeTitleTips;
      TextView vIncludeTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeTitleTips == null) {
        break missingId;
      }

      id = R.id.vJcNum;
      TextView vJcNum = ViewBindings.findChildViewById(rootView, id);
      if (vJcNum == null) {
        break missingId;
      }

      id = R.id.vJcNumDividers;
      View vJcNumDividers = ViewBindings.findChildViewById(rootView, id);
      if (vJcNumDividers == null) {
        break missingId;
      }

      id = R.id.vJcTip;
      LinearLayout vJcTip = ViewBindings.findChildViewById(rootView, id);
      if (vJcTip == null) {
        break missingId;
      }

      id = R.id.vLeague;
      TextView vLeague = ViewBindings.findChildViewById(rootView, id);
      if (vLeague == null) {
        break missingId;
      }

      id = R.id.vLeagueFlag;
      TextView vLeagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (vLeagueFlag == null) {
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

      id = R.id.vLeftTeam;
      TextView vLeftTeam = ViewBindings.findChildViewById(rootView, id);
      if (vLeftTeam == null) {
        break missingId;
      }

      id = R.id.vMatchHalfScore;
      TextView vMatchHalfScore = ViewBindings.findChildViewById(rootView, id);
      if (vMatchHalfScore == null) {
        break missingId;
      }

      id = R.id.vMatchScore;
      TextView vMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (vMatchScore == null) {
        break missingId;
      }

      id = R.id.vMatchStatus;
      TextView vMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (vMatchStatus == null) {
        break missingId;
      }

      id = R.id.vMatchTime;
      TextView vMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (vMatchTime == null) {
        break missingId;
      }

      id = R.id.vNewerTips;
      ConstraintLayout vNewerTips = ViewBindings.findChildViewById(rootView, id);
      if (vNewerTips == null) {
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

      id = R.id.vRightTeam;
      TextView vRightTeam = ViewBindings.findChildViewById(rootView, id);
      if (vRightTeam == null) {
        break missingId;
      }

      // Casts the root directly instead of looking it up. This step never breaks to the
      // missing-view path, but a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.vToMatchInfo;
      TextView vToMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (vToMatchInfo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast once more for the rootLayout
      // argument and passed again as rootContainer, so both root fields share one object.
      return new FragmentSchemeMatchInfoBinding((LinearLayout) rootView, vBetTips, vBetTitle,
          vBetViewHolders, vCompetitionLayout, vDivider, vDividerTop, vExtraBet, vExtraDivider, vExtraTitle, vFollow,
          vIncludeTitle, vIncludeTitleTips, vJcNum, vJcNumDividers, vJcTip, vLeague, vLeagueFlag,
          vLeftLogo, vLeftName, vLeftTeam, vMatchHalfScore, vMatchScore, vMatchStatus, vMatchTime,
          vNewerTips, vRightLogo, vRightName, vRightTeam, rootContainer, vToMatchInfo);
    }
    // Converts the ID of the failed lookup into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the non-null contract of every field: bind never returns a binding with a
    // view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

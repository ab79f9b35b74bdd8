/*
 * Binds a row layout rooted in a LinearLayout to typed fields for its 12 required children: two
 * HCCircleImageViews, a RatingBar, a nested LinearLayout and eight TextViews. bind looks the
 * children up by id in declaration order and builds the binding through the private constructor
 * only when all were found. The first missing id aborts with a NullPointerException carrying that
 * id's resource name. The caller inflates the layout, as no inflate method is offered.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class MacauStarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCCircleImageView guestIcon;

  @NonNull
  public final TextView guestName;

  @NonNull
  public final HCCircleImageView homeIcon;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView isWinStatus;

  /**
   * bind looks this up under R.id.vLeagueLable, spelled differently from the field; renaming the
   * id in the layout requires changing that lookup too.
   */
  @NonNull
  public final TextView leagueLabel;

  @NonNull
  public final TextView leagueName;

  /**
   * A LinearLayout child found under vMacauStar, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout macauStar;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchStatus;

  /**
   * The assignment in bind throws ClassCastException if the view under vRatingBar is not a
   * RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView score;

  private MacauStarItemBinding(@NonNull LinearLayout rootView,
      @NonNull HCCircleImageView guestIcon, @NonNull TextView guestName,
      @NonNull HCCircleImageView homeIcon, @NonNull TextView homeName,
      @NonNull TextView isWinStatus, @NonNull TextView leagueLabel, @NonNull TextView leagueName,
      @NonNull LinearLayout macauStar, @NonNull TextView matchDate, @NonNull TextView matchStatus,
      @NonNull RatingBar ratingBar, @NonNull TextView score) {
    this.rootView = rootView;
    this.guestIcon = guestIcon;
    this.guestName = guestName;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.isWinStatus = isWinStatus;
    this.leagueLabel = leagueLabel;
    this.leagueName = leagueName;
    this.macauStar = macauStar;
    this.matchDate = matchDate;
    this.matchStatus = matchStatus;
    this.ratingBar = ratingBar;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be the inflated row; each check below sets id before its lookup so the error
   * path reports the view that was missing. For example, a layout lacking only vMatchStatus passes
   * the first nine checks and throws with vMatchStatus in the message.
   */
  @NonNull
  public static MacauStarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vGuestIcon;
      HCCircleImageView guestIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestIcon == null) {
        break missingId;
      }

      id = R.id.vGuestName;
      TextView guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.vHomeIcon;
      HCCircleImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.vHomeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.vIsWinStatus;
      TextView isWinStatus = ViewBindings.findChildViewById(rootView, id);
      if (isWinStatus == null) {
        break missingId;
      }

      id = R.id.vLeagueLable;
      TextView leagueLabel = ViewBindings.findChildViewById(rootView, id);
      if (leagueLabel == null) {
        break missingId;
      }

      id = R.id.vLeagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.vMacauStar;
      LinearLayout macauStar = ViewBindings.findChildViewById(rootView, id);
      if (macauStar == null) {
        break missingId;
      }

      id = R.id.vMatchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.vMatchStatus;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.vRatingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.vScore;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // All 12 children exist here; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new MacauStarItemBinding((LinearLayout) rootView, guestIcon, guestName, homeIcon,
          homeName, isWinStatus, leagueLabel, leagueName, macauStar, matchDate, matchStatus,
          ratingBar, score);
    }
    // Builds the message from the resource name of the id that failed, so it reads as text rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

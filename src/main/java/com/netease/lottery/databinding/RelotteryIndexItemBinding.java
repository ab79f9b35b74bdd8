/*
 * Holds typed references to thirteen views inside an already inflated LinearLayout: plain and
 * circular image views, text views and one nested LinearLayout. bind resolves the ids one at a
 * time in field order and throws on the first one it cannot find. Otherwise it passes the root and
 * all thirteen views to the private constructor, whose result exposes them as final fields, with
 * the root available from getRoot.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class RelotteryIndexItemBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView betGoodTimeImg;

  @NonNull
  public final TextView betGoodTimeText;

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

  @NonNull
  public final TextView leagueLable;

  @NonNull
  public final TextView leagueName;

  /**
   * A LinearLayout nested beneath the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout macauStar;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView score;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * stored as null.
   */
  private RelotteryIndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull HCImageView betGoodTimeImg, @NonNull TextView betGoodTimeText,
      @NonNull HCCircleImageView guestIcon, @NonNull TextView guestName,
      @NonNull HCCircleImageView homeIcon, @NonNull TextView homeName,
      @NonNull TextView isWinStatus, @NonNull TextView leagueLable, @NonNull TextView leagueName,
      @NonNull LinearLayout macauStar, @NonNull TextView matchDate, @NonNull TextView matchStatus,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.betGoodTimeImg = betGoodTimeImg;
    this.betGoodTimeText = betGoodTimeText;
    this.guestIcon = guestIcon;
    this.guestName = guestName;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.isWinStatus = isWinStatus;
    this.leagueLable = leagueLable;
    this.leagueName = leagueName;
    this.macauStar = macauStar;
    this.matchDate = matchDate;
    this.matchStatus = matchStatus;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a view that is already inflated; each child is found with ViewBindings.findChildViewById
   * and typed by the local it is assigned to, so a matching id on a view of another class throws
   * ClassCastException.
   */
  @NonNull
  public static RelotteryIndexItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path below can read whichever id was tried last.
    int id;
    missingId: {
      id = R.id.vBetGoodTimeImg;
      HCImageView betGoodTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (betGoodTimeImg == null) {
        break missingId;
      }

      id = R.id.vBetGoodTimeText;
      TextView betGoodTimeText = ViewBindings.findChildViewById(rootView, id);
      if (betGoodTimeText == null) {
        break missingId;
      }

      // Both icon lookups expect HCCircleImageView, unlike the HCImageView expected for
      // vBetGoodTimeImg above.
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

      // Worked case: if the six lookups above succeed and vIsWinStatus is absent, the break leaves
      // id at R.id.vIsWinStatus, so the message reports that view and the six lookups after it are
      // skipped.
      id = R.id.vIsWinStatus;
      TextView isWinStatus = ViewBindings.findChildViewById(rootView, id);
      if (isWinStatus == null) {
        break missingId;
      }

      id = R.id.vLeagueLable;
      TextView leagueLable = ViewBindings.findChildViewById(rootView, id);
      if (leagueLable == null) {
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

      id = R.id.vScore;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException after
      // all thirteen lookups have passed.
      return new RelotteryIndexItemBinding((LinearLayout) rootView, betGoodTimeImg, betGoodTimeText,
          guestIcon, guestName, homeIcon, homeName, isWinStatus, leagueLable, leagueName, macauStar,
          matchDate, matchStatus, score);
    }
    // getResourceName converts the failing numeric id into its readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

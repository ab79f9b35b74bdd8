/*
 * Binds a header layout, rooted in a LinearLayout, to nine text views. They hold a name, a title,
 * win text, a hit-ratio value and unit, a league count and unit, and two descriptions. bind finds
 * each by id in a fixed order and builds the binding only when all nine are present. The first
 * absent id is named in a NullPointerException, and getRoot returns the same LinearLayout.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemExpLegHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hitRadioDesc;

  /**
   * Number and unit live in two views, vHitRadioNumber and vHitRadioNumberUnit, so the value and
   * its unit are set separately.
   */
  @NonNull
  public final TextView hitRadioNumber;

  @NonNull
  public final TextView hitRadioNumberUnit;

  @NonNull
  public final TextView leagueCount;

  /**
   * leagueCount and leagueCountUnit pair up the same way as the hit-ratio number and its unit.
   */
  @NonNull
  public final TextView leagueCountUnit;

  @NonNull
  public final TextView legCountDesc;

  @NonNull
  public final TextView legName;

  /**
   * Bound to R.id.vTextView rather than to an id named after a title, so look for that id when
   * editing the layout.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView winText;

  private ItemExpLegHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView hitRadioDesc,
      @NonNull TextView hitRadioNumber, @NonNull TextView hitRadioNumberUnit,
      @NonNull TextView leagueCount, @NonNull TextView leagueCountUnit,
      @NonNull TextView legCountDesc, @NonNull TextView legName, @NonNull TextView titleText,
      @NonNull TextView winText) {
    this.rootView = rootView;
    this.hitRadioDesc = hitRadioDesc;
    this.hitRadioNumber = hitRadioNumber;
    this.hitRadioNumberUnit = hitRadioNumberUnit;
    this.leagueCount = leagueCount;
    this.leagueCountUnit = leagueCountUnit;
    this.legCountDesc = legCountDesc;
    this.legName = legName;
    this.titleText = titleText;
    this.winText = winText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpLegHeadBinding bind(@NonNull View rootView) {
    // Lookups go from vHitRadioDesc to vWin, setting id before each one. A layout lacking both
    // vLegName and vWin is reported as missing vLegName, because the block is left at the first
    // failure.
    int id;
    missingId: {
      id = R.id.vHitRadioDesc;
      TextView hitRadioDesc = ViewBindings.findChildViewById(rootView, id);
      if (hitRadioDesc == null) {
        break missingId;
      }

      id = R.id.vHitRadioNumber;
      TextView hitRadioNumber = ViewBindings.findChildViewById(rootView, id);
      if (hitRadioNumber == null) {
        break missingId;
      }

      id = R.id.vHitRadioNumberUnit;
      TextView hitRadioNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (hitRadioNumberUnit == null) {
        break missingId;
      }

      id = R.id.vLeagueCount;
      TextView leagueCount = ViewBindings.findChildViewById(rootView, id);
      if (leagueCount == null) {
        break missingId;
      }

      id = R.id.vLeagueCountUnit;
      TextView leagueCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (leagueCountUnit == null) {
        break missingId;
      }

      id = R.id.vLegCountDesc;
      TextView legCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (legCountDesc == null) {
        break missingId;
      }

      id = R.id.vLegName;
      TextView legName = ViewBindings.findChildViewById(rootView, id);
      if (legName == null) {
        break missingId;
      }

      id = R.id.vTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vWin;
      TextView winText = ViewBindings.findChildViewById(rootView, id);
      if (winText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a missing view is
      // reported before a wrong root type would be.
      return new ItemExpLegHeadBinding((LinearLayout) rootView, hitRadioDesc, hitRadioNumber,
          hitRadioNumberUnit, leagueCount, leagueCountUnit, legCountDesc, legName, titleText,
          winText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

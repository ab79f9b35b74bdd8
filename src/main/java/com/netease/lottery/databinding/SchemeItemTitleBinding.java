/*
 * Binds a view tree rooted in a LinearLayout to twelve typed children, most of them TextViews,
 * plus two HCImageViews and a nested LinearLayout. bind finds them one by one in declaration order
 * and throws on the first that is absent. Only when every view is present does it build the
 * binding, whose getRoot returns the original root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class SchemeItemTitleBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as LinearLayout, and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView competitionArrow;

  @NonNull
  public final TextView competitionGuest;

  @NonNull
  public final TextView competitionHost;

  @NonNull
  public final LinearLayout competitionLayout;

  @NonNull
  public final HCImageView competitionMore;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final TextView competitionNameType;

  /**
   * Filled from the view with id vCompetitionVS; the id spells the last letter in upper case,
   * while the field name does not.
   */
  @NonNull
  public final TextView competitionVs;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView numLottery;

  @NonNull
  public final LinearLayout numLotteryLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private SchemeItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull HCImageView competitionArrow, @NonNull TextView competitionGuest,
      @NonNull TextView competitionHost, @NonNull LinearLayout competitionLayout,
      @NonNull HCImageView competitionMore, @NonNull TextView competitionName,
      @NonNull TextView competitionNameType, @NonNull TextView competitionVs,
      @NonNull TextView dateTime, @NonNull TextView numLottery,
      @NonNull LinearLayout numLotteryLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.competitionArrow = competitionArrow;
    this.competitionGuest = competitionGuest;
    this.competitionHost = competitionHost;
    this.competitionLayout = competitionLayout;
    this.competitionMore = competitionMore;
    this.competitionName = competitionName;
    this.competitionNameType = competitionNameType;
    this.competitionVs = competitionVs;
    this.dateTime = dateTime;
    this.numLottery = numLottery;
    this.numLotteryLayout = numLotteryLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout, since the return statement casts it. The lookups skip
   * rootView itself and search only its descendants.
   */
  @NonNull
  public static SchemeItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the next id before searching, so a break leaves id naming the view that was
    // not found. For example, if vCompetitionArrow and vCompetitionGuest are found but
    // vCompetitionHost is missing, the exception names vCompetitionHost, and the nine later ids
    // are never looked up.
    missingId: {
      id = R.id.vCompetitionArrow;
      HCImageView competitionArrow = ViewBindings.findChildViewById(rootView, id);
      if (competitionArrow == null) {
        break missingId;
      }

      id = R.id.vCompetitionGuest;
      TextView competitionGuest = ViewBindings.findChildViewById(rootView, id);
      if (competitionGuest == null) {
        break missingId;
      }

      id = R.id.vCompetitionHost;
      TextView competitionHost = ViewBindings.findChildViewById(rootView, id);
      if (competitionHost == null) {
        break missingId;
      }

      id = R.id.vCompetitionLayout;
      LinearLayout competitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (competitionLayout == null) {
        break missingId;
      }

      id = R.id.vCompetitionMore;
      HCImageView competitionMore = ViewBindings.findChildViewById(rootView, id);
      if (competitionMore == null) {
        break missingId;
      }

      id = R.id.vCompetitionName;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.vCompetitionNameType;
      TextView competitionNameType = ViewBindings.findChildViewById(rootView, id);
      if (competitionNameType == null) {
        break missingId;
      }

      id = R.id.vCompetitionVS;
      TextView competitionVs = ViewBindings.findChildViewById(rootView, id);
      if (competitionVs == null) {
        break missingId;
      }

      id = R.id.vDateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.vNumLottery;
      TextView numLottery = ViewBindings.findChildViewById(rootView, id);
      if (numLottery == null) {
        break missingId;
      }

      id = R.id.vNumLotteryLayout;
      LinearLayout numLotteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLotteryLayout == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned views. Nine of the arguments are TextViews, so
      // their order must follow the constructor exactly; a mix-up would compile and bind the wrong
      // text views.
      return new SchemeItemTitleBinding((LinearLayout) rootView, competitionArrow, competitionGuest,
          competitionHost, competitionLayout, competitionMore, competitionName, competitionNameType,
          competitionVs, dateTime, numLottery, numLotteryLayout, title);
    }
    // The message carries the resource name of id rather than the raw integer, which makes the
    // absent view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised eagerly, so a layout that lacks any one of these ids cannot produce a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

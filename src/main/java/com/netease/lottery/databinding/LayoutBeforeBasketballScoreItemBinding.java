/*
 * Holds the three TextViews of a LinearLayout row, a name, a guest score and a home score, in
 * final fields. bind is the only way to build one, and getRoot returns the LinearLayout that bind
 * was given.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class LayoutBeforeBasketballScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guestScore;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView name;

  private LayoutBeforeBasketballScoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guestScore, @NonNull TextView homeScore, @NonNull TextView name) {
    this.rootView = rootView;
    this.guestScore = guestScore;
    this.homeScore = homeScore;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeforeBasketballScoreItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.vGuestScore;
      TextView guestScore = ViewBindings.findChildViewById(rootView, id);
      if (guestScore == null) {
        break missingId;
      }

      id = R.id.vHomeScore;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBeforeBasketballScoreItemBinding((LinearLayout) rootView, guestScore,
          homeScore, name);
    }
    // Example: if vHomeScore is absent, vName is never looked up and the message carries the full
    // resource name of vHomeScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout root and three TextViews under it. bind looks up vGuestScore, vHomeScore
 * and vName in that order, throws NullPointerException naming the first one absent, and otherwise
 * returns a binding whose getRoot is the root passed in.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemBasketballScoreLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guestScore;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView name;

  private ItemBasketballScoreLiveBinding(@NonNull LinearLayout rootView,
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
  public static ItemBasketballScoreLiveBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    // If vHomeScore alone is missing, vGuestScore is found, id is left at R.id.vHomeScore, and
    // vName is never searched.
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

      // The LinearLayout cast runs only once all three TextViews are found; another root type
      // throws ClassCastException.
      return new ItemBasketballScoreLiveBinding((LinearLayout) rootView, guestScore, homeScore,
          name);
    }
    // The exception message ends with the resource name of whichever id the block last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one score row rooted at a LinearLayout with home, guest and name texts. bind looks them up
 * in order and throws NullPointerException naming the first missing id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class LayoutBasketballScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * guestScore and homeScore come from R.id.vGuestScore and R.id.vHomeScore, and name comes from
   * R.id.vName. The v prefix is dropped in the field names.
   */
  @NonNull
  public final TextView guestScore;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView name;

  private LayoutBasketballScoreItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBasketballScoreItemBinding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup, so the message after the block reports that one
    // rather than a later id.
    int id;
    missingId: {
      // The guest score is looked up before the home score. If both are missing, the exception
      // names vGuestScore.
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

      // The root must be a LinearLayout, or this cast throws after all three lookups succeed.
      return new LayoutBasketballScoreItemBinding((LinearLayout) rootView, guestScore, homeScore,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

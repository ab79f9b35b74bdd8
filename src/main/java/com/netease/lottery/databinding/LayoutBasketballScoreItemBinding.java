package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

/**
 * Views of one score row with a LinearLayout root. All three children are required.
 */
public final class LayoutBasketballScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vGuestScore;

  @NonNull
  public final TextView vHomeScore;

  @NonNull
  public final TextView vName;

  private LayoutBasketballScoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vGuestScore, @NonNull TextView vHomeScore, @NonNull TextView vName) {
    this.rootView = rootView;
    this.vGuestScore = vGuestScore;
    this.vHomeScore = vHomeScore;
    this.vName = vName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go guest, home, then name. The first missing id ends the search and is named in the
   * NullPointerException.
   */
  @NonNull
  public static LayoutBasketballScoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vGuestScore;
      TextView vGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (vGuestScore == null) {
        break missingId;
      }

      id = R.id.vHomeScore;
      TextView vHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (vHomeScore == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutBasketballScoreItemBinding((LinearLayout) rootView, vGuestScore, vHomeScore,
          vName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

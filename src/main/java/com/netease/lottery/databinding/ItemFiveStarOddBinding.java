/*
 * Gives typed access to three children of a LinearLayout root: two TextViews and a nested
 * LinearLayout, found by id in bind. No inflate is offered, so callers pass a root that is already
 * inflated.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemFiveStarOddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oddName;

  @NonNull
  public final TextView oddTime;

  @NonNull
  public final LinearLayout odds;

  private ItemFiveStarOddBinding(@NonNull LinearLayout rootView, @NonNull TextView oddName,
      @NonNull TextView oddTime, @NonNull LinearLayout odds) {
    this.rootView = rootView;
    this.oddName = oddName;
    this.oddTime = oddTime;
    this.odds = odds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveStarOddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order vOddName, vOddTime, vOdds. The first one whose view is null is
    // the one named in the exception after the block.
    missingId: {
      id = R.id.vOddName;
      TextView vOddName = ViewBindings.findChildViewById(rootView, id);
      if (vOddName == null) {
        break missingId;
      }

      id = R.id.vOddTime;
      TextView vOddTime = ViewBindings.findChildViewById(rootView, id);
      if (vOddTime == null) {
        break missingId;
      }

      id = R.id.vOdds;
      LinearLayout vOdds = ViewBindings.findChildViewById(rootView, id);
      if (vOdds == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ItemFiveStarOddBinding((LinearLayout) rootView, vOddName, vOddTime, vOdds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

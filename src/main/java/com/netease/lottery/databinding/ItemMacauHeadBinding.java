/*
 * Binds a LinearLayout row holding a win-status TextView and a RatingBar to typed fields, so
 * callers reach both views without repeated lookups. The only entry point is bind, which looks up
 * each child, fails fast on the first missing one, and otherwise passes all views to the private
 * constructor.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemMacauHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vIsWinStatus;

  @NonNull
  public final RatingBar vRatingBar;

  private ItemMacauHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView vIsWinStatus,
      @NonNull RatingBar vRatingBar) {
    this.rootView = rootView;
    this.vIsWinStatus = vIsWinStatus;
    this.vRatingBar = vRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMacauHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // for example, if only the RatingBar is absent, id equals R.id.vRatingBar when control
      // reaches the throw.
      id = R.id.vIsWinStatus;
      TextView vIsWinStatus = ViewBindings.findChildViewById(rootView, id);
      if (vIsWinStatus == null) {
        break missingId;
      }

      id = R.id.vRatingBar;
      RatingBar vRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (vRatingBar == null) {
        break missingId;
      }

      // The cast runs only after both children are found, and it throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemMacauHeadBinding((LinearLayout) rootView, vIsWinStatus, vRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

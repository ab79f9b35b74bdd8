/*
 * Binds a ConstraintLayout-rooted row to two TextViews found by id, so callers can set them
 * directly. Only bind is offered, and it takes a root the caller has already inflated.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemRedPocketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRewards;

  private ItemRedPocketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userName, @NonNull TextView userRewards) {
    this.rootView = rootView;
    this.userName = userName;
    this.userRewards = userRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPocketDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // vUserName is checked first. If it is missing, the search stops there and vUserRewards is
    // never looked up, so only the first absent view appears in the error.
    missingId: {
      id = R.id.vUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vUserRewards;
      TextView userRewards = ViewBindings.findChildViewById(rootView, id);
      if (userRewards == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed root is not a ConstraintLayout.
      return new ItemRedPocketDetailBinding((ConstraintLayout) rootView, userName, userRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

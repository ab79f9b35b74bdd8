/*
 * Binds a ConstraintLayout-rooted product item to three text views for its date, discounts and red
 * cost. bind resolves vDate, vDiscounts and vRedCost in that order and breaks out at the first
 * null to throw a NullPointerException naming that id. Otherwise it returns a binding holding the
 * root and the three text views.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemCrossProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Field names drop the v prefix of their ids: date is vDate, discounts is vDiscounts and redCost
   * is vRedCost.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discounts;

  @NonNull
  public final TextView redCost;

  private ItemCrossProductBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView date,
      @NonNull TextView discounts, @NonNull TextView redCost) {
    this.rootLayout = rootLayout;
    this.date = date;
    this.discounts = discounts;
    this.redCost = redCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCrossProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.vDiscounts;
      TextView discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }

      id = R.id.vRedCost;
      TextView redCost = ViewBindings.findChildViewById(rootView, id);
      if (redCost == null) {
        break missingId;
      }

      // All three lookups have succeeded here. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ItemCrossProductBinding((ConstraintLayout) rootView, date, discounts, redCost);
    }
    // If vDiscounts alone is absent, id was last set to it, so the message names vDiscounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

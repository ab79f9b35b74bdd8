/*
 * Binds a ConstraintLayout-rooted item to three children found by id: a plain View and two
 * TextViews. Only bind exists, taking a root the caller inflated. It returns a full holder or
 * throws, naming the first child it could not find.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemRedPocketSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so whatever widget carries vPocketBack is accepted without a cast
   * failure.
   */
  @NonNull
  public final View pocketBack;

  @NonNull
  public final TextView pocketPrice;

  @NonNull
  public final TextView pocketUnit;

  private ItemRedPocketSendBinding(@NonNull ConstraintLayout rootView, @NonNull View pocketBack,
      @NonNull TextView pocketPrice, @NonNull TextView pocketUnit) {
    this.rootView = rootView;
    this.pocketBack = pocketBack;
    this.pocketPrice = pocketPrice;
    this.pocketUnit = pocketUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPocketSendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The search order is vPocketBack, vPocketPrice, vPocketUnit. For example, a miss on
    // vPocketPrice leaves id equal to R.id.vPocketPrice and skips vPocketUnit entirely.
    missingId: {
      id = R.id.vPocketBack;
      View pocketBack = ViewBindings.findChildViewById(rootView, id);
      if (pocketBack == null) {
        break missingId;
      }

      id = R.id.vPocketPrice;
      TextView pocketPrice = ViewBindings.findChildViewById(rootView, id);
      if (pocketPrice == null) {
        break missingId;
      }

      id = R.id.vPocketUnit;
      TextView pocketUnit = ViewBindings.findChildViewById(rootView, id);
      if (pocketUnit == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ItemRedPocketSendBinding((ConstraintLayout) rootView, pocketBack, pocketPrice,
          pocketUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout row whose root doubles as the categoryLayout field, plus a text view
 * and an indicator view found by id. bind throws, naming the first absent child, when either of
 * the two is missing.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemExpertCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView vCategoryText;

  @NonNull
  public final View vIndicator;

  private ItemExpertCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryLayout, @NonNull TextView vCategoryText,
      @NonNull View vIndicator) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.vCategoryText = vCategoryText;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      // categoryLayout is the root itself, not a child lookup, so it cannot be missing; this cast
      // runs before any lookup and throws ClassCastException first if the root is another type,
      // and categoryLayout and getRoot() end up returning the same object.
      ConstraintLayout categoryLayout = (ConstraintLayout) rootView;

      id = R.id.vCategoryText;
      TextView vCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (vCategoryText == null) {
        break missingId;
      }

      // vIndicator is a plain View, so only its absence, not its class, can fail this lookup.
      id = R.id.vIndicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new ItemExpertCategoryBinding((ConstraintLayout) rootView, categoryLayout,
          vCategoryText, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted title item that has a single required text view under vTitle.
 * bind throws if that view is absent and otherwise wraps the root and the view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemLiveTitleVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  private ItemLiveTitleVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * There is one lookup, so any failure names R.id.vTitle.
   */
  @NonNull
  public static ItemLiveTitleVhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLiveTitleVhBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so titleText is never null in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

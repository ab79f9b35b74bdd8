/*
 * Binds the four required children of a ConstraintLayout root into final fields: an HCImageView,
 * two TextViews and a LinearLayout. ItemFiveOddsBinding calls bind on this type three times, once
 * each for its flat, negative and win children, so each of those children must contain all four
 * ids.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemFiveStarOneOddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView betResult;

  @NonNull
  public final TextView oddCount;

  @NonNull
  public final LinearLayout oddLayout;

  @NonNull
  public final TextView oddName;

  private ItemFiveStarOneOddBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView betResult, @NonNull TextView oddCount, @NonNull LinearLayout oddLayout,
      @NonNull TextView oddName) {
    this.rootView = rootView;
    this.betResult = betResult;
    this.oddCount = oddCount;
    this.oddLayout = oddLayout;
    this.oddName = oddName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveStarOneOddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns a type inferred from the assignment. A view that exists under an
    // id but has another class therefore fails here with a ClassCastException, not with the
    // missing-id exception.
    missingId: {
      id = R.id.vBetResult;
      HCImageView vBetResult = ViewBindings.findChildViewById(rootView, id);
      if (vBetResult == null) {
        break missingId;
      }

      id = R.id.vOddCount;
      TextView vOddCount = ViewBindings.findChildViewById(rootView, id);
      if (vOddCount == null) {
        break missingId;
      }

      id = R.id.vOddLayout;
      LinearLayout vOddLayout = ViewBindings.findChildViewById(rootView, id);
      if (vOddLayout == null) {
        break missingId;
      }

      id = R.id.vOddName;
      TextView vOddName = ViewBindings.findChildViewById(rootView, id);
      if (vOddName == null) {
        break missingId;
      }

      return new ItemFiveStarOneOddBinding((ConstraintLayout) rootView, vBetResult, vOddCount,
          vOddLayout, vOddName);
    }
    // id still holds the last id tried, which is the missing one. Its resource name, not its
    // number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

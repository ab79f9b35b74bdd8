/*
 * Binds a ConstraintLayout root with a TextView and an HCImageView under it, and can inflate
 * item_anynine_bet itself. inflate loads the layout against an optional parent, adds it when
 * asked, then calls bind, which casts the root, finds vBetOdd and vBetResult in that order and
 * throws NullPointerException naming the first one absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemAnynineBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind uses the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final HCImageView betResult;

  private ItemAnynineBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView betOdd,
      @NonNull HCImageView betResult) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.betOdd = betOdd;
    this.betResult = betResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnynineBetBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The root is cast before the lookups, so a root of the wrong type throws ClassCastException
    // ahead of any missing-view error.
    int id;
    missingId: {
      id = R.id.vBetOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      id = R.id.vBetResult;
      HCImageView betResult = ViewBindings.findChildViewById(rootView, id);
      if (betResult == null) {
        break missingId;
      }

      return new ItemAnynineBetBinding((ConstraintLayout) rootView, contentLayout, betOdd,
          betResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAnynineBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's own root, which bind
    // needs; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_anynine_bet, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

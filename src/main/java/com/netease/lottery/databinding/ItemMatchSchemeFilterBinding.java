/*
 * Wraps a layout whose root is itself a MatchSchemeFilterView and exposes it both as the root and
 * as filterView. bind does no child lookup and only casts the given view.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.MatchSchemeFilterView;

public final class ItemMatchSchemeFilterBinding implements ViewBinding {
  @NonNull
  private final MatchSchemeFilterView rootView;

  @NonNull
  public final MatchSchemeFilterView filterView;

  private ItemMatchSchemeFilterBinding(@NonNull MatchSchemeFilterView rootView,
      @NonNull MatchSchemeFilterView vFilter) {
    this.rootView = rootView;
    this.filterView = vFilter;
  }

  @Override
  @NonNull
  public MatchSchemeFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchSchemeFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if rootView is any other view type; after the cast,
    // filterView and rootView refer to the same object.
    MatchSchemeFilterView vFilter = (MatchSchemeFilterView) rootView;

    return new ItemMatchSchemeFilterBinding((MatchSchemeFilterView) rootView, vFilter);
  }
}

/*
 * Wraps a LinearLayout-rooted layout that exposes no child views, so bind only casts the root and
 * never searches by id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSchemeAnynineOrWinninglotteryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSchemeAnynineOrWinninglotteryTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeAnynineOrWinninglotteryTitleBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here.
    return new ItemSchemeAnynineOrWinninglotteryTitleBinding((LinearLayout) rootView);
  }

}

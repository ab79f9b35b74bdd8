/*
 * Binds a layout whose root is the only bound view, so vBetView and the root are the same
 * LinearLayout object.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAnynineBetviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vBetView;

  private LayoutAnynineBetviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vBetView) {
    this.rootView = rootView;
    this.vBetView = vBetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnynineBetviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups here. A root that is not a LinearLayout fails this cast with
    // ClassCastException.
    LinearLayout vBetView = (LinearLayout) rootView;

    return new LayoutAnynineBetviewBinding((LinearLayout) rootView, vBetView);
  }
}

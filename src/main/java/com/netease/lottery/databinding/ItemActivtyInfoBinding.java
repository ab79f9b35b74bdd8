/*
 * Binds a layout that has no child views looked up by id. bind only casts the given root to
 * LinearLayout, and getRoot returns it.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemActivtyInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemActivtyInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivtyInfoBinding bind(@NonNull View rootView) {
    // No lookups happen, so the only failure here is ClassCastException for a root that is not a
    // LinearLayout.
    return new ItemActivtyInfoBinding((LinearLayout) rootView);
  }
}

/*
 * Binds a ConstraintLayout root to its single NestedScrollNetworkErrorView child, which it finds
 * by R.id.errorView.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;

public final class NumLotteryErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollNetworkErrorView errorView;

  private NumLotteryErrorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollNetworkErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumLotteryErrorPageBinding bind(@NonNull View rootView) {
    // The labeled block returns on success. Falling out of it means errorView was not found, and
    // the NullPointerException then names that resource. A root that is not a ConstraintLayout
    // fails the cast with a ClassCastException, and so does a child of another class under this
    // id.
    int id;
    missingId: {
      id = R.id.errorView;
      NestedScrollNetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new NumLotteryErrorPageBinding((ConstraintLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

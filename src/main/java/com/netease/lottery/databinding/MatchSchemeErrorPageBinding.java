/*
 * Wraps a layout rooted in a ConstraintLayout whose only required child is a
 * NestedScrollNetworkErrorView. bind finds that child, or throws a NullPointerException naming the
 * missing id, and getRoot returns the root it was given.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;

public final class MatchSchemeErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under vErrorLayout, an id that does not match the field name.
   */
  @NonNull
  public final NestedScrollNetworkErrorView errorView;

  private MatchSchemeErrorPageBinding(@NonNull ConstraintLayout rootView,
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
  public static MatchSchemeErrorPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vErrorLayout;
      NestedScrollNetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new MatchSchemeErrorPageBinding((ConstraintLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds three views of the fragment_base_nested_scroll_neweb layout to final fields of a holder
 * whose root is a ConstraintLayout. The views are the nested-scroll web view, the nested-scroll
 * error view and the loading progress bar. inflate builds the layout and delegates to bind, which
 * resolves the three children by id and throws on the first one that is absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.manager.web.DefaultNestedScrollWebView;
import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;

public final class FragmentBaseNestedScrollNewebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollNetworkErrorView vError;

  @NonNull
  public final DefaultNestedScrollWebView vDefaultWebView;

  @NonNull
  public final ProgressBar vLoading;

  /**
   * The parameter order differs from the lookup order in bind, which fetches the web view first.
   * Arguments are matched by position, so keep both lists aligned when editing.
   */
  private FragmentBaseNestedScrollNewebBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollNetworkErrorView vError,
      @NonNull DefaultNestedScrollWebView vDefaultWebView, @NonNull ProgressBar vLoading) {
    this.rootView = rootView;
    this.vError = vError;
    this.vDefaultWebView = vDefaultWebView;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseNestedScrollNewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_nested_scroll_neweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseNestedScrollNewebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run web view, error view, then loading bar. If the error view and the loading bar are
    // both missing, id is left at R.id.vError when the block is exited.
    missingId: {
      id = R.id.vDefaultWebView;
      DefaultNestedScrollWebView vDefaultWebView = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultWebView == null) {
        break missingId;
      }

      id = R.id.vError;
      NestedScrollNetworkErrorView vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }

      id = R.id.vLoading;
      ProgressBar vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      return new FragmentBaseNestedScrollNewebBinding((ConstraintLayout) rootView, vError,
          vDefaultWebView, vLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

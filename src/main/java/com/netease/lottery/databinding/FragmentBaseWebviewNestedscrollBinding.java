/*
 * Binds the nested-scroll error view and nested-scroll web view of the
 * fragment_base_webview_nestedscroll layout to a holder with a FrameLayout root. Both inflate
 * overloads funnel into bind, which looks up the two children in order and throws, naming the
 * first id it cannot resolve. As a result, any returned holder has both fields set.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lottery.widget.nested.NestedScrollWebView;
import com.netease.lotterynews.R;

public final class FragmentBaseWebviewNestedscrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollNetworkErrorView networkView;

  @NonNull
  public final NestedScrollWebView webView;

  private FragmentBaseWebviewNestedscrollBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollNetworkErrorView networkView,
      @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.networkView = networkView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebviewNestedscrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewNestedscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so the inflater only borrows the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_base_webview_nestedscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewNestedscrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks network_view before webView. If both are missing, the exception names network_view,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.network_view;
      NestedScrollNetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new FragmentBaseWebviewNestedscrollBinding((FrameLayout) rootView, networkView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the network error view and web view of the fragment_base_webview layout to a holder rooted
 * at a FrameLayout. The one-argument inflate defaults to no parent and no attachment, while the
 * three-argument form inflates and optionally attaches. Both end in bind, which checks each child
 * by id before building the holder.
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

import com.netease.lottery.base.BaseWebView;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class FragmentBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final BaseWebView webView;

  private FragmentBaseWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull NetworkErrorView networkView, @NonNull BaseWebView webView) {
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
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no layout params come from a container and no add is
    // attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field networkView is found under the id network_view, so a rename in the layout must
      // be matched here.
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a FrameLayout root.
      return new FragmentBaseWebviewBinding((FrameLayout) rootView, networkView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

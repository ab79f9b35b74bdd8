/*
 * Binds two views of the fragment_base_neweb_transparent layout under a ConstraintLayout root. Its
 * vDefaultWebView id holds a WebViewContainer rather than a plain web view, and it sits alongside
 * a nested-scroll error view. inflate builds the layout and calls bind, which resolves both
 * children in order and throws for the first one it cannot find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;
import com.netease.sdk.view.WebViewContainer;

public final class FragmentBaseNewebTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a WebViewContainer, although its id and name match the web-view fields of the other
   * web bindings.
   */
  @NonNull
  public final WebViewContainer vDefaultWebView;

  @NonNull
  public final NestedScrollNetworkErrorView vError;

  private FragmentBaseNewebTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebViewContainer vDefaultWebView, @NonNull NestedScrollNetworkErrorView vError) {
    this.rootView = rootView;
    this.vDefaultWebView = vDefaultWebView;
    this.vError = vError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseNewebTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_neweb_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseNewebTransparentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run vDefaultWebView, then vError. If only vError is missing, id has already moved on
    // to R.id.vError, and the message names it.
    missingId: {
      id = R.id.vDefaultWebView;
      WebViewContainer vDefaultWebView = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultWebView == null) {
        break missingId;
      }

      id = R.id.vError;
      NestedScrollNetworkErrorView vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentBaseNewebTransparentBinding((ConstraintLayout) rootView, vDefaultWebView,
          vError);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single web view of the fragment_base_neweb layout, held under the id vDefaultWebView,
 * to a holder whose root is a ConstraintLayout. inflate creates the layout and passes it to bind,
 * which either returns the holder or throws, naming the missing id.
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

import com.netease.lotterynews.R;
import com.netease.sdk.h5default.DefaultWebView;

public final class FragmentBaseNewebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultWebView vDefaultWebView;

  private FragmentBaseNewebBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultWebView vDefaultWebView) {
    this.rootView = rootView;
    this.vDefaultWebView = vDefaultWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseNewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params; the check that follows adds
    // the root to the parent when requested.
    View root = inflater.inflate(R.layout.fragment_base_neweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseNewebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With one required view, the block exits only when vDefaultWebView is absent, so the error
    // always names that id.
    missingId: {
      id = R.id.vDefaultWebView;
      DefaultWebView vDefaultWebView = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentBaseNewebBinding((ConstraintLayout) rootView, vDefaultWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is itself a ComposeView, so there are no child lookups: bind casts the
 * root and exposes it both through getRoot and as composeView.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.netease.lotterynews.R;

public final class FragmentComposeContainerBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentComposeContainerBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compose_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeContainerBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the annotation does not stop a null at run time, and
    // casting null below would succeed and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is any other view type; composeView and
    // rootView end up as the same object.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentComposeContainerBinding((ComposeView) rootView, composeView);
  }
}

/*
 * Binds fragment_match_data_web, whose root is a NestedScrollableHost, to its single ViewPager2
 * child. inflate inflates the resource detached, attaches it on request and hands the root to
 * bind.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lottery.widget.NestedScrollableHost;
import com.netease.lotterynews.R;

public final class FragmentMatchDataWebBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final ViewPager2 vViewpager;

  private FragmentMatchDataWebBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 vViewpager) {
    this.rootView = rootView;
    this.vViewpager = vViewpager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDataWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_match_data_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDataWebBinding bind(@NonNull View rootView) {
    // With one child there is no labelled block: a missing vViewpager throws at once, with its
    // resource name in the message.
    int id = R.id.vViewpager;
    ViewPager2 vViewpager = ViewBindings.findChildViewById(rootView, id);
    if (vViewpager == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException unless the bound root is a NestedScrollableHost.
    return new FragmentMatchDataWebBinding((NestedScrollableHost) rootView, vViewpager);
  }
}

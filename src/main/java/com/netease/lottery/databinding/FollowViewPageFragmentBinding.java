/*
 * Binds a ConstraintLayout page that holds a MagicIndicator and a ViewPager2, both exposed as
 * final fields that the private constructor sets once. inflate creates the layout detached,
 * attaches it only on request, and then calls bind. bind finds each child by id among the root's
 * descendants. If a child is absent, bind throws a NullPointerException carrying that id's
 * resource name, so a layout change that drops or renames an id fails at bind time and never
 * later.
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
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lotterynews.R;

public final class FollowViewPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator vMagicIndicator;

  @NonNull
  public final ViewPager2 vViewPager;

  private FollowViewPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator vMagicIndicator, @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.vMagicIndicator = vMagicIndicator;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowViewPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without taking the view yet. Only attachToParent true adds
    // the root, and it needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.follow_view_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowViewPageFragmentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.vMagicIndicator;
      MagicIndicator vMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vMagicIndicator == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      // Both children are found before the root is cast. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here instead of the missing-view error.
      return new FollowViewPageFragmentBinding((ConstraintLayout) rootView, vMagicIndicator,
          vViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

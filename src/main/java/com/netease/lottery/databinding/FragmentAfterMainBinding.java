/*
 * Binds a ConstraintLayout screen holding a MagicIndicator and a ViewPager2, each kept in a final
 * field set by the private constructor. inflate builds the layout from its resource without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * the two children by id among the root's descendants. If one is missing, bind throws a
 * NullPointerException whose message carries the resource name of the first missing id.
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

public final class FragmentAfterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator vMagicIndicator;

  @NonNull
  public final ViewPager2 vViewpager;

  private FragmentAfterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator vMagicIndicator, @NonNull ViewPager2 vViewpager) {
    this.rootView = rootView;
    this.vMagicIndicator = vMagicIndicator;
    this.vViewpager = vViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the layout params without attaching. The explicit
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_after_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterMainBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.vMagicIndicator;
      MagicIndicator vMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vMagicIndicator == null) {
        break missingId;
      }

      // vViewpager is searched only once vMagicIndicator has been found. If both are absent, the
      // message names vMagicIndicator and this lookup never runs.
      id = R.id.vViewpager;
      ViewPager2 vViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vViewpager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException only after both children are present.
      return new FragmentAfterMainBinding((ConstraintLayout) rootView, vMagicIndicator, vViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

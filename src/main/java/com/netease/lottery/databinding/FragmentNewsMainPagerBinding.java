/*
 * Holds typed references for the fragment_news_main_pager layout, whose LinearLayout root contains
 * a tab indicator from an included layout and a ViewPager2. inflate builds the tree and passes it
 * to bind. bind resolves both children, or throws naming the first one it cannot find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lotterynews.R;

public final class FragmentNewsMainPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutMagicIndicatorBinding tabLayoutIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewsMainPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutMagicIndicatorBinding tabLayoutIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayoutIndicator = tabLayoutIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsMainPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vIncludeTabLayoutMagicIndicator;
      // The included layout is found by its include id as a plain View. It is then wrapped in its
      // own binding rather than stored directly.
      View vIncludeTabLayoutMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeTabLayoutMagicIndicator == null) {
        break missingId;
      }
      TabLayoutMagicIndicatorBinding tabLayoutIndicator = TabLayoutMagicIndicatorBinding.bind(vIncludeTabLayoutMagicIndicator);

      id = R.id.vViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new FragmentNewsMainPagerBinding((LinearLayout) rootView, tabLayoutIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

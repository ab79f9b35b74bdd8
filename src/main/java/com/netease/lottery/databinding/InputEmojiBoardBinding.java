/*
 * Binds a LinearLayout-rooted board holding a MagicIndicator and a ViewPager. bind looks both up
 * by id, indicator first, and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lotterynews.R;

public final class InputEmojiBoardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator vMagicIndicator;

  @NonNull
  public final ViewPager vViewPager;

  /**
   * Constructor parameter names differ from the fields: magicIndicator goes to vMagicIndicator and
   * viewPager to vViewPager.
   */
  private InputEmojiBoardBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.vMagicIndicator = magicIndicator;
    this.vViewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEmojiBoardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.vMagicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. Any other root type
      // throws ClassCastException here.
      return new InputEmojiBoardBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // Resolves the failed id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

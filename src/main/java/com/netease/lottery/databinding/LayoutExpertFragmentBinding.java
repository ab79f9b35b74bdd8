/*
 * Binds a LinearLayout screen with a MagicIndicator tab strip, a ViewPager2 and two HCImageView
 * icons. inflate builds it from layout_expert_fragment, and bind finds the four children by ID,
 * failing with a NullPointerException that names the first absent one.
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

import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LayoutExpertFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView expDesIcon;

  /**
   * Unlike the two icon fields, this one keeps the v prefix of its ID, vMagicIndicator; vViewPager
   * does the same.
   */
  @NonNull
  public final MagicIndicator vMagicIndicator;

  @NonNull
  public final HCImageView searchIcon;

  @NonNull
  public final ViewPager2 vViewPager;

  private LayoutExpertFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HCImageView expDesIcon, @NonNull MagicIndicator vMagicIndicator,
      @NonNull HCImageView searchIcon, @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.expDesIcon = expDesIcon;
    this.vMagicIndicator = vMagicIndicator;
    this.searchIcon = searchIcon;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to addView so that bind receives
    // the inflated root and not parent.
    View root = inflater.inflate(R.layout.layout_expert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: the icon, the indicator, the search icon, then the pager, so a
      // missing vSearchIcon is reported even if vViewPager is also missing.
      id = R.id.vExpDesIcon;
      HCImageView expDesIcon = ViewBindings.findChildViewById(rootView, id);
      if (expDesIcon == null) {
        break missingId;
      }

      id = R.id.vMagicIndicator;
      MagicIndicator vMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vMagicIndicator == null) {
        break missingId;
      }

      id = R.id.vSearchIcon;
      HCImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutExpertFragmentBinding((LinearLayout) rootView, expDesIcon, vMagicIndicator,
          searchIcon, vViewPager);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

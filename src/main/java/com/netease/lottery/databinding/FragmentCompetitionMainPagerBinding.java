/*
 * Wraps the views of the competition main pager layout: a push image, a title toolbar, an
 * indicator and a view pager under a ConstraintLayout root. The constructor is private, so callers
 * go through inflate or bind, and inflate itself ends in bind. bind looks up each child once and
 * returns a holder of final references to views the layout already owns, or throws naming the
 * first id it could not find.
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

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentCompetitionMainPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView pushButton;

  @NonNull
  public final TitleToolBar titleToolBar;

  @NonNull
  public final MagicIndicator vMagicIndicator;

  @NonNull
  public final ViewPager2 vViewPager;

  private FragmentCompetitionMainPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView pushButton, @NonNull TitleToolBar titleToolBar,
      @NonNull MagicIndicator vMagicIndicator, @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.pushButton = pushButton;
    this.titleToolBar = titleToolBar;
    this.vMagicIndicator = vMagicIndicator;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params for the root and inflate returns the root itself; attachment is done by addView
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_competition_main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionMainPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The pushButton field is filled from the mPushBtn id, so the Java name and the layout id
      // differ.
      id = R.id.mPushBtn;
      HCImageView pushButton = ViewBindings.findChildViewById(rootView, id);
      if (pushButton == null) {
        break missingId;
      }

      id = R.id.titleToolBar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after all four lookups succeed.
      return new FragmentCompetitionMainPagerBinding((ConstraintLayout) rootView, pushButton,
          titleToolBar, vMagicIndicator, vViewPager);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the database main pager layout: a plain View, an indicator, a search image, a title
 * toolbar and a view pager under a ConstraintLayout root. inflate builds the layout detached, adds
 * it to the parent on request and passes the root to bind. bind finds the five children by id and
 * constructs the holder, or throws naming the first id it did not find.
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

public final class FragmentDatabaseMainPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * vLine is typed as plain View, so a view of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final MagicIndicator vMagicIndicator;

  @NonNull
  public final HCImageView search;

  @NonNull
  public final TitleToolBar titleToolBar;

  @NonNull
  public final ViewPager2 vViewPager;

  private FragmentDatabaseMainPagerBinding(@NonNull ConstraintLayout rootView, @NonNull View vLine,
      @NonNull MagicIndicator vMagicIndicator, @NonNull HCImageView search,
      @NonNull TitleToolBar titleToolBar, @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.vLine = vLine;
    this.vMagicIndicator = vMagicIndicator;
    this.search = search;
    this.titleToolBar = titleToolBar;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatabaseMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind then searches;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_database_main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatabaseMainPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vMagicIndicator;
      MagicIndicator vMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vMagicIndicator == null) {
        break missingId;
      }

      // search and titleToolBar are read from the vSearch and vTitleToolBar ids; the field names
      // drop the v prefix.
      id = R.id.vSearch;
      HCImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.vTitleToolBar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDatabaseMainPagerBinding((ConstraintLayout) rootView, vLine,
          vMagicIndicator, search, titleToolBar, vViewPager);
    }
    // The break leaves id at the failing lookup's id, which getResourceName resolves for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

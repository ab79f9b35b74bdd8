/*
 * Binds the fragment container and tab layout of the fragment_before_competition_sub_pager layout
 * to a holder rooted at a ConstraintLayout. inflate builds the layout and calls bind, which
 * resolves the container first and the tab layout second, and throws naming the first id it cannot
 * find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.main.before.competiton_tab.page_2.BeforeCompetitionTabLayout;
import com.netease.lotterynews.R;

public final class FragmentBeforeCompetitionSubPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFragmentContainer;

  @NonNull
  public final BeforeCompetitionTabLayout tabLayout;

  private FragmentBeforeCompetitionSubPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFragmentContainer,
      @NonNull BeforeCompetitionTabLayout tabLayout) {
    this.rootView = rootView;
    this.mFragmentContainer = mFragmentContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeforeCompetitionSubPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent used for layout params only; attaching follows when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_before_competition_sub_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeforeCompetitionSubPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mFragmentContainer;
      FrameLayout mFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFragmentContainer == null) {
        break missingId;
      }

      // tabLayout is read from the id mTabLayout, so the layout must declare mTabLayout, not
      // tabLayout.
      id = R.id.mTabLayout;
      BeforeCompetitionTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBeforeCompetitionSubPagerBinding((ConstraintLayout) rootView,
          mFragmentContainer, tabLayout);
    }
    // If only mTabLayout is missing, id holds R.id.mTabLayout here, and its resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

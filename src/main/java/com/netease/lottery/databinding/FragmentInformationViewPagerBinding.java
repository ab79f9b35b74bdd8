/*
 * Binds the fragment_information_view_pager layout, a ConstraintLayout root with a divider, a
 * two-tab strip and a ViewPager2. inflate creates the tree and hands its root to bind. bind finds
 * the five required children in order and throws naming the first missing id. The private
 * constructor sets each final field once.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lotterynews.R;

public final class FragmentInformationViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tab0Text;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Keeps its layout id as the field name vViewpager, while the constructor and bind call the same
   * view viewPager.
   */
  @NonNull
  public final ViewPager2 vViewpager;

  private FragmentInformationViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tab0Text, @NonNull TextView tab1Text,
      @NonNull LinearLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tab0Text = tab0Text;
    this.tab1Text = tab1Text;
    this.tabLayout = tabLayout;
    this.vViewpager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent, so bind can cast it;
    // attachment happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_information_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationViewPagerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is updated before each search, so leaving the block early reports the first absent view;
    // missing vTab0 and vViewpager together yields vTab0.
    missingId: {
      id = R.id.vDiv;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vTab0;
      TextView tab0Text = ViewBindings.findChildViewById(rootView, id);
      if (tab0Text == null) {
        break missingId;
      }

      id = R.id.vTab1;
      TextView tab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vViewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all five views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentInformationViewPagerBinding((ConstraintLayout) rootView, divider, tab0Text,
          tab1Text, tabLayout, viewPager);
    }
    // getResourceName turns the failing id into its full resource name so the message identifies
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

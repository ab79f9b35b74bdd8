/*
 * Binds the fragment_match_model_layout tree, which holds two tab TextViews and a ViewPager2 under
 * a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lotterynews.R;

public final class FragmentMatchModelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tab0;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final ViewPager2 vViewpager;

  private FragmentMatchModelLayoutBinding(@NonNull LinearLayout root, @NonNull TextView tab0,
      @NonNull TextView tab1, @NonNull ViewPager2 viewpager) {
    this.root = root;
    this.tab0 = tab0;
    this.tab1 = tab1;
    // The constructor argument viewpager is stored in the field vViewpager, and callers see only
    // the field name.
    this.vViewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMatchModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the returned view is the new LinearLayout rather
    // than parent. It is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_match_model_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchModelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it holds the ID of the missing view, for example
    // R.id.vTab1 when only vTab0 exists.
    missingId: {
      id = R.id.vTab0;
      TextView tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.vTab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.vViewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new FragmentMatchModelLayoutBinding((LinearLayout) rootView, tab0, tab1, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

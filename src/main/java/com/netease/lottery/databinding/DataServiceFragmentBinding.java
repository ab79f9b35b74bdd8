/*
 * Binds the data_service_fragment layout, whose LinearLayout root holds three HCImageView
 * children, a TextView, a TitleToolBar, a ViewPager and an included sliding tab layout. inflate
 * creates the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * throws, naming the first missing one. The included layout is wrapped in its own
 * SlidingTabLayoutBinding, so its inner views are reached through that nested object rather than
 * through fields here.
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
import androidx.viewpager.widget.ViewPager;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DataServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView backIcon;

  /**
   * A nested binding rather than a view; its root is the view found under
   * R.id.vIncludeSlidingTabLayout.
   */
  @NonNull
  public final SlidingTabLayoutBinding slidingTabLayout;

  @NonNull
  public final HCImageView moreDes;

  @NonNull
  public final HCImageView showDemo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleToolBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private DataServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HCImageView backIcon, @NonNull SlidingTabLayoutBinding slidingTabLayout,
      @NonNull HCImageView moreDes, @NonNull HCImageView showDemo, @NonNull TextView title,
      @NonNull TitleToolBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.slidingTabLayout = slidingTabLayout;
    this.moreDes = moreDes;
    this.showDemo = showDemo;
    this.title = title;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here; the layout is inflated detached and added to
   * parent by hand when attachToParent is true, so the returned binding's root is the layout root,
   * not parent.
   */
  @NonNull
  public static DataServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataServiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below while id still holds the id that failed.
    missingId: {
      id = R.id.vBack;
      HCImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.vIncludeSlidingTabLayout;
      // The include is first found as a plain View, so its absence is reported under this id
      // before the nested bind runs.
      View vIncludeSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeSlidingTabLayout == null) {
        break missingId;
      }
      // Any exception thrown by SlidingTabLayoutBinding.bind escapes this method directly,
      // bypassing the missingId block and its message.
      SlidingTabLayoutBinding slidingTabLayout =
          SlidingTabLayoutBinding.bind(vIncludeSlidingTabLayout);

      id = R.id.vMoreDes;
      HCImageView moreDes = ViewBindings.findChildViewById(rootView, id);
      if (moreDes == null) {
        break missingId;
      }

      id = R.id.vShowDemo;
      HCImageView showDemo = ViewBindings.findChildViewById(rootView, id);
      if (showDemo == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DataServiceFragmentBinding((LinearLayout) rootView, backIcon, slidingTabLayout,
          moreDes, showDemo, title, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

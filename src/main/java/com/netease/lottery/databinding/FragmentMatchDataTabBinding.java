/*
 * Binds fragment_match_data_tab, a LinearLayout root, to eight child views: two LinearLayout
 * containers, the dataButton and modelButton TextViews, two sub-tab TextViews, a ConstraintLayout
 * for the sub-tabs and a ViewPager2. inflate inflates the resource detached, attaches it if asked
 * and passes the root to bind. bind resolves every child by id before the private constructor
 * stores them. Several public fields have names that differ from their layout ids, so the
 * id-to-field mapping lives in the constructor.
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

public final class FragmentMatchDataTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView dataButton;

  @NonNull
  public final TextView modelButton;

  @NonNull
  public final TextView subTab0;

  @NonNull
  public final TextView subTab1;

  @NonNull
  public final ConstraintLayout subTabLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager2 vViewpager;

  /**
   * The parameters keep the layout id names. vBtnLayout, vDataBtn and vModelBtn land in
   * buttonLayout, dataButton and modelButton, and the vSubTab0, vSubTab1, vSubTabLayout and
   * vTabLayout ids drop their v prefix in the fields.
   */
  private FragmentMatchDataTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vBtnLayout, @NonNull TextView vDataBtn, @NonNull TextView vModelBtn,
      @NonNull TextView vSubTab0, @NonNull TextView vSubTab1,
      @NonNull ConstraintLayout vSubTabLayout, @NonNull LinearLayout vTabLayout,
      @NonNull ViewPager2 vViewpager) {
    this.rootView = rootView;
    this.buttonLayout = vBtnLayout;
    this.dataButton = vDataBtn;
    this.modelButton = vModelBtn;
    this.subTab0 = vSubTab0;
    this.subTab1 = vSubTab1;
    this.subTabLayout = vSubTabLayout;
    this.tabLayout = vTabLayout;
    this.vViewpager = vViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_data_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDataTabBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the order listed, and id is set before each one, so a failure
    // reports the first view not found.
    missingId: {
      id = R.id.vBtnLayout;
      LinearLayout vBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBtnLayout == null) {
        break missingId;
      }

      id = R.id.vDataBtn;
      TextView vDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (vDataBtn == null) {
        break missingId;
      }

      id = R.id.vModelBtn;
      TextView vModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (vModelBtn == null) {
        break missingId;
      }

      id = R.id.vSubTab0;
      TextView vSubTab0 = ViewBindings.findChildViewById(rootView, id);
      if (vSubTab0 == null) {
        break missingId;
      }

      id = R.id.vSubTab1;
      TextView vSubTab1 = ViewBindings.findChildViewById(rootView, id);
      if (vSubTab1 == null) {
        break missingId;
      }

      id = R.id.vSubTabLayout;
      ConstraintLayout vSubTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSubTabLayout == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      LinearLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.vViewpager;
      ViewPager2 vViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vViewpager == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Reordering the same-typed
      // TextViews here would swap fields such as subTab0 and subTab1 without any compile error.
      return new FragmentMatchDataTabBinding((LinearLayout) rootView, vBtnLayout, vDataBtn,
          vModelBtn, vSubTab0, vSubTab1, vSubTabLayout, vTabLayout, vViewpager);
    }
    // Builds the error message from the resource name of whichever id was current when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

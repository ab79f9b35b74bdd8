/*
 * Gives typed access to the thirteen child views of the fragment_map layout and to its
 * CoordinatorLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by ID in a fixed order, then either builds the binding or throws on the first
 * child it cannot find. The private constructor only stores what bind found, so every public field
 * is non-null once a binding exists.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HCImageView vBack;

  @NonNull
  public final ConstraintLayout vBottomSheet;

  @NonNull
  public final View vDivide;

  @NonNull
  public final RecyclerView vLotteryShop;

  @NonNull
  public final MapView vMap;

  @NonNull
  public final LinearLayout vNoPermission;

  @NonNull
  public final TextView vNoPermissionRequest;

  @NonNull
  public final HCImageView vReset;

  @NonNull
  public final NestedScrollView vShop;

  @NonNull
  public final TextView vShopCounts;

  @NonNull
  public final HCImageView vSwitcher;

  @NonNull
  public final RelativeLayout vTitle;

  @NonNull
  public final TextView vTitleText;

  /**
   * Called only from bind, after all thirteen lookups have succeeded; it assigns without checking,
   * so the non-null contract rests on bind.
   */
  private FragmentMapBinding(@NonNull CoordinatorLayout rootView, @NonNull HCImageView vBack,
      @NonNull ConstraintLayout vBottomSheet, @NonNull View vDivide,
      @NonNull RecyclerView vLotteryShop, @NonNull MapView vMap, @NonNull LinearLayout vNoPermission,
      @NonNull TextView vNoPermissionRequest, @NonNull HCImageView vReset,
      @NonNull NestedScrollView vShop, @NonNull TextView vShopCounts,
      @NonNull HCImageView vSwitcher, @NonNull RelativeLayout vTitle,
      @NonNull TextView vTitleText) {
    this.rootView = rootView;
    this.vBack = vBack;
    this.vBottomSheet = vBottomSheet;
    this.vDivide = vDivide;
    this.vLotteryShop = vLotteryShop;
    this.vMap = vMap;
    this.vNoPermission = vNoPermission;
    this.vNoPermissionRequest = vNoPermissionRequest;
    this.vReset = vReset;
    this.vShop = vShop;
    this.vShopCounts = vShopCounts;
    this.vSwitcher = vSwitcher;
    this.vTitle = vTitle;
    this.vTitleText = vTitleText;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent afterwards when asked, because
   * inflating with attach true would return parent rather than the layout's own root, which bind
   * needs. A non-null parent still supplies layout params to the root. Passing attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that on leaving the labeled block it holds the ID of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block, and falling past its end means a view is
    // missing; when every lookup succeeds, the method returns from inside.
    missingId: {
      id = R.id.vBack;
      HCImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vBottomSheet;
      ConstraintLayout vBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSheet == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.vLotteryShop;
      RecyclerView vLotteryShop = ViewBindings.findChildViewById(rootView, id);
      if (vLotteryShop == null) {
        break missingId;
      }

      id = R.id.vMap;
      MapView vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.vNoPermission;
      LinearLayout vNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (vNoPermission == null) {
        break missingId;
      }

      id = R.id.vNoPermissionRequest;
      TextView vNoPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (vNoPermissionRequest == null) {
        break missingId;
      }

      id = R.id.vReset;
      HCImageView vReset = ViewBindings.findChildViewById(rootView, id);
      if (vReset == null) {
        break missingId;
      }

      id = R.id.vShop;
      NestedScrollView vShop = ViewBindings.findChildViewById(rootView, id);
      if (vShop == null) {
        break missingId;
      }

      id = R.id.vShopCounts;
      TextView vShopCounts = ViewBindings.findChildViewById(rootView, id);
      if (vShopCounts == null) {
        break missingId;
      }

      id = R.id.vSwitcher;
      HCImageView vSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vSwitcher == null) {
        break missingId;
      }

      id = R.id.vTitle;
      RelativeLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vTitleText;
      TextView vTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, so bind expects
      // a view inflated from fragment_map.
      return new FragmentMapBinding((CoordinatorLayout) rootView, vBack, vBottomSheet, vDivide,
          vLotteryShop, vMap, vNoPermission, vNoPermissionRequest, vReset, vShop, vShopCounts,
          vSwitcher, vTitle, vTitleText);
    }
    // Example: if vBack through vLotteryShop are found but vMap is not, the checks stop at the
    // fifth lookup with id set to R.id.vMap. The message then ends in that ID's full resource
    // name, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

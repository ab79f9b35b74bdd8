/*
 * Binds the data pay list layout: a bottom ConstraintLayout, a recycler view and seven text views
 * under a ConstraintLayout root. inflate with only an inflater builds a detached layout; the
 * three-argument form can also add it to a parent. Both reach bind, which looks up the nine
 * children by id in constructor-parameter order and fails with the first missing id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class FragmentDataPayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vBottomLayout;

  @NonNull
  public final TextView vBuy;

  @NonNull
  public final TextView vDataCost1;

  @NonNull
  public final TextView vDataCostDate;

  @NonNull
  public final TextView vDataCostNum;

  @NonNull
  public final TextView vDataHitContent;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final TextView vTipTitle;

  @NonNull
  public final TextView vTitle;

  private FragmentDataPayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vBottomLayout, @NonNull TextView vBuy,
      @NonNull TextView vDataCost1, @NonNull TextView vDataCostDate,
      @NonNull TextView vDataCostNum, @NonNull TextView vDataHitContent,
      @NonNull RecyclerView vRecyclerView, @NonNull TextView vTipTitle, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.vBottomLayout = vBottomLayout;
    this.vBuy = vBuy;
    this.vDataCost1 = vDataCost1;
    this.vDataCostDate = vDataCostDate;
    this.vDataCostNum = vDataCostNum;
    this.vDataHitContent = vDataHitContent;
    this.vRecyclerView = vRecyclerView;
    this.vTipTitle = vTipTitle;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent's layout params apply to
    // the root without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_data_pay_list, parent, false);
    // Requires a non-null parent; the one-argument inflate never reaches this branch because it
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // vBottomLayout is a ConstraintLayout nested under the root; the root itself would not match
      // this id, because lookups start at its children.
      id = R.id.vBottomLayout;
      ConstraintLayout vBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLayout == null) {
        break missingId;
      }

      id = R.id.vBuy;
      TextView vBuy = ViewBindings.findChildViewById(rootView, id);
      if (vBuy == null) {
        break missingId;
      }

      id = R.id.vDataCost1;
      TextView vDataCost1 = ViewBindings.findChildViewById(rootView, id);
      if (vDataCost1 == null) {
        break missingId;
      }

      id = R.id.vDataCostDate;
      TextView vDataCostDate = ViewBindings.findChildViewById(rootView, id);
      if (vDataCostDate == null) {
        break missingId;
      }

      id = R.id.vDataCostNum;
      TextView vDataCostNum = ViewBindings.findChildViewById(rootView, id);
      if (vDataCostNum == null) {
        break missingId;
      }

      id = R.id.vDataHitContent;
      TextView vDataHitContent = ViewBindings.findChildViewById(rootView, id);
      if (vDataHitContent == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      id = R.id.vTipTitle;
      TextView vTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTipTitle == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a ConstraintLayout. Argument order must
      // stay aligned with the constructor, since seven of the parameters are TextViews and a swap
      // would still compile.
      return new FragmentDataPayListBinding((ConstraintLayout) rootView, vBottomLayout, vBuy,
          vDataCost1, vDataCostDate, vDataCostNum, vDataHitContent, vRecyclerView, vTipTitle,
          vTitle);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

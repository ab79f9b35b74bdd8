/*
 * Inflates R.layout.pay_dialog and binds seven of its child views to final fields: three
 * TextViews, a plain View, two LinearLayouts and a FrameLayout. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and then calls bind. bind resolves every id in
 * declaration order. It either constructs the binding or throws with the name of the first missing
 * id. Callers that already hold the inflated view can call bind directly.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final View aliPayDiv;

  @NonNull
  public final TextView buyButtonText;

  @NonNull
  public final LinearLayout confirmBuy;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout vipShopBuyBackground;

  @NonNull
  public final TextView wechatPay;

  /**
   * Receives views that bind has already checked to be non-null; because the constructor is
   * private, no binding can exist with a missing field.
   */
  private PayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliPay,
      @NonNull View aliPayDiv, @NonNull TextView buyButtonText, @NonNull LinearLayout confirmBuy,
      @NonNull FrameLayout loading, @NonNull LinearLayout vipShopBuyBackground,
      @NonNull TextView wechatPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayDiv = aliPayDiv;
    this.buyButtonText = buyButtonText;
    this.confirmBuy = confirmBuy;
    this.loading = loading;
    this.vipShopBuyBackground = vipShopBuyBackground;
    this.wechatPay = wechatPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for parent while still returning the root itself; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.vAliPay;
      TextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.vAliPayDiv;
      View aliPayDiv = ViewBindings.findChildViewById(rootView, id);
      if (aliPayDiv == null) {
        break missingId;
      }

      // The field buyButtonText is filled from R.id.vBuyBtnText, not from an id that matches its
      // name.
      id = R.id.vBuyBtnText;
      TextView buyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonText == null) {
        break missingId;
      }

      id = R.id.vConfirmBuy;
      LinearLayout confirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (confirmBuy == null) {
        break missingId;
      }

      id = R.id.vLoading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Likewise, vipShopBuyBackground is filled from R.id.vVShopBuyBg.
      id = R.id.vVShopBuyBg;
      LinearLayout vipShopBuyBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipShopBuyBackground == null) {
        break missingId;
      }

      id = R.id.vWechatPay;
      TextView wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      return new PayDialogBinding((ConstraintLayout) rootView, aliPay, aliPayDiv, buyButtonText,
          confirmBuy, loading, vipShopBuyBackground, wechatPay);
    }
    // id holds the last lookup tried: if vAliPay through vConfirmBuy resolve but vLoading does
    // not, the message ends with the full resource name of vLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

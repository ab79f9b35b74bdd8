/*
 * Binds a FrameLayout screen with nineteen child views, among them an AppBarLayout, a
 * MagicIndicator, a ViewPager2, a NetworkErrorView and several TextViews, View dividers and
 * LinearLayouts. One child is an included layout, exposed as its own AiExpInfoScrollingBinding
 * rather than as a View. inflate creates the layout detached, attaches it on request and calls
 * bind. bind resolves every child by id in one fixed order and stops at the first missing id to
 * throw a NullPointerException with its resource name. All fields are final and set once by the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentAiExpInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView vAliPay;

  @NonNull
  public final View vAliPayDiv;

  @NonNull
  public final AppBarLayout vAppBarLayout;

  @NonNull
  public final HCImageView vBack;

  @NonNull
  public final TextView vBuyBtnText;

  @NonNull
  public final LinearLayout vConfirmBuy;

  /**
   * Holds the nested binding of the included layout, not its root View, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final AiExpInfoScrollingBinding vContentScrolling;

  @NonNull
  public final NetworkErrorView vErrorView;

  @NonNull
  public final View vEvaluate;

  @NonNull
  public final TextView vJingdongPay;

  @NonNull
  public final TextView vJingdongPayTips;

  @NonNull
  public final MagicIndicator vMagicIndicator;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final TextView vUnionPay;

  @NonNull
  public final LinearLayout vVShopBuy;

  @NonNull
  public final LinearLayout vVShopBuyBg;

  @NonNull
  public final ViewPager2 vViewPager;

  @NonNull
  public final TextView vWechatPay;

  @NonNull
  public final View vWechatPayDiv;

  /**
   * Many parameters share a type, either TextView or View, so swapping two adjacent arguments
   * would still compile. The argument order in bind must therefore match this parameter list
   * exactly.
   */
  private FragmentAiExpInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView vAliPay,
      @NonNull View vAliPayDiv, @NonNull AppBarLayout vAppBarLayout, @NonNull HCImageView vBack,
      @NonNull TextView vBuyBtnText, @NonNull LinearLayout vConfirmBuy,
      @NonNull AiExpInfoScrollingBinding vContentScrolling,
      @NonNull NetworkErrorView vErrorView, @NonNull View vEvaluate, @NonNull TextView vJingdongPay,
      @NonNull TextView vJingdongPayTips, @NonNull MagicIndicator vMagicIndicator,
      @NonNull TextView vTitle, @NonNull TextView vUnionPay, @NonNull LinearLayout vVShopBuy,
      @NonNull LinearLayout vVShopBuyBg, @NonNull ViewPager2 vViewPager,
      @NonNull TextView vWechatPay, @NonNull View vWechatPayDiv) {
    this.rootView = rootView;
    this.vAliPay = vAliPay;
    this.vAliPayDiv = vAliPayDiv;
    this.vAppBarLayout = vAppBarLayout;
    this.vBack = vBack;
    this.vBuyBtnText = vBuyBtnText;
    this.vConfirmBuy = vConfirmBuy;
    this.vContentScrolling = vContentScrolling;
    this.vErrorView = vErrorView;
    this.vEvaluate = vEvaluate;
    this.vJingdongPay = vJingdongPay;
    this.vJingdongPayTips = vJingdongPayTips;
    this.vMagicIndicator = vMagicIndicator;
    this.vTitle = vTitle;
    this.vUnionPay = vUnionPay;
    this.vVShopBuy = vVShopBuy;
    this.vVShopBuyBg = vVShopBuyBg;
    this.vViewPager = vViewPager;
    this.vWechatPay = vWechatPay;
    this.vWechatPayDiv = vWechatPayDiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiExpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only supplies layout params. attachToParent
    // true adds it by hand and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ai_exp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiExpInfoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // The children are searched in this order, and each step sets id first. So if both vTitle and
    // vWechatPay are missing, the message names vTitle and no later child is searched.
    missingId: {
      id = R.id.vAliPay;
      // findChildViewById returns null when no descendant of the root has the id. Its generic
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead.
      TextView vAliPay = ViewBindings.findChildViewById(rootView, id);
      if (vAliPay == null) {
        break missingId;
      }

      id = R.id.vAliPayDiv;
      View vAliPayDiv = ViewBindings.findChildViewById(rootView, id);
      if (vAliPayDiv == null) {
        break missingId;
      }

      id = R.id.vAppBarLayout;
      AppBarLayout vAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAppBarLayout == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vBuyBtnText;
      TextView vBuyBtnText = ViewBindings.findChildViewById(rootView, id);
      if (vBuyBtnText == null) {
        break missingId;
      }

      id = R.id.vConfirmBuy;
      LinearLayout vConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmBuy == null) {
        break missingId;
      }

      // The included layout is first found as a plain View by its own id, so a missing include
      // reports vContentScrolling through the usual error path.
      id = R.id.vContentScrolling;
      View vContentScrolling = ViewBindings.findChildViewById(rootView, id);
      if (vContentScrolling == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children. Any exception it throws
      // leaves this method before vErrorView and the later children are searched.
      AiExpInfoScrollingBinding binding_vContentScrolling = AiExpInfoScrollingBinding.bind(vContentScrolling);

      id = R.id.vErrorView;
      NetworkErrorView vErrorView = ViewBindings.findChildViewById(rootView, id);
      if (vErrorView == null) {
        break missingId;
      }

      id = R.id.vEvaluate;
      View vEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluate == null) {
        break missingId;
      }

      id = R.id.vJingdongPay;
      TextView vJingdongPay = ViewBindings.findChildViewById(rootView, id);
      if (vJingdongPay == null) {
        break missingId;
      }

      id = R.id.vJingdongPayTips;
      TextView vJingdongPayTips = ViewBindings.findChildViewById(rootView, id);
      if (vJingdongPayTips == null) {
        break missingId;
      }

      id = R.id.vMagicIndicator;
      MagicIndicator vMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vMagicIndicator == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vUnionPay;
      TextView vUnionPay = ViewBindings.findChildViewById(rootView, id);
      if (vUnionPay == null) {
        break missingId;
      }

      id = R.id.vVShopBuy;
      LinearLayout vVShopBuy = ViewBindings.findChildViewById(rootView, id);
      if (vVShopBuy == null) {
        break missingId;
      }

      id = R.id.vVShopBuyBg;
      LinearLayout vVShopBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (vVShopBuyBg == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      id = R.id.vWechatPay;
      TextView vWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (vWechatPay == null) {
        break missingId;
      }

      id = R.id.vWechatPayDiv;
      View vWechatPayDiv = ViewBindings.findChildViewById(rootView, id);
      if (vWechatPayDiv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nineteen children are found. The nested binding
      // is passed in place of the included View.
      return new FragmentAiExpInfoBinding((FrameLayout) rootView, vAliPay, vAliPayDiv,
          vAppBarLayout, vBack, vBuyBtnText, vConfirmBuy, binding_vContentScrolling, vErrorView,
          vEvaluate, vJingdongPay, vJingdongPayTips, vMagicIndicator, vTitle, vUnionPay, vVShopBuy,
          vVShopBuyBg, vViewPager, vWechatPay, vWechatPayDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_scheme_detail layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required view by ID in a fixed order and builds an instance only when every lookup
 * succeeds. The first ID not found stops the search and is reported in a NullPointerException. The
 * instance keeps only final references, so it reflects the view tree as it was when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot to get the top-level
 * view without knowing this layout's fields.
 */
public final class FragmentSchemeDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root it receives to
   * LinearLayout, so this is the same object as rootContainer.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView confirmBuy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NetworkErrorView networkView;

  /**
   * Its ID comes from the loginapi R class rather than the app's own R class.
   */
  @NonNull
  public final TitleToolBar titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final HCImageView vBack;

  @NonNull
  public final LinearLayout vBottomLayout;

  @NonNull
  public final TextView vBuyTips;

  @NonNull
  public final ConstraintLayout vBuyTipsLayout;

  @NonNull
  public final TextView vCannotBuy;

  @NonNull
  public final ConstraintLayout vConfirm;

  /**
   * Not looked up by ID. bind fills it with the root view itself, so it and rootLayout always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView vCoupon;

  @NonNull
  public final TextView vCouponDes;

  @NonNull
  public final HCImageView vCouponIcon;

  @NonNull
  public final RelativeLayout vCouponStyle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; vWaterMark
   * below is held the same way.
   */
  @NonNull
  public final View vEvaluate;

  @NonNull
  public final HCImageView vFirstOrderRefund;

  @NonNull
  public final TextView vFreeText1;

  @NonNull
  public final ConstraintLayout vFreeTips;

  @NonNull
  public final RecyclerView vIdListview;

  @NonNull
  public final HCImageView vLike;

  @NonNull
  public final HCImageView vNotice;

  @NonNull
  public final TextView vNoticeText;

  @NonNull
  public final HCImageView vPackService;

  @NonNull
  public final TextView vPrice;

  @NonNull
  public final HCImageView vSchemeTipsCloseImg;

  @NonNull
  public final ConstraintLayout vSchemeTipsLayout;

  @NonNull
  public final TextView vSchemeTipsTv;

  @NonNull
  public final HCImageView vSelect;

  @NonNull
  public final TextView vServiceTip;

  @NonNull
  public final HCImageView vShare;

  @NonNull
  public final HCImageView vShied;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final View vWaterMark;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself only stores references and does no checks.
   */
  private FragmentSchemeDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView confirmBuy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NetworkErrorView networkView, @NonNull TitleToolBar titleBar,
      @NonNull RelativeLayout titleLayout, @NonNull HCImageView vBack,
      @NonNull LinearLayout vBottomLayout, @NonNull TextView vBuyTips,
      @NonNull ConstraintLayout vBuyTipsLayout, @NonNull TextView vCannotBuy,
      @NonNull ConstraintLayout vConfirm, @NonNull LinearLayout rootContainer,
      @NonNull TextView vCoupon, @NonNull TextView vCouponDes, @NonNull HCImageView vCouponIcon,
      @NonNull RelativeLayout vCouponStyle, @NonNull View vEvaluate,
      @NonNull HCImageView vFirstOrderRefund, @NonNull TextView vFreeText1,
      @NonNull ConstraintLayout vFreeTips, @NonNull RecyclerView vIdListview,
      @NonNull HCImageView vLike, @NonNull HCImageView vNotice, @NonNull TextView vNoticeText,
      @NonNull HCImageView vPackService, @NonNull TextView vPrice,
      @NonNull HCImageView vSchemeTipsCloseImg, @NonNull ConstraintLayout vSchemeTipsLayout,
      @NonNull TextView vSchemeTipsTv, @NonNull HCImageView vSelect,
      @NonNull TextView vServiceTip, @NonNull HCImageView vShare, @NonNull HCImageView vShied,
      @NonNull TextView vTitle, @NonNull View vWaterMark) {
    this.rootLayout = rootLayout;
    this.confirmBuy = confirmBuy;
    this.refreshLayout = refreshLayout;
    this.networkView = networkView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.vBack = vBack;
    this.vBottomLayout = vBottomLayout;
    this.vBuyTips = vBuyTips;
    this.vBuyTipsLayout = vBuyTipsLayout;
    this.vCannotBuy = vCannotBuy;
    this.vConfirm = vConfirm;
    this.rootContainer = rootContainer;
    this.vCoupon = vCoupon;
    this.vCouponDes = vCouponDes;
    this.vCouponIcon = vCouponIcon;
    this.vCouponStyle = vCouponStyle;
    this.vEvaluate = vEvaluate;
    this.vFirstOrderRefund = vFirstOrderRefund;
    this.vFreeText1 = vFreeText1;
    this.vFreeTips = vFreeTips;
    this.vIdListview = vIdListview;
    this.vLike = vLike;
    this.vNotice = vNotice;
    this.vNoticeText = vNoticeText;
    this.vPackService = vPackService;
    this.vPrice = vPrice;
    this.vSchemeTipsCloseImg = vSchemeTipsCloseImg;
    this.vSchemeTipsLayout = vSchemeTipsLayout;
    this.vSchemeTipsTv = vSchemeTipsTv;
    this.vSelect = vSelect;
    this.vServiceTip = vServiceTip;
    this.vShare = vShare;
    this.vShied = vShied;
    this.vTitle = vTitle;
    this.vWaterMark = vWaterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, already cast to LinearLayout.
    return rootLayout;
  }

  @NonNull
  public static FragmentSchemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes from the XML have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, and the root is added afterwards, so
   * bind gets the layout's root rather than the parent that LayoutInflater returns when it
   * attaches. A non-null parent with attachToParent false still lets the root's layout_*
   * attributes resolve against it without adding the view. attachToParent true needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentSchemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if vCoupon is missing but every earlier view exists, id holds R.id.vCoupon when the
   * break happens, and the exception names that resource. A view found under the right ID but of a
   * different class fails at the assignment with ClassCastException instead.
   */
  @NonNull
  public static FragmentSchemeDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It stays set when a lookup fails, so the code after
    // the block can name the missing view.
    int id;
    // Labeled block: any break skips the return and falls through to the exception below, so the
    // return inside the block is the only way bind succeeds.
    missingId: {
      id = R.id.confirm_buy;
      // findChildViewById searches the children of rootView and their descendants. It returns null
      // when none has the ID or when rootView is not a ViewGroup.
      TextView confirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (confirmBuy == null) {
        break missingId;
      }

      id = R.id.id_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.networkView;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      // The layout must use the title_bar ID from the loginapi resource class for this lookup to
      // succeed.
      id = com.netease.loginapi.R.id.title_bar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vBottomLayout;
      LinearLayout vBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLayout == null) {
        break missingId;
      }

      id = R.id.vBuyTips;
      TextView vBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (vBuyTips == null) {
        break missingId;
      }

      id = R.id.vBuyTipsLayout;
      ConstraintLayout vBuyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBuyTipsLayout == null) {
        break missingId;
      }

      id = R.id.vCannotBuy;
      TextView vCannotBuy = ViewBindings.findChildViewById(rootView, id);
      if (vCannotBuy == null) {
        break missingId;
      }

      id = R.id.vConfirm;
      ConstraintLayout vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      // Casting the root needs no lookup and cannot yield null. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.vCoupon;
      TextView vCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vCoupon == null) {
        break missingId;
      }

      id = R.id.vCouponDes;
      TextView vCouponDes = ViewBindings.findChildViewById(rootView, id);
      if (vCouponDes == null) {
        break missingId;
      }

      id = R.id.vCouponIcon;
      HCImageView vCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCouponIcon == null) {
        break missingId;
      }

      id = R.id.vCouponStyle;
      RelativeLayout vCouponStyle = ViewBindings.findChildViewById(rootView, id);
      if (vCouponStyle == null) {
        break missingId;
      }

      id = R.id.vEvaluate;
      View vEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluate == null) {
        break missingId;
      }

      id = R.id.vFirstOrderRefund;
      HCImageView vFirstOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (vFirstOrderRefund == null) {
        break missingId;
      }

      id = R.id.vFreeText1;
      TextView vFreeText1 = ViewBindings.findChildViewById(rootView, id);
      if (vFreeText1 == null) {
        break missingId;
      }

      id = R.id.vFreeTips;
      ConstraintLayout vFreeTips = ViewBindings.findChildViewById(rootView, id);
      if (vFreeTips == null) {
        break missingId;
      }

      id = R.id.vIdListview;
      RecyclerView vIdListview = ViewBindings.findChildViewById(rootView, id);
      if (vIdListview == null) {
        break missingId;
      }

      id = R.id.vLike;
      HCImageView vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      id = R.id.vNotice;
      HCImageView vNotice = ViewBindings.findChildViewById(rootView, id);
      if (vNotice == null) {
        break missingId;
      }

      id = R.id.vNoticeText;
      TextView vNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (vNoticeText == null) {
        break missingId;
      }

      id = R.id.vPackService;
      HCImageView vPackService = ViewBindings.findChildViewById(rootView, id);
      if (vPackService == null) {
        break missingId;
      }

      id = R.id.vPrice;
      TextView vPrice = ViewBindings.findChildViewById(rootView, id);
      if (vPrice == null) {
        break missingId;
      }

      id = R.id.vSchemeTipsCloseImg;
      HCImageView vSchemeTipsCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeTipsCloseImg == null) {
        break missingId;
      }

      id = R.id.vSchemeTipsLayout;
      ConstraintLayout vSchemeTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeTipsLayout == null) {
        break missingId;
      }

      id = R.id.vSchemeTipsTv;
      TextView vSchemeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeTipsTv == null) {
        break missingId;
      }

      id = R.id.vSelect;
      HCImageView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      id = R.id.vServiceTip;
      TextView vServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (vServiceTip == null) {
        break missingId;
      }

      id = R.id.vShare;
      HCImageView vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.vShied;
      HCImageView vShied = ViewBindings.findChildViewById(rootView, id);
      if (vShied == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vWaterMark;
      View vWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (vWaterMark == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root is cast again for the
      // rootLayout argument, so both root fields hold one object.
      return new FragmentSchemeDetailBinding((LinearLayout) rootView, confirmBuy, refreshLayout,
          networkView, titleBar, titleLayout, vBack, vBottomLayout, vBuyTips, vBuyTipsLayout,
          vCannotBuy, vConfirm, rootContainer, vCoupon, vCouponDes, vCouponIcon, vCouponStyle,
          vEvaluate, vFirstOrderRefund, vFreeText1, vFreeTips, vIdListview, vLike, vNotice,
          vNoticeText, vPackService, vPrice, vSchemeTipsCloseImg, vSchemeTipsLayout, vSchemeTipsTv,
          vSelect, vServiceTip, vShare, vShied, vTitle, vWaterMark);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException instead of returning a binding with
    // null fields, which keeps the fields' non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_optimization_match_zone layout, so callers
 * can use them without their own findViewById calls. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by resource id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Once built, the object only hands out the same view references and keeps no
 * other state.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was bound to. A new tree needs a new bind call and a new instance.
 */
public final class FragmentOptimizationMatchZoneBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to ConstraintLayout; getRoot returns it, so it is the node
   * a caller attaches when inflating without a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliPayView;

  /**
   * Declared as plain View, as are wechatPayDivider and loginLayout, so only View methods are
   * reachable on them without a cast.
   */
  @NonNull
  public final View aliPayDivider;

  @NonNull
  public final HCImageView backToTopView;

  @NonNull
  public final LinearLayout buyButton;

  @NonNull
  public final TextView buyButtonText;

  @NonNull
  public final TextView chatTips1;

  @NonNull
  public final TextView chatTips2;

  @NonNull
  public final LinearLayout checkLayout;

  /**
   * The checked state lives in the CheckBox itself; the binding keeps no copy of it, so reads
   * always reflect the current view state.
   */
  @NonNull
  public final CheckBox isAgreeCheckBox;

  @NonNull
  public final TextView isAgreeText;

  @NonNull
  public final TextView jingdongPayView;

  @NonNull
  public final TextView jingdongPayTips;

  @NonNull
  public final RecyclerView listView;

  /**
   * match1Layout and the eleven fields after it form one block of views found under ids starting
   * with vMatch1 or mMatch1; the match2 block below mirrors it field for field.
   */
  @NonNull
  public final ConstraintLayout match1Layout;

  @NonNull
  public final HCCircleImageView match1BottomTeamIcon;

  @NonNull
  public final TextView match1BottomTeamName;

  @NonNull
  public final TextView match1BottomScore;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing; it is bound like any
   * other view that carries an id in the layout.
   */
  @NonNull
  public final Guideline match1Guideline;

  @NonNull
  public final TextView match1LeagueView;

  @NonNull
  public final TextView match1ThreadView;

  @NonNull
  public final TextView match1TimeView;

  @NonNull
  public final HCCircleImageView match1TopTeamIcon;

  @NonNull
  public final TextView match1TopTeamName;

  @NonNull
  public final TextView match1TopScore;

  @NonNull
  public final TextView match1VsView;

  /**
   * Second match block, with the same twelve roles as the match1 fields above and ids starting
   * with vMatch2 or mMatch2.
   */
  @NonNull
  public final ConstraintLayout match2Layout;

  @NonNull
  public final HCCircleImageView match2BottomTeamIcon;

  @NonNull
  public final TextView match2BottomTeamName;

  @NonNull
  public final TextView match2BottomScore;

  @NonNull
  public final Guideline match2Guideline;

  @NonNull
  public final TextView match2LeagueView;

  @NonNull
  public final TextView match2ThreadView;

  @NonNull
  public final TextView match2TimeView;

  @NonNull
  public final HCCircleImageView match2TopTeamIcon;

  @NonNull
  public final TextView match2TopTeamName;

  @NonNull
  public final TextView match2TopScore;

  @NonNull
  public final TextView match2VsView;

  @NonNull
  public final LinearLayout matchEnterButton;

  @NonNull
  public final TextView unionPayView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final LinearLayout shopBuyLayout;

  @NonNull
  public final ConstraintLayout shopBuyBgLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView wechatPayView;

  @NonNull
  public final View wechatPayDivider;

  @NonNull
  public final View loginLayout;

  /**
   * Private, so bind is the only way to build one; it stores each argument unchanged and checks
   * nothing, relying on bind to have rejected any absent view.
   */
  private FragmentOptimizationMatchZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliPayView, @NonNull View aliPayDivider,
      @NonNull HCImageView backToTopView, @NonNull LinearLayout buyButton,
      @NonNull TextView buyButtonText, @NonNull TextView chatTips1, @NonNull TextView chatTips2,
      @NonNull LinearLayout checkLayout, @NonNull CheckBox isAgreeCheckBox,
      @NonNull TextView isAgreeText, @NonNull TextView jingdongPayView,
      @NonNull TextView jingdongPayTips, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout match1Layout, @NonNull HCCircleImageView match1BottomTeamIcon,
      @NonNull TextView match1BottomTeamName, @NonNull TextView match1BottomScore,
      @NonNull Guideline match1Guideline, @NonNull TextView match1LeagueView,
      @NonNull TextView match1ThreadView, @NonNull TextView match1TimeView,
      @NonNull HCCircleImageView match1TopTeamIcon, @NonNull TextView match1TopTeamName,
      @NonNull TextView match1TopScore, @NonNull TextView match1VsView,
      @NonNull ConstraintLayout match2Layout, @NonNull HCCircleImageView match2BottomTeamIcon,
      @NonNull TextView match2BottomTeamName, @NonNull TextView match2BottomScore,
      @NonNull Guideline match2Guideline, @NonNull TextView match2LeagueView,
      @NonNull TextView match2ThreadView, @NonNull TextView match2TimeView,
      @NonNull HCCircleImageView match2TopTeamIcon, @NonNull TextView match2TopTeamName,
      @NonNull TextView match2TopScore, @NonNull TextView match2VsView,
      @NonNull LinearLayout matchEnterButton, @NonNull TextView unionPayView,
      @NonNull NetworkErrorView networkErrorView, @NonNull LinearLayout shopBuyLayout,
      @NonNull ConstraintLayout shopBuyBgLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView wechatPayView,
      @NonNull View wechatPayDivider, @NonNull View loginLayout) {
    // bind passes arguments by position, so adding a view means inserting it at the same place in
    // the parameter list, in these assignments and in bind's constructor call.
    this.rootView = rootView;
    this.aliPayView = aliPayView;
    this.aliPayDivider = aliPayDivider;
    this.backToTopView = backToTopView;
    this.buyButton = buyButton;
    this.buyButtonText = buyButtonText;
    this.chatTips1 = chatTips1;
    this.chatTips2 = chatTips2;
    this.checkLayout = checkLayout;
    this.isAgreeCheckBox = isAgreeCheckBox;
    this.isAgreeText = isAgreeText;
    this.jingdongPayView = jingdongPayView;
    this.jingdongPayTips = jingdongPayTips;
    this.listView = listView;
    this.match1Layout = match1Layout;
    this.match1BottomTeamIcon = match1BottomTeamIcon;
    this.match1BottomTeamName = match1BottomTeamName;
    this.match1BottomScore = match1BottomScore;
    this.match1Guideline = match1Guideline;
    this.match1LeagueView = match1LeagueView;
    this.match1ThreadView = match1ThreadView;
    this.match1TimeView = match1TimeView;
    this.match1TopTeamIcon = match1TopTeamIcon;
    this.match1TopTeamName = match1TopTeamName;
    this.match1TopScore = match1TopScore;
    this.match1VsView = match1VsView;
    this.match2Layout = match2Layout;
    this.match2BottomTeamIcon = match2BottomTeamIcon;
    this.match2BottomTeamName = match2BottomTeamName;
    this.match2BottomScore = match2BottomScore;
    this.match2Guideline = match2Guideline;
    this.match2LeagueView = match2LeagueView;
    this.match2ThreadView = match2ThreadView;
    this.match2TimeView = match2TimeView;
    this.match2TopTeamIcon = match2TopTeamIcon;
    this.match2TopTeamName = match2TopTeamName;
    this.match2TopScore = match2TopScore;
    this.match2VsView = match2VsView;
    this.matchEnterButton = matchEnterButton;
    this.unionPayView = unionPayView;
    this.networkErrorView = networkErrorView;
    this.shopBuyLayout = shopBuyLayout;
    this.shopBuyBgLayout = shopBuyBgLayout;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.wechatPayView = wechatPayView;
    this.wechatPayDivider = wechatPayDivider;
    this.loginLayout = loginLayout;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor on every call; the ViewBinding
   * interface requires this method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout params and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentOptimizationMatchZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentOptimizationMatchZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // while parent still supplies layout params for that root. Attaching is then done by hand, so
    // bind receives the layout root either way.
    View root = inflater.inflate(R.layout.fragment_optimization_match_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is absent, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final step casts it, and another root type
   * throws ClassCastException even when every child is present. Lookups run in a fixed order that
   * differs from the field order, and the first miss ends the search, so only one absent view is
   * reported per call.
   */
  @NonNull
  public static FragmentOptimizationMatchZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block acts as a forward jump: break leaves it with id still set to the failed
    // lookup, while the success path returns from inside, so code after the block runs only on
    // failure.
    missingId: {
      // Example: if mMatch1BottomScore and mMatch1TopScore are found but mMatch2BottomScore is
      // not, the third check breaks with id equal to R.id.mMatch2BottomScore, and the exception
      // names that id.
      id = R.id.mMatch1BottomScore;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      TextView match1BottomScore = ViewBindings.findChildViewById(rootView, id);
      if (match1BottomScore == null) {
        break missingId;
      }

      id = R.id.mMatch1TopScore;
      TextView match1TopScore = ViewBindings.findChildViewById(rootView, id);
      if (match1TopScore == null) {
        break missingId;
      }

      id = R.id.mMatch2BottomScore;
      TextView match2BottomScore = ViewBindings.findChildViewById(rootView, id);
      if (match2BottomScore == null) {
        break missingId;
      }

      id = R.id.mMatch2TopScore;
      TextView match2TopScore = ViewBindings.findChildViewById(rootView, id);
      if (match2TopScore == null) {
        break missingId;
      }

      id = R.id.mNetWorkView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vAliPay;
      TextView aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.vAliPayDiv;
      View aliPayDivider = ViewBindings.findChildViewById(rootView, id);
      if (aliPayDivider == null) {
        break missingId;
      }

      id = R.id.vBackToTop;
      HCImageView backToTopView = ViewBindings.findChildViewById(rootView, id);
      if (backToTopView == null) {
        break missingId;
      }

      id = R.id.vBuyBtn;
      LinearLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.vBuyBtnText;
      TextView buyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonText == null) {
        break missingId;
      }

      id = R.id.vChatTips1;
      TextView chatTips1 = ViewBindings.findChildViewById(rootView, id);
      if (chatTips1 == null) {
        break missingId;
      }

      id = R.id.vChatTips2;
      TextView chatTips2 = ViewBindings.findChildViewById(rootView, id);
      if (chatTips2 == null) {
        break missingId;
      }

      id = R.id.vCheck;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.vIsAgree;
      CheckBox isAgreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isAgreeCheckBox == null) {
        break missingId;
      }

      id = R.id.vIsAgreeText;
      TextView isAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (isAgreeText == null) {
        break missingId;
      }

      id = R.id.vJingdongPay;
      TextView jingdongPayView = ViewBindings.findChildViewById(rootView, id);
      if (jingdongPayView == null) {
        break missingId;
      }

      id = R.id.vJingdongPayTips;
      TextView jingdongPayTips = ViewBindings.findChildViewById(rootView, id);
      if (jingdongPayTips == null) {
        break missingId;
      }

      // Only the reference is taken; no adapter or layout manager is set here, so the RecyclerView
      // shows nothing until the caller configures it.
      id = R.id.vList;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.vMatch1;
      ConstraintLayout match1Layout = ViewBindings.findChildViewById(rootView, id);
      if (match1Layout == null) {
        break missingId;
      }

      id = R.id.vMatch1BottomTeamIcon;
      HCCircleImageView match1BottomTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (match1BottomTeamIcon == null) {
        break missingId;
      }

      id = R.id.vMatch1BottomTeamName;
      TextView match1BottomTeamName = ViewBindings.findChildViewById(rootView, id);
      if (match1BottomTeamName == null) {
        break missingId;
      }

      id = R.id.vMatch1Guideline;
      Guideline match1Guideline = ViewBindings.findChildViewById(rootView, id);
      if (match1Guideline == null) {
        break missingId;
      }

      id = R.id.vMatch1League;
      TextView match1LeagueView = ViewBindings.findChildViewById(rootView, id);
      if (match1LeagueView == null) {
        break missingId;
      }

      id = R.id.vMatch1Thread;
      TextView match1ThreadView = ViewBindings.findChildViewById(rootView, id);
      if (match1ThreadView == null) {
        break missingId;
      }

      id = R.id.vMatch1Time;
      TextView match1TimeView = ViewBindings.findChildViewById(rootView, id);
      if (match1TimeView == null) {
        break missingId;
      }

      id = R.id.vMatch1TopTeamIcon;
      HCCircleImageView match1TopTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (match1TopTeamIcon == null) {
        break missingId;
      }

      id = R.id.vMatch1TopTeamName;
      TextView match1TopTeamName = ViewBindings.findChildViewById(rootView, id);
      if (match1TopTeamName == null) {
        break missingId;
      }

      id = R.id.vMatch1VS;
      TextView match1VsView = ViewBindings.findChildViewById(rootView, id);
      if (match1VsView == null) {
        break missingId;
      }

      id = R.id.vMatch2;
      ConstraintLayout match2Layout = ViewBindings.findChildViewById(rootView, id);
      if (match2Layout == null) {
        break missingId;
      }

      id = R.id.vMatch2BottomTeamIcon;
      HCCircleImageView match2BottomTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (match2BottomTeamIcon == null) {
        break missingId;
      }

      id = R.id.vMatch2BottomTeamName;
      TextView match2BottomTeamName = ViewBindings.findChildViewById(rootView, id);
      if (match2BottomTeamName == null) {
        break missingId;
      }

      id = R.id.vMatch2Guideline;
      Guideline match2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (match2Guideline == null) {
        break missingId;
      }

      id = R.id.vMatch2League;
      TextView match2LeagueView = ViewBindings.findChildViewById(rootView, id);
      if (match2LeagueView == null) {
        break missingId;
      }

      id = R.id.vMatch2Thread;
      TextView match2ThreadView = ViewBindings.findChildViewById(rootView, id);
      if (match2ThreadView == null) {
        break missingId;
      }

      id = R.id.vMatch2Time;
      TextView match2TimeView = ViewBindings.findChildViewById(rootView, id);
      if (match2TimeView == null) {
        break missingId;
      }

      id = R.id.vMatch2TopTeamIcon;
      HCCircleImageView match2TopTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (match2TopTeamIcon == null) {
        break missingId;
      }

      id = R.id.vMatch2TopTeamName;
      TextView match2TopTeamName = ViewBindings.findChildViewById(rootView, id);
      if (match2TopTeamName == null) {
        break missingId;
      }

      id = R.id.vMatch2VS;
      TextView match2VsView = ViewBindings.findChildViewById(rootView, id);
      if (match2VsView == null) {
        break missingId;
      }

      id = R.id.vMatchEnter;
      LinearLayout matchEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (matchEnterButton == null) {
        break missingId;
      }

      id = R.id.vUnionPay;
      TextView unionPayView = ViewBindings.findChildViewById(rootView, id);
      if (unionPayView == null) {
        break missingId;
      }

      id = R.id.vVShopBuy;
      LinearLayout shopBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopBuyLayout == null) {
        break missingId;
      }

      id = R.id.vVShopBuyBg;
      ConstraintLayout shopBuyBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopBuyBgLayout == null) {
        break missingId;
      }

      id = R.id.vWechatPay;
      TextView wechatPayView = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayView == null) {
        break missingId;
      }

      id = R.id.vWechatPayDiv;
      View wechatPayDivider = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayDivider == null) {
        break missingId;
      }

      // vLoginLayout is checked last, so it is reported only when every earlier lookup succeeded.
      id = R.id.vLoginLayout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // Reached only when all 47 lookups succeeded.
      return new FragmentOptimizationMatchZoneBinding((ConstraintLayout) rootView, aliPayView,
          aliPayDivider, backToTopView, buyButton, buyButtonText, chatTips1, chatTips2, checkLayout,
          isAgreeCheckBox, isAgreeText, jingdongPayView, jingdongPayTips, listView, match1Layout,
          match1BottomTeamIcon, match1BottomTeamName, match1BottomScore, match1Guideline,
          match1LeagueView, match1ThreadView, match1TimeView, match1TopTeamIcon, match1TopTeamName,
          match1TopScore, match1VsView, match2Layout, match2BottomTeamIcon, match2BottomTeamName,
          match2BottomScore, match2Guideline, match2LeagueView, match2ThreadView, match2TimeView,
          match2TopTeamIcon, match2TopTeamName, match2TopScore, match2VsView, matchEnterButton,
          unionPayView, networkErrorView, shopBuyLayout, shopBuyBgLayout, refreshLayout, scrollView,
          wechatPayView, wechatPayDivider, loginLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing vBuyBtn would produce a message ending in id/vBuyBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a mismatch between layout and binding fail at bind
    // time, instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home pager fragment layout, whose root is a RelativeLayout, to typed references. These
 * cover a title bar, a filter view, a refresh layout, a recycler list, a network error view, and
 * several ConstraintLayout tip areas with close images, text lines and a countdown. bind searches
 * for twenty children by id under the given root, in a fixed order, and throws naming the first
 * one not found. The private constructor stores the references in final fields, and getRoot()
 * returns the RelativeLayout.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.selectprojectitemview.HomeFilterView;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds only final view references; showing, hiding or filling the tip areas and the countdown is
 * left to the code that holds the binding.
 */
public final class LayoutHomePagerFragmentBinding implements ViewBinding {
  /**
   * A private RelativeLayout, the same object as the rootView passed to bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout bottomNewUserGiftsTipsLayout;

  @NonNull
  public final ConstraintLayout bottomScroll;

  @NonNull
  public final HCImageView bottomScrollClose;

  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  /**
   * Backed by vBottomTopFiveLeaguesOneYuanTipsClose, just as topFiveLeaguesOneYuanTipsLayout is
   * backed by vBottomTopFiveLeaguesOneYuanTipsLayout. The two image fields between them keep the
   * bottom prefix in their names.
   */
  @NonNull
  public final HCImageView topFiveLeaguesOneYuanTipsClose;

  @NonNull
  public final HCImageView bottomTopFiveLeaguesOneYuanTipsImage;

  @NonNull
  public final HCImageView bottomTopFiveLeaguesOneYuanTipsImageStart;

  @NonNull
  public final ConstraintLayout topFiveLeaguesOneYuanTipsLayout;

  @NonNull
  public final HomeFilterView homePagerFilterView;

  @NonNull
  public final HCImageView icTips;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final TextView newUserGiftsTips;

  @NonNull
  public final HCImageView predictPlanEntrance;

  /**
   * The only field that keeps the leading v of its id, vRecyclerView.
   */
  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleToolBar titleBar;

  @NonNull
  public final TextView topFiveLeaguesOneYuanCountdown;

  @NonNull
  public final TextView topFiveLeaguesOneYuanTipsEnd;

  @NonNull
  public final TextView topFiveLeaguesOneYuanTipsPrefix;

  /**
   * Twenty positional view arguments, including six TextViews, six HCImageViews and three
   * ConstraintLayouts, so an order slip between the call in bind and this list compiles and binds
   * the wrong view.
   */
  private LayoutHomePagerFragmentBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout bottomNewUserGiftsTipsLayout,
      @NonNull ConstraintLayout bottomScroll, @NonNull HCImageView bottomScrollClose,
      @NonNull TextView bottomText1, @NonNull TextView bottomText2,
      @NonNull HCImageView topFiveLeaguesOneYuanTipsClose,
      @NonNull HCImageView bottomTopFiveLeaguesOneYuanTipsImage,
      @NonNull HCImageView bottomTopFiveLeaguesOneYuanTipsImageStart,
      @NonNull ConstraintLayout topFiveLeaguesOneYuanTipsLayout,
      @NonNull HomeFilterView homePagerFilterView, @NonNull HCImageView icTips,
      @NonNull NetworkErrorView networkView, @NonNull TextView newUserGiftsTips,
      @NonNull HCImageView predictPlanEntrance, @NonNull RecyclerView vRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleToolBar titleBar,
      @NonNull TextView topFiveLeaguesOneYuanCountdown,
      @NonNull TextView topFiveLeaguesOneYuanTipsEnd,
      @NonNull TextView topFiveLeaguesOneYuanTipsPrefix) {
    this.root = root;
    this.bottomNewUserGiftsTipsLayout = bottomNewUserGiftsTipsLayout;
    this.bottomScroll = bottomScroll;
    this.bottomScrollClose = bottomScrollClose;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.topFiveLeaguesOneYuanTipsClose = topFiveLeaguesOneYuanTipsClose;
    this.bottomTopFiveLeaguesOneYuanTipsImage = bottomTopFiveLeaguesOneYuanTipsImage;
    this.bottomTopFiveLeaguesOneYuanTipsImageStart = bottomTopFiveLeaguesOneYuanTipsImageStart;
    this.topFiveLeaguesOneYuanTipsLayout = topFiveLeaguesOneYuanTipsLayout;
    this.homePagerFilterView = homePagerFilterView;
    this.icTips = icTips;
    this.networkView = networkView;
    this.newUserGiftsTips = newUserGiftsTips;
    this.predictPlanEntrance = predictPlanEntrance;
    this.vRecyclerView = vRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.topFiveLeaguesOneYuanCountdown = topFiveLeaguesOneYuanCountdown;
    this.topFiveLeaguesOneYuanTipsEnd = topFiveLeaguesOneYuanTipsEnd;
    this.topFiveLeaguesOneYuanTipsPrefix = topFiveLeaguesOneYuanTipsPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that every field was found under.
    return root;
  }

  /**
   * One subtree search runs per child, twenty in all for a successful bind. A failure stops at the
   * first null: with vBottomScroll absent, only two searches run and the message names
   * vBottomScroll.
   */
  @NonNull
  public static LayoutHomePagerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.vBottomNewUserGiftsTipsLayout;
      ConstraintLayout bottomNewUserGiftsTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNewUserGiftsTipsLayout == null) {
        break missingId;
      }

      id = R.id.vBottomScroll;
      ConstraintLayout bottomScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.vBottomScrollClose;
      HCImageView bottomScrollClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollClose == null) {
        break missingId;
      }

      id = R.id.vBottomText1;
      TextView bottomText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = R.id.vBottomText2;
      TextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      // Field names drop the leading v of their ids, as in vBottomTopFiveLeaguesOneYuanTipsClose
      // backing topFiveLeaguesOneYuanTipsClose. Search by id when renaming either side.
      id = R.id.vBottomTopFiveLeaguesOneYuanTipsClose;
      HCImageView topFiveLeaguesOneYuanTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (topFiveLeaguesOneYuanTipsClose == null) {
        break missingId;
      }

      id = R.id.vBottomTopFiveLeaguesOneYuanTipsImage;
      HCImageView bottomTopFiveLeaguesOneYuanTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopFiveLeaguesOneYuanTipsImage == null) {
        break missingId;
      }

      id = R.id.vBottomTopFiveLeaguesOneYuanTipsImageStart;
      HCImageView bottomTopFiveLeaguesOneYuanTipsImageStart = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopFiveLeaguesOneYuanTipsImageStart == null) {
        break missingId;
      }

      id = R.id.vBottomTopFiveLeaguesOneYuanTipsLayout;
      ConstraintLayout topFiveLeaguesOneYuanTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFiveLeaguesOneYuanTipsLayout == null) {
        break missingId;
      }

      id = R.id.vHomePagerFilterView;
      // findChildViewById is generic, so the declared type is an unchecked cast. A view with this
      // id but of another class fails with ClassCastException at this assignment, not with the
      // missing-view message.
      HomeFilterView homePagerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (homePagerFilterView == null) {
        break missingId;
      }

      id = R.id.vIcTips;
      HCImageView icTips = ViewBindings.findChildViewById(rootView, id);
      if (icTips == null) {
        break missingId;
      }

      id = R.id.vNetworkView;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.vNewUserGiftsTips;
      TextView newUserGiftsTips = ViewBindings.findChildViewById(rootView, id);
      if (newUserGiftsTips == null) {
        break missingId;
      }

      id = R.id.vPredictPlanEntrance;
      HCImageView predictPlanEntrance = ViewBindings.findChildViewById(rootView, id);
      if (predictPlanEntrance == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // refreshLayout and vRecyclerView are looked up independently. Each only has to exist
      // somewhere under rootView, whatever nesting the layout uses.
      id = R.id.vRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vTopFiveLeaguesOneYuanCountdown;
      TextView topFiveLeaguesOneYuanCountdown = ViewBindings.findChildViewById(rootView, id);
      if (topFiveLeaguesOneYuanCountdown == null) {
        break missingId;
      }

      id = R.id.vTopFiveLeaguesOneYuanTipsEnd;
      TextView topFiveLeaguesOneYuanTipsEnd = ViewBindings.findChildViewById(rootView, id);
      if (topFiveLeaguesOneYuanTipsEnd == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means every one of the twenty ids
      // resolved under rootView.
      id = R.id.vTopFiveLeaguesOneYuanTipsPrefix;
      TextView topFiveLeaguesOneYuanTipsPrefix = ViewBindings.findChildViewById(rootView, id);
      if (topFiveLeaguesOneYuanTipsPrefix == null) {
        break missingId;
      }

      // Only now is rootView cast to RelativeLayout, so a root of another type fails with
      // ClassCastException after all twenty lookups succeeded, rather than with the missing-view
      // message.
      return new LayoutHomePagerFragmentBinding((RelativeLayout) rootView,
          bottomNewUserGiftsTipsLayout, bottomScroll, bottomScrollClose, bottomText1, bottomText2,
          topFiveLeaguesOneYuanTipsClose, bottomTopFiveLeaguesOneYuanTipsImage,
          bottomTopFiveLeaguesOneYuanTipsImageStart, topFiveLeaguesOneYuanTipsLayout,
          homePagerFilterView, icTips, networkView, newUserGiftsTips, predictPlanEntrance,
          vRecyclerView, refreshLayout, titleBar, topFiveLeaguesOneYuanCountdown,
          topFiveLeaguesOneYuanTipsEnd, topFiveLeaguesOneYuanTipsPrefix);
    }
    // getResourceName gives the qualified name of whichever lookup broke out; an absent vTitleBar,
    // for example, is reported by its package:id/vTitleBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

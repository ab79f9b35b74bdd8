/*
 * Gives callers typed references to the views of the main competition screen layout: the app bar,
 * refresh layout, view pagers, follow tips bar, surprise banner, animation views, action buttons,
 * a network error view, a fragment container, and two nested bindings for included layouts.
 * inflate inflates the layout and passes its root to bind. bind resolves each child in a fixed
 * order, builds each nested binding from its include root as soon as that root is found, and
 * throws with the first missing id. Several field names differ from the ids behind them, and two
 * pairs of fields refer to the same view, so the constructor assignments show which id backs each
 * field.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

public final class FragmentCompetitionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Animation view found under vAllPAG. vLeftPAG and vRightPAG are separate lookups of the same
   * class.
   */
  @NonNull
  public final PAGView vAllPAG;

  @NonNull
  public final AppBarLayout vAppBarLayout;

  @NonNull
  public final HCImageView vAtMeCompetition;

  /**
   * Comes from the id vErrorView rather than from an id matching the field name.
   */
  @NonNull
  public final NetworkErrorView vNetworkErrorView;

  /**
   * The button of the follow tips bar, found under vFollowTipsBtn.
   */
  @NonNull
  public final TextView vFollow;

  /**
   * Typed as a plain View, so any view class under vFollowTipsClose passes the lookup.
   */
  @NonNull
  public final View vFollowClose;

  /**
   * Holds the same object as vFollowBar, because both are assigned from the one followTipsLayout
   * argument.
   */
  @NonNull
  public final ConstraintLayout followTipsLayout;

  @NonNull
  public final TextView followTipsText;

  /**
   * Comes from the id vGiftMask and is typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout vGiftLayout;

  /**
   * Nested binding built from the include root at vIncludeCompetitionToolBar. The included
   * layout's children are reached through it, not through fields of this class.
   */
  @NonNull
  public final IncludeLayoutCompetitionToolBarBinding vIncludeHeader;

  @NonNull
  public final TabLayoutMagicIndicatorBinding vIncludeMagicIndicator;

  @NonNull
  public final PAGView vLeftPAG;

  @NonNull
  public final FragmentContainerView vNavHostFragment;

  /**
   * Comes from the id vPostArticle.
   */
  @NonNull
  public final HCImageView vPostThread;

  @NonNull
  public final PAGView vRightPAG;

  /**
   * Comes from the id vSmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout vRefreshLayout;

  @NonNull
  public final FrameLayout topSurprise;

  /**
   * Comes from the id vTopSurpriseTips.
   */
  @NonNull
  public final TextView vFullTips;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Holds the same ViewPager2 as vViewPager, because both are assigned from the one viewPager
   * argument.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout vFollowBar;

  @NonNull
  public final ViewPager2 vViewPager;

  @NonNull
  public final ConstraintLayout vTopSurpriseLayout;

  @NonNull
  public final HCImageView vBack;

  /**
   * bind passes the arguments positionally, and their order here differs from the order of the
   * field declarations. Match every argument in bind's call to this list when adding or moving a
   * view.
   */
  private FragmentCompetitionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView allPag, @NonNull AppBarLayout appBarLayout,
      @NonNull HCImageView atMeCompetition, @NonNull NetworkErrorView errorView,
      @NonNull TextView followTipsBtn, @NonNull View followTipsClose,
      @NonNull ConstraintLayout followTipsLayout, @NonNull TextView followTipsText,
      @NonNull FrameLayout giftMask,
      @NonNull IncludeLayoutCompetitionToolBarBinding includeCompetitionToolBar,
      @NonNull TabLayoutMagicIndicatorBinding includeMagicIndicator, @NonNull PAGView leftPag,
      @NonNull FragmentContainerView navHostFragment, @NonNull HCImageView postArticle,
      @NonNull PAGView rightPag, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull FrameLayout topSurprise, @NonNull TextView topSurpriseTips,
      @NonNull ConstraintLayout topView, @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout vTopSurpriseLayout, @NonNull HCImageView vBack) {
    this.vBack = vBack;
    this.vTopSurpriseLayout = vTopSurpriseLayout;
    // viewPager and followTipsLayout are each stored in two fields. vViewPager and viewPager are
    // therefore one object, as are vFollowBar and followTipsLayout, and a change made through
    // either name shows in both.
    this.vViewPager = viewPager;
    this.vFollowBar = followTipsLayout;
    this.rootView = rootView;
    this.vAllPAG = allPag;
    this.vAppBarLayout = appBarLayout;
    this.vAtMeCompetition = atMeCompetition;
    this.vNetworkErrorView = errorView;
    this.vFollow = followTipsBtn;
    this.vFollowClose = followTipsClose;
    this.followTipsLayout = followTipsLayout;
    this.followTipsText = followTipsText;
    this.vGiftLayout = giftMask;
    this.vIncludeHeader = includeCompetitionToolBar;
    this.vIncludeMagicIndicator = includeMagicIndicator;
    this.vLeftPAG = leftPag;
    this.vNavHostFragment = navHostFragment;
    this.vPostThread = postArticle;
    this.vRightPAG = rightPag;
    this.vRefreshLayout = smartRefreshLayout;
    this.topSurprise = topSurprise;
    this.vFullTips = topSurpriseTips;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that bind receives the layout's own root,
    // and it is then attached by hand. A null parent together with attachToParent true makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_competition_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    // The root is not cast until the constructor call, so a root of another class passes every
    // lookup and then fails with ClassCastException at the return. When several ids are missing,
    // only the first in this order is reported, for example vAllPAG before vBack.
    missingId: {
      id = R.id.vAllPAG;
      // The generic lookup casts at this assignment, so a child of another class under this id
      // throws ClassCastException here instead of breaking out.
      PAGView allPag = ViewBindings.findChildViewById(rootView, id);
      if (allPag == null) {
        break missingId;
      }

      id = R.id.vAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.vAtMeCompetition;
      HCImageView atMeCompetition = ViewBindings.findChildViewById(rootView, id);
      if (atMeCompetition == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vFollowTipsBtn;
      TextView followTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (followTipsBtn == null) {
        break missingId;
      }

      id = R.id.vFollowTipsClose;
      View followTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (followTipsClose == null) {
        break missingId;
      }

      id = R.id.vFollowTipsLayout;
      ConstraintLayout followTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (followTipsLayout == null) {
        break missingId;
      }

      id = R.id.vFollowTipsText;
      TextView followTipsText = ViewBindings.findChildViewById(rootView, id);
      if (followTipsText == null) {
        break missingId;
      }

      id = R.id.vGiftMask;
      FrameLayout giftMask = ViewBindings.findChildViewById(rootView, id);
      if (giftMask == null) {
        break missingId;
      }

      id = R.id.vIncludeCompetitionToolBar;
      // The include root is looked up as a plain View, and the nested binding's own bind then
      // resolves that layout's children.
      View includeCompetitionToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeCompetitionToolBar == null) {
        break missingId;
      }
      // Runs before the lookups below, so an exception from the nested bind propagates out of this
      // method as it is, before later ids are checked, and is not turned into this method's
      // missing-view message.
      IncludeLayoutCompetitionToolBarBinding binding_includeCompetitionToolBar = IncludeLayoutCompetitionToolBarBinding.bind(includeCompetitionToolBar);

      id = R.id.vIncludeMagicIndicator;
      View includeMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (includeMagicIndicator == null) {
        break missingId;
      }
      // The same applies here: the nested binding is built as soon as its root is found, and any
      // exception from its bind propagates directly.
      TabLayoutMagicIndicatorBinding binding_includeMagicIndicator = TabLayoutMagicIndicatorBinding.bind(includeMagicIndicator);

      id = R.id.vLeftPAG;
      PAGView leftPag = ViewBindings.findChildViewById(rootView, id);
      if (leftPag == null) {
        break missingId;
      }

      id = R.id.vNavHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.vPostArticle;
      HCImageView postArticle = ViewBindings.findChildViewById(rootView, id);
      if (postArticle == null) {
        break missingId;
      }

      id = R.id.vRightPAG;
      PAGView rightPag = ViewBindings.findChildViewById(rootView, id);
      if (rightPag == null) {
        break missingId;
      }

      id = R.id.vSmartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vTopSurprise;
      FrameLayout topSurprise = ViewBindings.findChildViewById(rootView, id);
      if (topSurprise == null) {
        break missingId;
      }

      id = R.id.vTopSurpriseTips;
      TextView topSurpriseTips = ViewBindings.findChildViewById(rootView, id);
      if (topSurpriseTips == null) {
        break missingId;
      }

      id = R.id.vTopView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // vTopSurpriseLayout and vBack are looked up last, so either is reported as missing only
      // when every earlier id was found.
      id = R.id.vTopSurpriseLayout;
      ConstraintLayout vTopSurpriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTopSurpriseLayout == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here. The argument order must match the
      // constructor exactly, because both nested bindings are passed where the include roots were
      // found.
      return new FragmentCompetitionMainBinding((ConstraintLayout) rootView, allPag, appBarLayout,
          atMeCompetition, errorView, followTipsBtn, followTipsClose, followTipsLayout,
          followTipsText, giftMask, binding_includeCompetitionToolBar, binding_includeMagicIndicator,
          leftPag, navHostFragment, postArticle, rightPag, smartRefreshLayout, topSurprise,
          topSurpriseTips, topView, viewPager, vTopSurpriseLayout, vBack);
    }
    // On a break, id still holds the value from the failed lookup. getResourceName turns it into a
    // readable name, for example one ending in id/vBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated expert row, rooted in a ConstraintLayout, to twenty-one typed child views.
 * These cover avatar and badge icons, name and label text, vote, follow and pack-service views, a
 * league area with a flow layout, an animated trend view and a shot-rate block. bind looks the
 * views up one by one in a fixed order. The first one not found stops the search and is reported
 * by resource name in a NullPointerException. Only a full set of views produces a binding, and
 * every field is final, so holders read the views but cannot swap them.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.lottery.widget.FlowLayout;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemExpBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.iv_head; the field name and the id differ, so look for that id when editing the
   * layout.
   */
  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final HCImageView returningCustomerIcon;

  @NonNull
  public final HCImageView newerIcon;

  /**
   * The vote area is held as a RelativeLayout, while voteIcon, bound from R.id.vVote, is a
   * separate image view.
   */
  @NonNull
  public final RelativeLayout voteLayout;

  @NonNull
  public final TextView expLabel;

  @NonNull
  public final TextView expName;

  @NonNull
  public final TextView returningCustomerText;

  @NonNull
  public final TextView avgOddsText;

  /**
   * Comes from R.id.vExpBallLeagueLayout, while expertLeagueLayout below comes from
   * R.id.vExpertLeagueLayout, so the two fields refer to views with different ids.
   */
  @NonNull
  public final ConstraintLayout leagueLayout;

  /**
   * Typed as a LottieAnimationView even though its id is vExpTrendGif. The layout must declare
   * that class under this id for the generic lookup's cast to succeed.
   */
  @NonNull
  public final LottieAnimationView trendGif;

  @NonNull
  public final FlowLayout expertLeagueLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView goodAtLeagueText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nullLeagueText;

  @NonNull
  public final HCImageView packServiceIcon;

  @NonNull
  public final ConstraintLayout shotLayout;

  /**
   * Bound to R.id.vShotRate, whereas shotRateLabel is bound to R.id.vShotRateText; the field names
   * do not follow the id suffixes.
   */
  @NonNull
  public final TextView shotRateText;

  @NonNull
  public final TextView shotRateLabel;

  @NonNull
  public final TextView shotRateUnit;

  @NonNull
  public final HCImageView voteIcon;

  /**
   * Private, so instances come only from bind after every view has been found; the argument order
   * matches the field order.
   */
  private ItemExpBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCCircleImageView avatar, @NonNull HCImageView returningCustomerIcon,
      @NonNull HCImageView newerIcon, @NonNull RelativeLayout voteLayout,
      @NonNull TextView expLabel, @NonNull TextView expName,
      @NonNull TextView returningCustomerText, @NonNull TextView avgOddsText,
      @NonNull ConstraintLayout leagueLayout, @NonNull LottieAnimationView trendGif,
      @NonNull FlowLayout expertLeagueLayout, @NonNull TextView followText,
      @NonNull TextView goodAtLeagueText, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView nullLeagueText, @NonNull HCImageView packServiceIcon,
      @NonNull ConstraintLayout shotLayout, @NonNull TextView shotRateText,
      @NonNull TextView shotRateLabel, @NonNull TextView shotRateUnit,
      @NonNull HCImageView voteIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.returningCustomerIcon = returningCustomerIcon;
    this.newerIcon = newerIcon;
    this.voteLayout = voteLayout;
    this.expLabel = expLabel;
    this.expName = expName;
    this.returningCustomerText = returningCustomerText;
    this.avgOddsText = avgOddsText;
    this.leagueLayout = leagueLayout;
    this.trendGif = trendGif;
    this.expertLeagueLayout = expertLeagueLayout;
    this.followText = followText;
    this.goodAtLeagueText = goodAtLeagueText;
    this.infoLayout = infoLayout;
    this.nullLeagueText = nullLeagueText;
    this.packServiceIcon = packServiceIcon;
    this.shotLayout = shotLayout;
    this.shotRateText = shotRateText;
    this.shotRateLabel = shotRateLabel;
    this.shotRateUnit = shotRateUnit;
    this.voteIcon = voteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order from iv_head to vVote, and id is updated before each one so a
   * break leaves it on the first missing view. If both vFollow and vShot are absent, only vFollow
   * is reported, because the search stops there.
   */
  @NonNull
  public static ItemExpBallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The returning-customer icon and text are looked up under ivReturningCustomer and
      // tvReturningCustomer; the prefix is the only difference between their ids.
      id = R.id.ivReturningCustomer;
      HCImageView returningCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (returningCustomerIcon == null) {
        break missingId;
      }

      id = R.id.mNewerIV;
      HCImageView newerIcon = ViewBindings.findChildViewById(rootView, id);
      if (newerIcon == null) {
        break missingId;
      }

      id = R.id.rVote;
      RelativeLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      // expLabel and expName map to the snake_case ids tv_exp_label and tv_exp_name, unlike the
      // camel-case ids used by most other lookups here.
      id = R.id.tv_exp_label;
      TextView expLabel = ViewBindings.findChildViewById(rootView, id);
      if (expLabel == null) {
        break missingId;
      }

      id = R.id.tv_exp_name;
      TextView expName = ViewBindings.findChildViewById(rootView, id);
      if (expName == null) {
        break missingId;
      }

      id = R.id.tvReturningCustomer;
      TextView returningCustomerText = ViewBindings.findChildViewById(rootView, id);
      if (returningCustomerText == null) {
        break missingId;
      }

      id = R.id.vAvgOddsTv;
      TextView avgOddsText = ViewBindings.findChildViewById(rootView, id);
      if (avgOddsText == null) {
        break missingId;
      }

      id = R.id.vExpBallLeagueLayout;
      ConstraintLayout leagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLayout == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      LottieAnimationView trendGif = ViewBindings.findChildViewById(rootView, id);
      if (trendGif == null) {
        break missingId;
      }

      id = R.id.vExpertLeagueLayout;
      FlowLayout expertLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertLeagueLayout == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.vGoodatLeagueText;
      TextView goodAtLeagueText = ViewBindings.findChildViewById(rootView, id);
      if (goodAtLeagueText == null) {
        break missingId;
      }

      id = R.id.vInfo;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.vNullLeagueTv;
      TextView nullLeagueText = ViewBindings.findChildViewById(rootView, id);
      if (nullLeagueText == null) {
        break missingId;
      }

      id = R.id.vPackService;
      HCImageView packServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (packServiceIcon == null) {
        break missingId;
      }

      id = R.id.vShot;
      ConstraintLayout shotLayout = ViewBindings.findChildViewById(rootView, id);
      if (shotLayout == null) {
        break missingId;
      }

      id = R.id.vShotRate;
      TextView shotRateText = ViewBindings.findChildViewById(rootView, id);
      if (shotRateText == null) {
        break missingId;
      }

      id = R.id.vShotRateText;
      TextView shotRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (shotRateLabel == null) {
        break missingId;
      }

      id = R.id.vShotRateUnit;
      TextView shotRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (shotRateUnit == null) {
        break missingId;
      }

      id = R.id.vVote;
      HCImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new ItemExpBallBinding((ConstraintLayout) rootView, avatar, returningCustomerIcon,
          newerIcon, voteLayout, expLabel, expName, returningCustomerText, avgOddsText,
          leagueLayout, trendGif, expertLeagueLayout, followText, goodAtLeagueText, infoLayout,
          nullLeagueText, packServiceIcon, shotLayout, shotRateText, shotRateLabel, shotRateUnit,
          voteIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

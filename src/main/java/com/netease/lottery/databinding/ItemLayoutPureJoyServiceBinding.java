/*
 * Holds typed references to the views of one service item layout, so callers can reach them
 * without repeated id lookups. Instances come only from the static bind method, because the
 * constructor is private. bind looks up twenty-four child ids below a given root in a fixed order
 * and throws at the first one it cannot find. Otherwise it passes every view to the constructor.
 * So every public field of a returned binding refers to a view that was found, and getRoot returns
 * the passed root cast to ConstraintLayout.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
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

public final class ItemLayoutPureJoyServiceBinding implements ViewBinding {
  /**
   * Holds the root that was passed to bind; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under id avatar. Several field names below differ from their layout ids:
   * returningCustomerIcon comes from ivReturningCustomer, voteLayout from rVote and voteIcon from
   * vVote. Check bind, not the name, to see which id fills a field.
   */
  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final HCImageView returningCustomerIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout voteLayout;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView returningCustomerText;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final TextView avgOddsText;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ConstraintLayout expBallLeagueLayout;

  /**
   * A Lottie animation view, not an image view, although its id is vExpTrendGif.
   */
  @NonNull
  public final LottieAnimationView expTrendAnimation;

  /**
   * Custom FlowLayout found under vExpertLeagueLayout; it is separate from the ConstraintLayout
   * expBallLeagueLayout declared above it.
   */
  @NonNull
  public final FlowLayout expertLeagueLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView goodAtLeagueText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView nullLeagueText;

  @NonNull
  public final TextView otherSchemeText;

  @NonNull
  public final HCImageView packServiceIcon;

  @NonNull
  public final TextView sessionMoneyTips;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final HCImageView voteIcon;

  /**
   * Only stores the views in the order bind found them and performs no checks of its own; bind is
   * its only caller.
   */
  private ItemLayoutPureJoyServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCCircleImageView avatar, @NonNull HCImageView returningCustomerIcon,
      @NonNull TextView nickname, @NonNull RelativeLayout voteLayout, @NonNull TextView slogan,
      @NonNull TextView returningCustomerText, @NonNull LinearLayout avatarLayout,
      @NonNull TextView avgOddsText, @NonNull TextView checkText,
      @NonNull ConstraintLayout expBallLeagueLayout, @NonNull LottieAnimationView expTrendAnimation,
      @NonNull FlowLayout expertLeagueLayout, @NonNull TextView followText,
      @NonNull TextView goodAtLeagueText, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView noticeText,
      @NonNull TextView nullLeagueText, @NonNull TextView otherSchemeText,
      @NonNull HCImageView packServiceIcon, @NonNull TextView sessionMoneyTips,
      @NonNull TextView tipsText, @NonNull HCImageView voteIcon) {
    this.rootLayout = rootView;
    this.avatar = avatar;
    this.returningCustomerIcon = returningCustomerIcon;
    this.nickname = nickname;
    this.voteLayout = voteLayout;
    this.slogan = slogan;
    this.returningCustomerText = returningCustomerText;
    this.avatarLayout = avatarLayout;
    this.avgOddsText = avgOddsText;
    this.checkText = checkText;
    this.expBallLeagueLayout = expBallLeagueLayout;
    this.expTrendAnimation = expTrendAnimation;
    this.expertLeagueLayout = expertLeagueLayout;
    this.followText = followText;
    this.goodAtLeagueText = goodAtLeagueText;
    this.infoLayout = infoLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.noticeText = noticeText;
    this.nullLeagueText = nullLeagueText;
    this.otherSchemeText = otherSchemeText;
    this.packServiceIcon = packServiceIcon;
    this.sessionMoneyTips = sessionMoneyTips;
    this.tipsText = tipsText;
    this.voteIcon = voteIcon;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds the binding only if all required children are present. For example, if both nickname
   * and slogan are missing, the nickname lookup fails first. The block is then left with id set to
   * R.id.nickname, and the exception names only that id.
   */
  @NonNull
  public static ItemLayoutPureJoyServiceBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; each step reassigns it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Any break here skips the return and falls through to the error path below. Normal completion
    // of the block cannot happen, because its last statement returns.
    missingId: {
      id = R.id.avatar;
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivReturningCustomer;
      HCImageView returningCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (returningCustomerIcon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rVote;
      RelativeLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tvReturningCustomer;
      TextView returningCustomerText = ViewBindings.findChildViewById(rootView, id);
      if (returningCustomerText == null) {
        break missingId;
      }

      id = R.id.vAvatarLL;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.vAvgOddsTv;
      TextView avgOddsText = ViewBindings.findChildViewById(rootView, id);
      if (avgOddsText == null) {
        break missingId;
      }

      id = R.id.vCheck;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.vExpBallLeagueLayout;
      ConstraintLayout expBallLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (expBallLeagueLayout == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      LottieAnimationView expTrendAnimation = ViewBindings.findChildViewById(rootView, id);
      if (expTrendAnimation == null) {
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

      id = R.id.vLabelText1;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.vLabelText2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.vNotice;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.vNullLeagueTv;
      TextView nullLeagueText = ViewBindings.findChildViewById(rootView, id);
      if (nullLeagueText == null) {
        break missingId;
      }

      id = R.id.vOtherScheme;
      TextView otherSchemeText = ViewBindings.findChildViewById(rootView, id);
      if (otherSchemeText == null) {
        break missingId;
      }

      id = R.id.vPackService;
      HCImageView packServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (packServiceIcon == null) {
        break missingId;
      }

      id = R.id.vSessionMoneyTips;
      TextView sessionMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (sessionMoneyTips == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.vVote;
      HCImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout, even when every child was found.
      return new ItemLayoutPureJoyServiceBinding((ConstraintLayout) rootView, avatar,
          returningCustomerIcon, nickname, voteLayout, slogan, returningCustomerText, avatarLayout,
          avgOddsText, checkText, expBallLeagueLayout, expTrendAnimation, expertLeagueLayout,
          followText, goodAtLeagueText, infoLayout, labelText1, labelText2, noticeText,
          nullLeagueText, otherSchemeText, packServiceIcon, sessionMoneyTips, tipsText, voteIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

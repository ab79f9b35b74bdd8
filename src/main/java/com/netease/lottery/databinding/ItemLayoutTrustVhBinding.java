/*
 * Holds typed references to the views of one list item. The private constructor is reached only
 * from the static bind method, which looks up seventeen child ids below the root in a fixed order.
 * bind throws at the first missing id and otherwise stores every view, so each public field of a
 * returned binding is a found view. getRoot returns the passed root, cast to ConstraintLayout.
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
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemLayoutTrustVhBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Field names do not always match layout ids. For example, returningCustomerIcon comes from
   * ivReturningCustomer, avatarBackIcon from vAvatarBack and divider from vDiv, so use bind to map
   * fields to ids.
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
  public final HCImageView avatarBackIcon;

  @NonNull
  public final LinearLayout avatarLayout;

  /**
   * Typed as a plain View, because only the lookup of vDiv is needed, not any subclass behaviour.
   */
  @NonNull
  public final View divider;

  /**
   * A Lottie animation view, although its id is vExpTrendGif.
   */
  @NonNull
  public final LottieAnimationView expTrendAnimation;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView otherSchemeText;

  @NonNull
  public final HCImageView packServiceIcon;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView positionTitleText;

  @NonNull
  public final HCImageView voteIcon;

  /**
   * Private, so every instance passes through the checks in bind; it only assigns the views it is
   * given.
   */
  private ItemLayoutTrustVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCCircleImageView avatar, @NonNull HCImageView returningCustomerIcon,
      @NonNull TextView nickname, @NonNull RelativeLayout voteLayout, @NonNull TextView slogan,
      @NonNull TextView returningCustomerText, @NonNull HCImageView avatarBackIcon,
      @NonNull LinearLayout avatarLayout, @NonNull View divider,
      @NonNull LottieAnimationView expTrendAnimation, @NonNull TextView followText,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView otherSchemeText,
      @NonNull HCImageView packServiceIcon, @NonNull TextView positionText,
      @NonNull TextView positionTitleText, @NonNull HCImageView voteIcon) {
    this.rootLayout = rootView;
    this.avatar = avatar;
    this.returningCustomerIcon = returningCustomerIcon;
    this.nickname = nickname;
    this.voteLayout = voteLayout;
    this.slogan = slogan;
    this.returningCustomerText = returningCustomerText;
    this.avatarBackIcon = avatarBackIcon;
    this.avatarLayout = avatarLayout;
    this.divider = divider;
    this.expTrendAnimation = expTrendAnimation;
    this.followText = followText;
    this.infoLayout = infoLayout;
    this.otherSchemeText = otherSchemeText;
    this.packServiceIcon = packServiceIcon;
    this.positionText = positionText;
    this.positionTitleText = positionTitleText;
    this.voteIcon = voteIcon;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks up each child in order and stops at the first one that is missing. If both vDiv and
   * vPosition are absent, the vDiv lookup fails first, id holds R.id.vDiv and the message names
   * only that view.
   */
  @NonNull
  public static ItemLayoutTrustVhBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it identifies the failing view when the block is left
    // early.
    int id;
    // A break from this labeled block skips the return and lands on the error path; completing the
    // block normally cannot happen, because it ends in a return.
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

      id = R.id.vAvatarBack;
      HCImageView avatarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackIcon == null) {
        break missingId;
      }

      id = R.id.vAvatarLL;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      LottieAnimationView expTrendAnimation = ViewBindings.findChildViewById(rootView, id);
      if (expTrendAnimation == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.vInfo;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.vPosition;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.vPositionTitle;
      TextView positionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleText == null) {
        break missingId;
      }

      id = R.id.vVote;
      HCImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemLayoutTrustVhBinding((ConstraintLayout) rootView, avatar, returningCustomerIcon,
          nickname, voteLayout, slogan, returningCustomerText, avatarBackIcon, avatarLayout,
          divider, expTrendAnimation, followText, infoLayout, otherSchemeText, packServiceIcon,
          positionText, positionTitleText, voteIcon);
    }
    // Runs only after a break and converts the numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

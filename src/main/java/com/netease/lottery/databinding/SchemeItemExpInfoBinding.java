/*
 * Binds a view tree rooted in a ConstraintLayout to twelve typed child fields so callers can reach
 * them without repeated lookups. The static bind method looks up each child by resource id in a
 * fixed order. It stops at the first absent view and throws; otherwise it hands every view to the
 * private constructor. getRoot then returns the root that bind was given.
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
import com.netease.lottery.normal.LabelsLinearLayout;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class SchemeItemExpInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id ivReturningCustomer.
   */
  @NonNull
  public final HCImageView returningCustomerIcon;

  @NonNull
  public final RelativeLayout rVote;

  /**
   * Filled from the view with id tvReturningCustomer.
   */
  @NonNull
  public final TextView returningCustomer;

  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView expTrendGif;

  @NonNull
  public final LabelsLinearLayout labels;

  @NonNull
  public final TextView leagueMatchName;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView name;

  @NonNull
  public final HCImageView privateIcon;

  @NonNull
  public final HCImageView voteIcon;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each final field is
   * non-null for the life of the binding.
   */
  private SchemeItemExpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView returningCustomerIcon, @NonNull RelativeLayout rVote,
      @NonNull TextView returningCustomer, @NonNull HCCircleImageView avatar,
      @NonNull TextView description, @NonNull LottieAnimationView expTrendGif,
      @NonNull LabelsLinearLayout labels, @NonNull TextView leagueMatchName,
      @NonNull LottieAnimationView lottie, @NonNull TextView name,
      @NonNull HCImageView privateIcon, @NonNull HCImageView voteIcon) {
    this.rootView = rootView;
    this.returningCustomerIcon = returningCustomerIcon;
    this.rVote = rVote;
    this.returningCustomer = returningCustomer;
    this.avatar = avatar;
    this.description = description;
    this.expTrendGif = expTrendGif;
    this.labels = labels;
    this.leagueMatchName = leagueMatchName;
    this.lottie = lottie;
    this.name = name;
    this.privateIcon = privateIcon;
    this.voteIcon = voteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException. ViewBindings.findChildViewById searches only the views beneath rootView,
   * so an id on the root itself is not matched.
   */
  @NonNull
  public static SchemeItemExpInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if ivReturningCustomer, rVote and tvReturningCustomer are found but vAvatar is not,
    // the fourth check breaks with id equal to R.id.vAvatar, and the later eight lookups never
    // run.
    missingId: {
      id = R.id.ivReturningCustomer;
      HCImageView returningCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (returningCustomerIcon == null) {
        break missingId;
      }

      id = R.id.rVote;
      RelativeLayout rVote = ViewBindings.findChildViewById(rootView, id);
      if (rVote == null) {
        break missingId;
      }

      id = R.id.tvReturningCustomer;
      TextView returningCustomer = ViewBindings.findChildViewById(rootView, id);
      if (returningCustomer == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.vDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      LottieAnimationView expTrendGif = ViewBindings.findChildViewById(rootView, id);
      if (expTrendGif == null) {
        break missingId;
      }

      id = R.id.vLabels;
      LabelsLinearLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.vLeagueMatchName;
      TextView leagueMatchName = ViewBindings.findChildViewById(rootView, id);
      if (leagueMatchName == null) {
        break missingId;
      }

      id = R.id.vLottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vPrivate;
      HCImageView privateIcon = ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = R.id.vVote;
      HCImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The argument order must match the
      // constructor, because several parameters share the types TextView, HCImageView and
      // LottieAnimationView, so a swap would still compile.
      return new SchemeItemExpInfoBinding((ConstraintLayout) rootView, returningCustomerIcon,
          rVote, returningCustomer, avatar, description, expTrendGif, labels, leagueMatchName,
          lottie, name, privateIcon, voteIcon);
    }
    // getResourceName turns the failed integer id into its package-qualified resource name for the
    // message. This local String may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException as soon as bind runs, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

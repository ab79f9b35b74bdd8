/*
 * Binds a ConstraintLayout-rooted layout to twenty-one typed child views. These mix TextViews,
 * image views, two FlowLayouts, a LottieAnimationView, a QMUIPriorityLinearLayout, a
 * RelativeLayout and three LinearLayouts. Callers get an instance only from bind, which looks up
 * every child by id in a fixed order and hands the results to the private constructor, so all
 * public fields are non-null. Where a field name differs from its id, such as vote coming from
 * rVote and voteIcon from vVote, the constructor shows the link.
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
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public final class ViewExpertInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView ivReturningCustomer;

  @NonNull
  public final FlowLayout labels;

  /**
   * Holds the RelativeLayout found under rVote; voteIcon, despite its similar name, is a separate
   * HCImageView found under vVote.
   */
  @NonNull
  public final RelativeLayout vote;

  @NonNull
  public final TextView tvReturningCustomer;

  @NonNull
  public final HCCircleImageView vAvatar;

  /**
   * Holds the TextView found under vDes.
   */
  @NonNull
  public final TextView des;

  @NonNull
  public final LottieAnimationView expTrendGif;

  @NonNull
  public final TextView follow;

  /**
   * Separate from labels: this FlowLayout comes from vLabelList, while labels comes from the id
   * labels, and both must exist for bind to succeed.
   */
  @NonNull
  public final FlowLayout labelList;

  @NonNull
  public final LinearLayout vMaxRed;

  @NonNull
  public final TextView vName;

  @NonNull
  public final QMUIPriorityLinearLayout vNameLL;

  @NonNull
  public final HCImageView vPackService;

  /**
   * Holds the TextView found under vPrivate.
   */
  @NonNull
  public final TextView privateText;

  @NonNull
  public final LinearLayout redList;

  @NonNull
  public final TextView shot;

  @NonNull
  public final LinearLayout shotLayout;

  @NonNull
  public final TextView shotName;

  @NonNull
  public final HCImageView shotNameIcon;

  @NonNull
  public final TextView shotSymbol;

  @NonNull
  public final HCImageView voteIcon;

  /**
   * Parameter names follow the layout ids. Most fields drop the leading v, as with vShot becoming
   * shot, but vAvatar, vMaxRed, vName, vNameLL and vPackService keep the id as the field name.
   * rVote and vVote map to vote and voteIcon, and vPrivate maps to privateText.
   */
  private ViewExpertInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView ivReturningCustomer, @NonNull FlowLayout labels,
      @NonNull RelativeLayout rVote, @NonNull TextView tvReturningCustomer,
      @NonNull HCCircleImageView vAvatar, @NonNull TextView vDes,
      @NonNull LottieAnimationView vExpTrendGif, @NonNull TextView vFollow,
      @NonNull FlowLayout vLabelList, @NonNull LinearLayout vMaxRed, @NonNull TextView vName,
      @NonNull QMUIPriorityLinearLayout vNameLL, @NonNull HCImageView vPackService,
      @NonNull TextView vPrivate, @NonNull LinearLayout vRedList, @NonNull TextView vShot,
      @NonNull LinearLayout vShotLayout, @NonNull TextView vShotName,
      @NonNull HCImageView vShotNameIcon, @NonNull TextView vShotSymbol,
      @NonNull HCImageView vVote) {
    this.rootView = rootView;
    this.ivReturningCustomer = ivReturningCustomer;
    this.labels = labels;
    this.vote = rVote;
    this.tvReturningCustomer = tvReturningCustomer;
    this.vAvatar = vAvatar;
    this.des = vDes;
    this.expTrendGif = vExpTrendGif;
    this.follow = vFollow;
    this.labelList = vLabelList;
    this.vMaxRed = vMaxRed;
    this.vName = vName;
    this.vNameLL = vNameLL;
    this.vPackService = vPackService;
    this.privateText = vPrivate;
    this.redList = vRedList;
    this.shot = vShot;
    this.shotLayout = vShotLayout;
    this.shotName = vShotName;
    this.shotNameIcon = vShotNameIcon;
    this.shotSymbol = vShotSymbol;
    this.voteIcon = vVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpertInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go from ivReturningCustomer to vVote, and the first null ends the block. For
    // example, if vFollow and vShot were both missing, only vFollow would appear in the message,
    // and the later views would not be searched.
    missingId: {
      id = R.id.ivReturningCustomer;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to
      // HCImageView, so a view of another class under this id throws ClassCastException rather
      // than breaking out.
      HCImageView ivReturningCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivReturningCustomer == null) {
        break missingId;
      }

      id = R.id.labels;
      FlowLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.rVote;
      RelativeLayout rVote = ViewBindings.findChildViewById(rootView, id);
      if (rVote == null) {
        break missingId;
      }

      id = R.id.tvReturningCustomer;
      TextView tvReturningCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvReturningCustomer == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vDes;
      TextView vDes = ViewBindings.findChildViewById(rootView, id);
      if (vDes == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      // The view under vExpTrendGif must be a LottieAnimationView for the implicit cast to
      // succeed.
      LottieAnimationView vExpTrendGif = ViewBindings.findChildViewById(rootView, id);
      if (vExpTrendGif == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView vFollow = ViewBindings.findChildViewById(rootView, id);
      if (vFollow == null) {
        break missingId;
      }

      id = R.id.vLabelList;
      FlowLayout vLabelList = ViewBindings.findChildViewById(rootView, id);
      if (vLabelList == null) {
        break missingId;
      }

      id = R.id.vMaxRed;
      LinearLayout vMaxRed = ViewBindings.findChildViewById(rootView, id);
      if (vMaxRed == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vNameLL;
      // vNameLL must be a QMUIPriorityLinearLayout; a plain LinearLayout under this id fails the
      // cast.
      QMUIPriorityLinearLayout vNameLL = ViewBindings.findChildViewById(rootView, id);
      if (vNameLL == null) {
        break missingId;
      }

      id = R.id.vPackService;
      HCImageView vPackService = ViewBindings.findChildViewById(rootView, id);
      if (vPackService == null) {
        break missingId;
      }

      id = R.id.vPrivate;
      TextView vPrivate = ViewBindings.findChildViewById(rootView, id);
      if (vPrivate == null) {
        break missingId;
      }

      id = R.id.vRedList;
      LinearLayout vRedList = ViewBindings.findChildViewById(rootView, id);
      if (vRedList == null) {
        break missingId;
      }

      id = R.id.vShot;
      TextView vShot = ViewBindings.findChildViewById(rootView, id);
      if (vShot == null) {
        break missingId;
      }

      id = R.id.vShotLayout;
      LinearLayout vShotLayout = ViewBindings.findChildViewById(rootView, id);
      if (vShotLayout == null) {
        break missingId;
      }

      id = R.id.vShotName;
      TextView vShotName = ViewBindings.findChildViewById(rootView, id);
      if (vShotName == null) {
        break missingId;
      }

      id = R.id.vShotNameIcon;
      HCImageView vShotNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (vShotNameIcon == null) {
        break missingId;
      }

      id = R.id.vShotSymbol;
      TextView vShotSymbol = ViewBindings.findChildViewById(rootView, id);
      if (vShotSymbol == null) {
        break missingId;
      }

      id = R.id.vVote;
      HCImageView vVote = ViewBindings.findChildViewById(rootView, id);
      if (vVote == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a layout with another top-level type
      // throws ClassCastException.
      return new ViewExpertInfoBinding((ConstraintLayout) rootView, ivReturningCustomer, labels,
          rVote, tvReturningCustomer, vAvatar, vDes, vExpTrendGif, vFollow, vLabelList, vMaxRed,
          vName, vNameLL, vPackService, vPrivate, vRedList, vShot, vShotLayout, vShotName,
          vShotNameIcon, vShotSymbol, vVote);
    }
    // Reached only after a break, with id holding the first missing view. The exception is a
    // NullPointerException carrying the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

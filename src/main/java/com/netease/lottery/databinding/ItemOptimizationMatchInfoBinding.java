/*
 * Holds typed references to the child views of a match-info card layout whose root is a CardView,
 * so callers reach each view through a field instead of repeated lookups. The static bind method
 * searches the given root for every required id in a fixed order. It stops at the first view it
 * cannot find and throws a NullPointerException naming that id's resource name. When every lookup
 * succeeds, bind passes all the views to the private constructor, which only stores them in public
 * final fields, and getRoot hands back the card itself. A binding keeps no other state, so it
 * reflects exactly the views that existed under the root when bind ran.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public final class ItemOptimizationMatchInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView. It is private and reached only through getRoot,
   * which makes the root the one view not exposed as a public field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The first view bind looks up, so if it is absent the exception names its id even when later
   * views are missing too.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView count;

  /**
   * The only ImageView in this binding; every field's type is enforced when bind assigns the
   * lookup result, so a view of another class under this id fails with ClassCastException rather
   * than the missing-id message.
   */
  @NonNull
  public final ImageView follow;

  @NonNull
  public final TextView guestRedCard;

  @NonNull
  public final TextView guestYellowCard;

  @NonNull
  public final TextView halfScoreAndCornerKick;

  @NonNull
  public final TextView homeRedCard;

  @NonNull
  public final TextView homeYellowCard;

  @NonNull
  public final TextView jcNum;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftScore;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightScore;

  /**
   * Declared as the QMUI priority layout rather than a plain LinearLayout, so the layout must use
   * that exact class, or a subclass, under this id for bind to succeed.
   */
  @NonNull
  public final QMUIPriorityLinearLayout rightView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView status;

  /**
   * The four RecyclerViews are only held here; bind attaches no adapter or layout manager, so the
   * caller must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvDeepAnalyze;

  @NonNull
  public final RecyclerView rvImportantInfo;

  @NonNull
  public final RecyclerView rvVShopMatchInfo;

  @NonNull
  public final RecyclerView rvVShopSecretInfo;

  /**
   * The ConstraintLayout fields are containers inside the card; the binding still exposes their
   * children as separate fields, so callers need not search inside them.
   */
  @NonNull
  public final ConstraintLayout vBaseInfoView;

  @NonNull
  public final ConstraintLayout vDeepAnalyze;

  @NonNull
  public final TextView vDeepTip;

  /**
   * Typed as a plain View like divider and the two tab lines, so only View methods such as
   * visibility and background are available without a cast.
   */
  @NonNull
  public final View vDiv;

  @NonNull
  public final ConstraintLayout vImportantInfo;

  @NonNull
  public final TextView vImportantInfoTip;

  @NonNull
  public final TextView vLeftNum;

  @NonNull
  public final ConstraintLayout vMatchInfo;

  @NonNull
  public final TextView vRightNum;

  @NonNull
  public final ConstraintLayout vTab;

  @NonNull
  public final ConstraintLayout vTabBase;

  @NonNull
  public final View vTabBaseLine;

  @NonNull
  public final TextView vTabBaseText;

  @NonNull
  public final ConstraintLayout vTabVShop;

  @NonNull
  public final View vTabVShopLine;

  @NonNull
  public final TextView vTabVShopText;

  @NonNull
  public final TextView vVShopInfoTip;

  @NonNull
  public final ConstraintLayout vVShopInfoView;

  @NonNull
  public final TextView vVShopMatchInfo;

  @NonNull
  public final LinearLayout vVShopMatchInfoTips;

  /**
   * A nested CardView inside the root card, distinct from rootView; it is exposed publicly, while
   * the root is reached only through getRoot.
   */
  @NonNull
  public final CardView vVShopSecretInfoTip;

  @NonNull
  public final TextView vVShopUserTip;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing and just copies each reference into its field.
   */
  private ItemOptimizationMatchInfoBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView count, @NonNull ImageView follow, @NonNull TextView guestRedCard,
      @NonNull TextView guestYellowCard, @NonNull TextView halfScoreAndCornerKick,
      @NonNull TextView homeRedCard, @NonNull TextView homeYellowCard, @NonNull TextView jcNum,
      @NonNull TextView leagueName, @NonNull TextView leftName, @NonNull TextView leftScore,
      @NonNull TextView matchStatus, @NonNull TextView matchTime, @NonNull TextView rightName,
      @NonNull TextView rightScore, @NonNull QMUIPriorityLinearLayout rightView,
      @NonNull TextView score, @NonNull TextView status, @NonNull RecyclerView rvDeepAnalyze,
      @NonNull RecyclerView rvImportantInfo, @NonNull RecyclerView rvVShopMatchInfo,
      @NonNull RecyclerView rvVShopSecretInfo, @NonNull ConstraintLayout vBaseInfoView,
      @NonNull ConstraintLayout vDeepAnalyze, @NonNull TextView vDeepTip, @NonNull View vDiv,
      @NonNull ConstraintLayout vImportantInfo, @NonNull TextView vImportantInfoTip,
      @NonNull TextView vLeftNum, @NonNull ConstraintLayout vMatchInfo,
      @NonNull TextView vRightNum, @NonNull ConstraintLayout vTab,
      @NonNull ConstraintLayout vTabBase, @NonNull View vTabBaseLine,
      @NonNull TextView vTabBaseText, @NonNull ConstraintLayout vTabVShop,
      @NonNull View vTabVShopLine, @NonNull TextView vTabVShopText,
      @NonNull TextView vVShopInfoTip, @NonNull ConstraintLayout vVShopInfoView,
      @NonNull TextView vVShopMatchInfo, @NonNull LinearLayout vVShopMatchInfoTips,
      @NonNull CardView vVShopSecretInfoTip, @NonNull TextView vVShopUserTip) {
    this.rootView = rootView;
    this.divider = divider;
    this.count = count;
    this.follow = follow;
    this.guestRedCard = guestRedCard;
    this.guestYellowCard = guestYellowCard;
    this.halfScoreAndCornerKick = halfScoreAndCornerKick;
    this.homeRedCard = homeRedCard;
    this.homeYellowCard = homeYellowCard;
    this.jcNum = jcNum;
    this.leagueName = leagueName;
    this.leftName = leftName;
    this.leftScore = leftScore;
    this.matchStatus = matchStatus;
    this.matchTime = matchTime;
    this.rightName = rightName;
    this.rightScore = rightScore;
    this.rightView = rightView;
    this.score = score;
    this.status = status;
    this.rvDeepAnalyze = rvDeepAnalyze;
    this.rvImportantInfo = rvImportantInfo;
    this.rvVShopMatchInfo = rvVShopMatchInfo;
    this.rvVShopSecretInfo = rvVShopSecretInfo;
    this.vBaseInfoView = vBaseInfoView;
    this.vDeepAnalyze = vDeepAnalyze;
    this.vDeepTip = vDeepTip;
    this.vDiv = vDiv;
    this.vImportantInfo = vImportantInfo;
    this.vImportantInfoTip = vImportantInfoTip;
    this.vLeftNum = vLeftNum;
    this.vMatchInfo = vMatchInfo;
    this.vRightNum = vRightNum;
    this.vTab = vTab;
    this.vTabBase = vTabBase;
    this.vTabBaseLine = vTabBaseLine;
    this.vTabBaseText = vTabBaseText;
    this.vTabVShop = vTabVShop;
    this.vTabVShopLine = vTabVShopLine;
    this.vTabVShopText = vTabVShopText;
    this.vVShopInfoTip = vVShopInfoTip;
    this.vVShopInfoView = vVShopInfoView;
    this.vVShopMatchInfo = vVShopMatchInfo;
    this.vVShopMatchInfoTips = vVShopMatchInfoTips;
    this.vVShopSecretInfoTip = vVShopSecretInfoTip;
    this.vVShopUserTip = vVShopUserTip;
  }

  /**
   * Returns the same object bind received, not a copy, so changes made through it show in the card
   * that was bound.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be the inflated card and therefore a CardView. findChildViewById
   * searches the descendants of rootView for each id and returns null when nothing matches, which
   * is the only failure this method checks for by hand.
   */
  @NonNull
  public static ItemOptimizationMatchInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found and the message below can report it.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw after it; the
    // return at the block's end is the only normal way out of the method.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss. For example, if both
      // mCount and mStatus were absent, count fails first, id still holds mCount, and only that
      // name appears in the exception.
      id = com.huawei.updatesdk.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The remaining lookups repeat the same three steps: record the id, search for it, and break
      // on null. A new view needs all three plus a matching field and constructor argument, in the
      // same position in both lists.
      id = R.id.mCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.mFollow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.mGuestRedCard;
      TextView guestRedCard = ViewBindings.findChildViewById(rootView, id);
      if (guestRedCard == null) {
        break missingId;
      }

      id = R.id.mGuestYellowCard;
      TextView guestYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (guestYellowCard == null) {
        break missingId;
      }

      id = R.id.mHalfScoreAndCornerKick;
      TextView halfScoreAndCornerKick = ViewBindings.findChildViewById(rootView, id);
      if (halfScoreAndCornerKick == null) {
        break missingId;
      }

      id = R.id.mHomeRedCard;
      TextView homeRedCard = ViewBindings.findChildViewById(rootView, id);
      if (homeRedCard == null) {
        break missingId;
      }

      id = R.id.mHomeYellowCard;
      TextView homeYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (homeYellowCard == null) {
        break missingId;
      }

      id = R.id.mJcNum;
      TextView jcNum = ViewBindings.findChildViewById(rootView, id);
      if (jcNum == null) {
        break missingId;
      }

      id = R.id.mLeagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.mLeftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.mLeftScore;
      TextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.mMatchStatus;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.mMatchTime;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.mRightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.mRightScore;
      TextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.mRightView;
      QMUIPriorityLinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.mScore;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The RecyclerView ids are checked like the text views; a layout variant that leaves any of
      // them out cannot be bound at all, because every view here is required.
      id = R.id.rvDeepAnalyze;
      RecyclerView rvDeepAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (rvDeepAnalyze == null) {
        break missingId;
      }

      id = R.id.rvImprotantInfo;
      RecyclerView rvImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvImportantInfo == null) {
        break missingId;
      }

      id = R.id.rvVShopMatchInfo;
      RecyclerView rvVShopMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVShopMatchInfo == null) {
        break missingId;
      }

      id = R.id.rvVShopSecretInfo;
      RecyclerView rvVShopSecretInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVShopSecretInfo == null) {
        break missingId;
      }

      id = R.id.vBaseInfoView;
      ConstraintLayout vBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseInfoView == null) {
        break missingId;
      }

      id = R.id.vDeepAnalyze;
      ConstraintLayout vDeepAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (vDeepAnalyze == null) {
        break missingId;
      }

      id = R.id.vDeepTip;
      TextView vDeepTip = ViewBindings.findChildViewById(rootView, id);
      if (vDeepTip == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.vImprotantInfo;
      ConstraintLayout vImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (vImportantInfo == null) {
        break missingId;
      }

      id = R.id.vImprotantInfoTip;
      TextView vImportantInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (vImportantInfoTip == null) {
        break missingId;
      }

      id = R.id.vLeftNum;
      TextView vLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (vLeftNum == null) {
        break missingId;
      }

      id = R.id.vMatchInfo;
      ConstraintLayout vMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (vMatchInfo == null) {
        break missingId;
      }

      id = R.id.vRightNum;
      TextView vRightNum = ViewBindings.findChildViewById(rootView, id);
      if (vRightNum == null) {
        break missingId;
      }

      id = R.id.vTab;
      ConstraintLayout vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.vTabBase;
      ConstraintLayout vTabBase = ViewBindings.findChildViewById(rootView, id);
      if (vTabBase == null) {
        break missingId;
      }

      id = R.id.vTabBaseLine;
      View vTabBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabBaseLine == null) {
        break missingId;
      }

      id = R.id.vTabBaseText;
      TextView vTabBaseText = ViewBindings.findChildViewById(rootView, id);
      if (vTabBaseText == null) {
        break missingId;
      }

      id = R.id.vTabVShop;
      ConstraintLayout vTabVShop = ViewBindings.findChildViewById(rootView, id);
      if (vTabVShop == null) {
        break missingId;
      }

      id = R.id.vTabVShopLine;
      View vTabVShopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabVShopLine == null) {
        break missingId;
      }

      id = R.id.vTabVShopText;
      TextView vTabVShopText = ViewBindings.findChildViewById(rootView, id);
      if (vTabVShopText == null) {
        break missingId;
      }

      id = R.id.vVShopInfoTip;
      TextView vVShopInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoTip == null) {
        break missingId;
      }

      id = R.id.vVShopInfoView;
      ConstraintLayout vVShopInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vVShopInfoView == null) {
        break missingId;
      }

      id = R.id.vVShopMatchInfo;
      TextView vVShopMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (vVShopMatchInfo == null) {
        break missingId;
      }

      id = R.id.vVShopMatchInfoTips;
      LinearLayout vVShopMatchInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (vVShopMatchInfoTips == null) {
        break missingId;
      }

      id = R.id.vVShopSecretInfoTip;
      CardView vVShopSecretInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (vVShopSecretInfoTip == null) {
        break missingId;
      }

      id = R.id.vVShopUserTip;
      TextView vVShopUserTip = ViewBindings.findChildViewById(rootView, id);
      if (vVShopUserTip == null) {
        break missingId;
      }

      // The cast of rootView to CardView happens only here, after all children were found. A root
      // of another class therefore fails with ClassCastException instead of the missing-id
      // message. The arguments must stay in the constructor's parameter order, because many share
      // the TextView type and a swap would still compile.
      return new ItemOptimizationMatchInfoBinding((CardView) rootView, divider, count, follow,
          guestRedCard, guestYellowCard, halfScoreAndCornerKick, homeRedCard, homeYellowCard, jcNum,
          leagueName, leftName, leftScore, matchStatus, matchTime, rightName, rightScore, rightView,
          score, status, rvDeepAnalyze, rvImportantInfo, rvVShopMatchInfo, rvVShopSecretInfo,
          vBaseInfoView, vDeepAnalyze, vDeepTip, vDiv, vImportantInfo, vImportantInfoTip, vLeftNum,
          vMatchInfo, vRightNum, vTab, vTabBase, vTabBaseLine, vTabBaseText, vTabVShop,
          vTabVShopLine, vTabVShopText, vVShopInfoTip, vVShopInfoView, vVShopMatchInfo,
          vVShopMatchInfoTips, vVShopSecretInfoTip, vVShopUserTip);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying one id, not as a null return,
    // so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

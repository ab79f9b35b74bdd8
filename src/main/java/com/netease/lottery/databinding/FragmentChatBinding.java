/*
 * Binds the views of the fragment_chat layout to typed final fields, so callers can reach each
 * view without looking it up themselves. A caller either inflates the layout through one of the
 * inflate methods, which hand the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up every required id in a fixed order. The private constructor runs only after
 * all of them are found, so each field of a built instance is non-null. The first absent id ends
 * the lookup with a NullPointerException that names that id, and no partial instance is ever made.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.horizonScrollClickView.HorizonScrollClickView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

import org.libpag.PAGView;

/**
 * Holds references only: it creates no views itself and keeps no state beyond the fields set once
 * in the constructor, so an instance stays tied to the single view tree it was bound to.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts its argument to FrameLayout
   * to fill this field, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView articleResult;

  @NonNull
  public final ConstraintLayout articleResultLayout;

  @NonNull
  public final HCImageView atMeCompetition;

  /**
   * Filled from the view with id vBiaoqing. The field name differs from the id, so match this
   * field to the layout by the id used in bind, not by its name.
   */
  @NonNull
  public final HCImageView vExpression;

  @NonNull
  public final FrameLayout vBottomMask;

  @NonNull
  public final HCImageView chatBg;

  /**
   * Filled from id vChatCompetitionResult, and vCloseResult below from
   * vChatCompetitionResultClose. Here too the field names do not follow the ids.
   */
  @NonNull
  public final ConstraintLayout vCompetitionResult;

  @NonNull
  public final HCImageView vCloseResult;

  @NonNull
  public final LinearLayout vChatContent;

  @NonNull
  public final ConstraintLayout chatMainLayout;

  @NonNull
  public final EditText vContent;

  @NonNull
  public final LinearLayout vEditLayout;

  @NonNull
  public final TextView vEntranceNoticeTips;

  @NonNull
  public final LinearLayout vExpertList;

  @NonNull
  public final HCImageView vGrabRedPackage;

  @NonNull
  public final TextView vGuestName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView vNewMessageTips;

  @NonNull
  public final TextView hit;

  @NonNull
  public final TextView hitTip;

  @NonNull
  public final TextView vHomeName;

  /**
   * Bound from id vLookRredidentExp, not from an id named after this field. Renaming that id in
   * the layout requires the same change in bind.
   */
  @NonNull
  public final CheckBox vOnlyExpert;

  @NonNull
  public final FrameLayout vMask;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final ConstraintLayout vMore;

  @NonNull
  public final HCImageView moreFeaturesIcon;

  @NonNull
  public final View vMoreTips;

  @NonNull
  public final NetworkErrorView vNetworkError;

  @NonNull
  public final LinearLayout vNoEditLayout;

  @NonNull
  public final TextView vNoEditTips;

  @NonNull
  public final TextView notHit;

  @NonNull
  public final TextView notHitTip;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final LinearLayout vResidentExperts;

  @NonNull
  public final HorizonScrollClickView vTopNotice;

  @NonNull
  public final LinearLayout vSend;

  @NonNull
  public final ConstraintLayout vSendGift;

  @NonNull
  public final HCImageView vSendGiftIcon;

  @NonNull
  public final LinearLayout vSendMessageLayout;

  @NonNull
  public final ProgressBar vSendProgress;

  @NonNull
  public final TextView vSendText;

  /**
   * Bound from id vTips. FragmentChatUnbindPhoneBinding also looks up an id named vTips, but each
   * lookup searches only its own root, so the two never reach each other's view.
   */
  @NonNull
  public final TextView vDenyTips;

  @NonNull
  public final TextView vs;

  @NonNull
  public final PAGView vVote;

  /**
   * vMatchTime, vHitNum and vNotHitNum hold the same views as matchTime, hit and notHit. The
   * constructor assigns one argument to both fields of each pair, so a change made through either
   * name shows through the other.
   */
  @NonNull
  public final TextView vMatchTime;

  @NonNull
  public final TextView vHitNum;

  @NonNull
  public final TextView vNotHitNum;

  @NonNull
  public final ConstraintLayout vTopLayout;

  @NonNull
  public final LinearLayout vBottomLayout;

  @NonNull
  public final View vHeaderSpace;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments keep names close to the layout ids while the fields use their own, for example
   * chatLayout becomes vChatContent and scrollText becomes vTopNotice. The argument order must
   * match the call in bind exactly. Fourteen parameters are TextViews, so two swapped TextView
   * arguments still compile and silently bind the wrong views.
   */
  private FragmentChatBinding(@NonNull FrameLayout rootView, @NonNull TextView articleResult,
      @NonNull ConstraintLayout articleResultLayout, @NonNull HCImageView atMeCompetition,
      @NonNull HCImageView biaoqing, @NonNull FrameLayout bottomMask, @NonNull HCImageView chatBg,
      @NonNull ConstraintLayout chatCompetitionResult,
      @NonNull HCImageView chatCompetitionResultClose, @NonNull LinearLayout chatLayout,
      @NonNull ConstraintLayout chatMainLayout, @NonNull EditText content,
      @NonNull LinearLayout editLayout, @NonNull TextView entranceNoticeTips,
      @NonNull LinearLayout expertList, @NonNull HCImageView grabRedPackage,
      @NonNull TextView guest, @NonNull Guideline guideline, @NonNull TextView hasNewMsg,
      @NonNull TextView hit, @NonNull TextView hitTip, @NonNull TextView home,
      @NonNull CheckBox lookResidentExp, @NonNull FrameLayout mask, @NonNull TextView matchTime,
      @NonNull ConstraintLayout moreFeatures, @NonNull HCImageView moreFeaturesIcon,
      @NonNull View moreFeaturesTips, @NonNull NetworkErrorView networkView,
      @NonNull LinearLayout noEditLayout, @NonNull TextView noEditTips, @NonNull TextView notHit,
      @NonNull TextView notHitTip, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout residentExpertsView, @NonNull HorizonScrollClickView scrollText,
      @NonNull LinearLayout send, @NonNull ConstraintLayout sendGift,
      @NonNull HCImageView sendGiftIcon, @NonNull LinearLayout sendMessageLayout,
      @NonNull ProgressBar sendProgress, @NonNull TextView sendText, @NonNull TextView tips,
      @NonNull TextView vs, @NonNull PAGView vote, @NonNull ConstraintLayout vTopLayout, @NonNull LinearLayout vBottomLayout, @NonNull View vHeaderSpace) {
    // Assignment order has no effect here, because each final field is set exactly once from its
    // argument.
    this.rootView = rootView;
    this.vHeaderSpace = vHeaderSpace;
    this.vBottomLayout = vBottomLayout;
    this.vTopLayout = vTopLayout;
    this.vNotHitNum = notHit;
    this.vHitNum = hit;
    this.vMatchTime = matchTime;
    this.articleResult = articleResult;
    this.articleResultLayout = articleResultLayout;
    this.atMeCompetition = atMeCompetition;
    this.vExpression = biaoqing;
    this.vBottomMask = bottomMask;
    this.chatBg = chatBg;
    this.vCompetitionResult = chatCompetitionResult;
    this.vCloseResult = chatCompetitionResultClose;
    this.vChatContent = chatLayout;
    this.chatMainLayout = chatMainLayout;
    this.vContent = content;
    this.vEditLayout = editLayout;
    this.vEntranceNoticeTips = entranceNoticeTips;
    this.vExpertList = expertList;
    this.vGrabRedPackage = grabRedPackage;
    this.vGuestName = guest;
    this.guideline = guideline;
    this.vNewMessageTips = hasNewMsg;
    this.hit = hit;
    this.hitTip = hitTip;
    this.vHomeName = home;
    this.vOnlyExpert = lookResidentExp;
    this.vMask = mask;
    this.matchTime = matchTime;
    this.vMore = moreFeatures;
    this.moreFeaturesIcon = moreFeaturesIcon;
    this.vMoreTips = moreFeaturesTips;
    this.vNetworkError = networkView;
    this.vNoEditLayout = noEditLayout;
    this.vNoEditTips = noEditTips;
    this.notHit = notHit;
    this.notHitTip = notHitTip;
    this.vRecyclerView = recyclerView;
    this.vResidentExperts = residentExpertsView;
    this.vTopNotice = scrollText;
    this.vSend = send;
    this.vSendGift = sendGift;
    this.vSendGiftIcon = sendGiftIcon;
    this.vSendMessageLayout = sendMessageLayout;
    this.vSendProgress = sendProgress;
    this.vSendText = sendText;
    this.vDenyTips = tips;
    this.vs = vs;
    this.vVote = vote;
  }

  /**
   * Returns FrameLayout, narrowing the View declared by ViewBinding, so callers needing
   * FrameLayout methods need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a container,
   * and the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and parent
   * null, the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build layout params suited
    // to parent's type without attaching yet. This makes inflate return the layout root rather
    // than parent, and attaching happens only when asked.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing id, the root remains
      // added to parent.
      parent.addView(root);
    }
    // All lookups live in bind, so this path and a direct bind on an existing root produce the
    // same kind of binding.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as a fragment's existing view. The root must be a
   * FrameLayout whose descendants carry every listed id, since findChildViewById searches the
   * children of rootView and not rootView itself.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The labeled block works as an early exit. Each failed lookup breaks out to the throw below,
    // full success returns from inside, and so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, when a break fires, it still holds the id that just
      // failed. For example, if vArticleResult is found but vArticleResultLayout is not, id equals
      // R.id.vArticleResultLayout at the throw. When several views are missing, only the first in
      // this order is reported.
      id = R.id.vArticleResult;
      // findChildViewById is generic, so a view found under this id but of an incompatible class
      // fails here with ClassCastException instead of breaking out.
      TextView articleResult = ViewBindings.findChildViewById(rootView, id);
      if (articleResult == null) {
        break missingId;
      }

      id = R.id.vArticleResultLayout;
      ConstraintLayout articleResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleResultLayout == null) {
        break missingId;
      }

      id = R.id.vAtMeCompetition;
      HCImageView atMeCompetition = ViewBindings.findChildViewById(rootView, id);
      if (atMeCompetition == null) {
        break missingId;
      }

      id = R.id.vBiaoqing;
      HCImageView biaoqing = ViewBindings.findChildViewById(rootView, id);
      if (biaoqing == null) {
        break missingId;
      }

      id = R.id.vBottomMask;
      FrameLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.vChatBg;
      HCImageView chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.vChatCompetitionResult;
      ConstraintLayout chatCompetitionResult = ViewBindings.findChildViewById(rootView, id);
      if (chatCompetitionResult == null) {
        break missingId;
      }

      id = R.id.vChatCompetitionResultClose;
      HCImageView chatCompetitionResultClose = ViewBindings.findChildViewById(rootView, id);
      if (chatCompetitionResultClose == null) {
        break missingId;
      }

      id = R.id.vChatLayout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.vChatMainLayout;
      ConstraintLayout chatMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMainLayout == null) {
        break missingId;
      }

      id = R.id.vContent;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vEditLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.vEntranceNoticeTips;
      TextView entranceNoticeTips = ViewBindings.findChildViewById(rootView, id);
      if (entranceNoticeTips == null) {
        break missingId;
      }

      id = R.id.vExpertList;
      LinearLayout expertList = ViewBindings.findChildViewById(rootView, id);
      if (expertList == null) {
        break missingId;
      }

      id = R.id.vGrabRedPackage;
      HCImageView grabRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (grabRedPackage == null) {
        break missingId;
      }

      id = R.id.vGuest;
      TextView guest = ViewBindings.findChildViewById(rootView, id);
      if (guest == null) {
        break missingId;
      }

      id = R.id.vGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vHasNewMsg;
      TextView hasNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (hasNewMsg == null) {
        break missingId;
      }

      id = R.id.vHit;
      TextView hit = ViewBindings.findChildViewById(rootView, id);
      if (hit == null) {
        break missingId;
      }

      id = R.id.vHitTip;
      TextView hitTip = ViewBindings.findChildViewById(rootView, id);
      if (hitTip == null) {
        break missingId;
      }

      id = R.id.vHome;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.vLookRredidentExp;
      CheckBox lookResidentExp = ViewBindings.findChildViewById(rootView, id);
      if (lookResidentExp == null) {
        break missingId;
      }

      id = R.id.vMask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.vMatchTime;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.vMoreFeatures;
      ConstraintLayout moreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (moreFeatures == null) {
        break missingId;
      }

      id = R.id.vMoreFeaturesIcon;
      HCImageView moreFeaturesIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreFeaturesIcon == null) {
        break missingId;
      }

      id = R.id.vMoreFeaturesTips;
      View moreFeaturesTips = ViewBindings.findChildViewById(rootView, id);
      if (moreFeaturesTips == null) {
        break missingId;
      }

      id = R.id.vNetworkView;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.vNoEditLayout;
      LinearLayout noEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (noEditLayout == null) {
        break missingId;
      }

      id = R.id.vNoEditTips;
      TextView noEditTips = ViewBindings.findChildViewById(rootView, id);
      if (noEditTips == null) {
        break missingId;
      }

      id = R.id.vNotHit;
      TextView notHit = ViewBindings.findChildViewById(rootView, id);
      if (notHit == null) {
        break missingId;
      }

      id = R.id.vNotHitTip;
      TextView notHitTip = ViewBindings.findChildViewById(rootView, id);
      if (notHitTip == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vResidentExpertsView;
      LinearLayout residentExpertsView = ViewBindings.findChildViewById(rootView, id);
      if (residentExpertsView == null) {
        break missingId;
      }

      id = R.id.vScrollText;
      HorizonScrollClickView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.vSend;
      LinearLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.vSendGift;
      ConstraintLayout sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.vSendGiftIcon;
      HCImageView sendGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftIcon == null) {
        break missingId;
      }

      id = R.id.vSendMessageLayout;
      LinearLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.vSendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.vSendText;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vVS;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      id = R.id.vVote;
      PAGView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The last three lookups feed the last three constructor arguments. Adding a view means a
      // lookup here, a new parameter and field, and an argument in the matching place of the
      // constructor call.
      id = R.id.vTopLayout;
      ConstraintLayout vTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTopLayout == null) {
        break missingId;
      }

      id = R.id.vBottomLayout;
      LinearLayout vBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLayout == null) {
        break missingId;
      }

      id = R.id.vHeaderSpace;
      View vHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderSpace == null) {
        break missingId;
      }

      // Reached only when all 47 lookups have succeeded. The cast assumes the layout's root is a
      // FrameLayout.
      return new FragmentChatBinding((FrameLayout) rootView, articleResult, articleResultLayout,
          atMeCompetition, biaoqing, bottomMask, chatBg, chatCompetitionResult,
          chatCompetitionResultClose, chatLayout, chatMainLayout, content, editLayout,
          entranceNoticeTips, expertList, grabRedPackage, guest, guideline, hasNewMsg, hit, hitTip,
          home, lookResidentExp, mask, matchTime, moreFeatures, moreFeaturesIcon, moreFeaturesTips,
          networkView, noEditLayout, noEditTips, notHit, notHitTip, recyclerView,
          residentExpertsView, scrollText, send, sendGift, sendGiftIcon, sendMessageLayout,
          sendProgress, sendText, tips, vs, vote, vTopLayout, vBottomLayout, vHeaderSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the child views of an already-built header item layout into one
 * object, so callers can reach each view through a field instead of searching for it. The static
 * bind method looks up every required id under the given root in a fixed order. It stops at the
 * first id it cannot find and throws an exception naming that id; otherwise it passes every found
 * view, with the root cast to ConstraintLayout, to the private constructor, which only stores
 * them. getRoot returns that same root. Nothing here inflates, changes or listens to the views,
 * and instances share no mutable state.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Every public field is final and set exactly once by the private constructor, which only bind
 * calls in this class. A binding therefore keeps pointing at the views it was built with, even if
 * views are later removed from or added to the hierarchy under the root. Fields follow the lookup
 * order in bind: the v-prefixed names and a few others first, then a run of names without that
 * prefix.
 */
public final class ItemExpHeadViewBinding implements ViewBinding {
  /**
   * The hierarchy root that was handed to bind and cast to ConstraintLayout there. It is private
   * and reachable only through getRoot, which returns this same instance rather than a copy or a
   * new lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id bind checks. If this view is absent, the exception names this id, and
   * bind stops before checking any later id, so only one missing view is reported per failed call.
   */
  @NonNull
  public final HCImageView ivReturningCustomer;

  /**
   * Declared as RelativeLayout. The generic lookup result is cast to this type when bind assigns
   * it. A view of an unrelated class under this id therefore throws ClassCastException inside
   * bind, not the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rVote;

  @NonNull
  public final TextView tvReturningCustomer;

  /**
   * A separate field, avatar, has the same HCCircleImageView type further down. Both are looked up
   * under their own id names and both must be present, so a layout that keeps only one of them
   * makes bind throw.
   */
  @NonNull
  public final HCCircleImageView vAvatar;

  @NonNull
  public final TextView vCanBuyTips;

  /**
   * Typed as plain View, so any view class found under this id is accepted. This is the one lookup
   * in bind where a wrong view class cannot cause a cast failure; only absence fails it.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final HCImageView vExpDesIcon;

  @NonNull
  public final HCImageView vExpHeaderBg;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. The lookup searches into every
   * child's subtree, so nested containers and their own children are found the same way as direct
   * children of the root.
   */
  @NonNull
  public final ConstraintLayout vExpInfoLayout;

  @NonNull
  public final TextView vExpIntroduce;

  @NonNull
  public final TextView vExpStatus;

  /**
   * The first of several LottieAnimationView fields. bind only locates it and calls nothing on it,
   * so its animation settings and play state are whatever the layout inflation left.
   */
  @NonNull
  public final LottieAnimationView vExpStatusGif;

  @NonNull
  public final LinearLayout vExpStatusLayout;

  @NonNull
  public final LottieAnimationView vExpTrendGif;

  /**
   * A FlowLayout from the app's widget package. bind stores the container exactly as found,
   * together with whatever children the layout gave it; it adds and removes nothing.
   */
  @NonNull
  public final FlowLayout vExpertLabel;

  @NonNull
  public final TextView vExpertRegion;

  @NonNull
  public final TextView vFollow;

  @NonNull
  public final TextView vFollowCounts;

  @NonNull
  public final LinearLayout vGoodAtLayout;

  @NonNull
  public final LinearLayout vGoodLayout;

  @NonNull
  public final TextView vInSaleThreadSize;

  @NonNull
  public final TextView vLabel;

  @NonNull
  public final FlowLayout vLeagueHonorsLabel;

  /**
   * There is also a field lessServiceTime of the same type later in the class. They are distinct
   * ids that are checked separately, and a rename in the layout must be mirrored in the matching
   * field, constructor parameter and lookup.
   */
  @NonNull
  public final TextView vLessServiceTime;

  @NonNull
  public final TextView vLiveStatus;

  @NonNull
  public final HCImageView vLiveStatusIcon;

  @NonNull
  public final ConstraintLayout vLiveStatusLayout;

  @NonNull
  public final TextView vLiveText;

  @NonNull
  public final LottieAnimationView vLottie;

  @NonNull
  public final TextView vName;

  @NonNull
  public final HCImageView vPackService2Bg;

  @NonNull
  public final LinearLayout vPackService2BtnLayout;

  @NonNull
  public final TextView vPackService2Gift;

  @NonNull
  public final ConstraintLayout vPackService2Layout;

  @NonNull
  public final TextView vPackService2Price;

  /**
   * bind sets no progress or maximum on this ProgressBar, so it shows the values given in the
   * layout until other code changes them.
   */
  @NonNull
  public final ProgressBar vPackService2Progress;

  @NonNull
  public final TextView vPackService2Sub;

  @NonNull
  public final TextView vPackService2Tips;

  @NonNull
  public final TextView vPackService2Title;

  @NonNull
  public final TextView vPackService2UnLock;

  @NonNull
  public final HCImageView vPackServiceIcon;

  @NonNull
  public final ConstraintLayout vPackServiceLayout;

  @NonNull
  public final TextView vPackServiceSub;

  @NonNull
  public final TextView vPackServiceTips;

  @NonNull
  public final TextView vPackServiceTips2;

  @NonNull
  public final TextView vPrice;

  @NonNull
  public final TextView vProductShowTips;

  @NonNull
  public final ConstraintLayout vSub2Layout;

  @NonNull
  public final ConstraintLayout vSubLayout;

  /**
   * The three numbered labels here, together with the three numbered values further down, are six
   * independent lookups. If any one of them is missing, the whole bind call fails; there is no
   * partial binding that leaves some fields null.
   */
  @NonNull
  public final TextView vUnSub2Label1;

  @NonNull
  public final TextView vUnSub2Label2;

  @NonNull
  public final TextView vUnSub2Label3;

  @NonNull
  public final ConstraintLayout vUnSub2Layout;

  @NonNull
  public final TextView vUnSub2Value1;

  @NonNull
  public final TextView vUnSub2Value2;

  @NonNull
  public final TextView vUnSub2Value3;

  @NonNull
  public final ConstraintLayout vUnSubLayout;

  @NonNull
  public final TextView vUnSubText1;

  @NonNull
  public final TextView vUnSubText2;

  @NonNull
  public final TextView vUnSubText3;

  @NonNull
  public final TextView vViewMessage;

  @NonNull
  public final TextView vViewMessageDot;

  @NonNull
  public final HCImageView vVote;

  @NonNull
  public final TextView vWinningColours;

  @NonNull
  public final LinearLayout vWinningColoursLayout;

  /**
   * Starts the run of fields named without the v prefix. bind checks these after every v-prefixed
   * id, so a missing view in this run is only reported when every earlier id was found.
   */
  @NonNull
  public final HCCircleImageView avatar;

  @NonNull
  public final LottieAnimationView avatarLiveAnim;

  @NonNull
  public final TextView buyTip;

  @NonNull
  public final HCImageView descHelp;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView followerCount;

  /**
   * Parallels vExpHeaderBg by type. Both HCImageView references are required, and each one refers
   * to whichever view carries its own id, even if the two ids happen to sit in the same part of
   * the layout.
   */
  @NonNull
  public final HCImageView headerBg;

  @NonNull
  public final LinearLayout honorArea;

  @NonNull
  public final LinearLayout leagueContainer;

  @NonNull
  public final LinearLayout leagueLayout;

  @NonNull
  public final TextView lessServiceTime;

  @NonNull
  public final LottieAnimationView liveIconAnim;

  @NonNull
  public final TextView liveStatusDesc;

  /**
   * Has the same ConstraintLayout type as vLiveStatusLayout above. Code that shows or hides one of
   * them does not affect the other unless one is nested inside the other in the layout.
   */
  @NonNull
  public final ConstraintLayout liveStatusLayout;

  @NonNull
  public final TextView liveStatusText;

  @NonNull
  public final LinearLayout matchPackBottom;

  @NonNull
  public final TextView matchPackButton;

  @NonNull
  public final LinearLayout matchPackBuyLayout;

  @NonNull
  public final ConstraintLayout matchPackCard;

  @NonNull
  public final TextView matchPackCredit;

  @NonNull
  public final TextView matchPackDiscount;

  @NonNull
  public final TextView matchPackPrice;

  /**
   * The second ProgressBar in the class, beside vPackService2Progress. Like that one, it is bound
   * without any progress value set.
   */
  @NonNull
  public final ProgressBar matchPackProgress;

  @NonNull
  public final TextView matchPackProgressText;

  @NonNull
  public final LinearLayout matchPackServingLayout;

  @NonNull
  public final TextView matchPackStatus;

  @NonNull
  public final TextView matchPackTitle;

  @NonNull
  public final LinearLayout monthHonorLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView packServiceBuyButton;

  @NonNull
  public final ConstraintLayout packServiceCard;

  @NonNull
  public final LinearLayout packServiceIntroLayout;

  @NonNull
  public final TextView packServiceLabel;

  @NonNull
  public final TextView packServiceMatchPrice;

  @NonNull
  public final LinearLayout packServiceOpenedLayout;

  @NonNull
  public final TextView packServicePrice;

  @NonNull
  public final TextView packServiceStatusText;

  @NonNull
  public final TextView packServiceTitle;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final LinearLayout sfcHitLayout;

  @NonNull
  public final TextView sfcHitText;

  @NonNull
  public final TextView sfcInSaleCount;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final LottieAnimationView trendAnim;

  @NonNull
  public final LinearLayout trendLayout;

  @NonNull
  public final TextView trendName;

  @NonNull
  public final LinearLayout trustLabel;

  @NonNull
  public final TextView trustLabelText;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final TextView viewMessageButton;

  @NonNull
  public final TextView voteLabel;

  /**
   * This is the last id bind looks up. A layout missing only this view still makes bind run every
   * earlier lookup before it throws.
   */
  @NonNull
  public final LinearLayout weekHonorLayout;

  /**
   * The constructor is private and has one parameter per field, in field order. Many neighbouring
   * parameters share the TextView type, so swapping two arguments in the call inside bind still
   * compiles but silently binds each field to the other's view. Keep the parameter list, the
   * assignments and the argument list in bind in the same order.
   */
  private ItemExpHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView ivReturningCustomer, @NonNull RelativeLayout rVote,
      @NonNull TextView tvReturningCustomer, @NonNull HCCircleImageView vAvatar,
      @NonNull TextView vCanBuyTips, @NonNull View vDivider, @NonNull HCImageView vExpDesIcon,
      @NonNull HCImageView vExpHeaderBg, @NonNull ConstraintLayout vExpInfoLayout,
      @NonNull TextView vExpIntroduce, @NonNull TextView vExpStatus,
      @NonNull LottieAnimationView vExpStatusGif, @NonNull LinearLayout vExpStatusLayout,
      @NonNull LottieAnimationView vExpTrendGif, @NonNull FlowLayout vExpertLabel,
      @NonNull TextView vExpertRegion, @NonNull TextView vFollow, @NonNull TextView vFollowCounts,
      @NonNull LinearLayout vGoodAtLayout, @NonNull LinearLayout vGoodLayout,
      @NonNull TextView vInSaleThreadSize, @NonNull TextView vLabel,
      @NonNull FlowLayout vLeagueHonorsLabel, @NonNull TextView vLessServiceTime,
      @NonNull TextView vLiveStatus, @NonNull HCImageView vLiveStatusIcon,
      @NonNull ConstraintLayout vLiveStatusLayout, @NonNull TextView vLiveText,
      @NonNull LottieAnimationView vLottie, @NonNull TextView vName,
      @NonNull HCImageView vPackService2Bg, @NonNull LinearLayout vPackService2BtnLayout,
      @NonNull TextView vPackService2Gift, @NonNull ConstraintLayout vPackService2Layout,
      @NonNull TextView vPackService2Price, @NonNull ProgressBar vPackService2Progress,
      @NonNull TextView vPackService2Sub, @NonNull TextView vPackService2Tips,
      @NonNull TextView vPackService2Title, @NonNull TextView vPackService2UnLock,
      @NonNull HCImageView vPackServiceIcon, @NonNull ConstraintLayout vPackServiceLayout,
      @NonNull TextView vPackServiceSub, @NonNull TextView vPackServiceTips,
      @NonNull TextView vPackServiceTips2, @NonNull TextView vPrice,
      @NonNull TextView vProductShowTips, @NonNull ConstraintLayout vSub2Layout,
      @NonNull ConstraintLayout vSubLayout, @NonNull TextView vUnSub2Label1,
      @NonNull TextView vUnSub2Label2, @NonNull TextView vUnSub2Label3,
      @NonNull ConstraintLayout vUnSub2Layout, @NonNull TextView vUnSub2Value1,
      @NonNull TextView vUnSub2Value2, @NonNull TextView vUnSub2Value3,
      @NonNull ConstraintLayout vUnSubLayout, @NonNull TextView vUnSubText1,
      @NonNull TextView vUnSubText2, @NonNull TextView vUnSubText3,
      @NonNull TextView vViewMessage, @NonNull TextView vViewMessageDot,
      @NonNull HCImageView vVote, @NonNull TextView vWinningColours,
      @NonNull LinearLayout vWinningColoursLayout,
      @NonNull HCCircleImageView avatar,
      @NonNull LottieAnimationView avatarLiveAnim,
      @NonNull TextView buyTip,
      @NonNull HCImageView descHelp,
      @NonNull TextView description,
      @NonNull TextView followButton,
      @NonNull TextView followerCount,
      @NonNull HCImageView headerBg,
      @NonNull LinearLayout honorArea,
      @NonNull LinearLayout leagueContainer,
      @NonNull LinearLayout leagueLayout,
      @NonNull TextView lessServiceTime,
      @NonNull LottieAnimationView liveIconAnim,
      @NonNull TextView liveStatusDesc,
      @NonNull ConstraintLayout liveStatusLayout,
      @NonNull TextView liveStatusText,
      @NonNull LinearLayout matchPackBottom,
      @NonNull TextView matchPackButton,
      @NonNull LinearLayout matchPackBuyLayout,
      @NonNull ConstraintLayout matchPackCard,
      @NonNull TextView matchPackCredit,
      @NonNull TextView matchPackDiscount,
      @NonNull TextView matchPackPrice,
      @NonNull ProgressBar matchPackProgress,
      @NonNull TextView matchPackProgressText,
      @NonNull LinearLayout matchPackServingLayout,
      @NonNull TextView matchPackStatus,
      @NonNull TextView matchPackTitle,
      @NonNull LinearLayout monthHonorLayout,
      @NonNull TextView nickname,
      @NonNull TextView packServiceBuyButton,
      @NonNull ConstraintLayout packServiceCard,
      @NonNull LinearLayout packServiceIntroLayout,
      @NonNull TextView packServiceLabel,
      @NonNull TextView packServiceMatchPrice,
      @NonNull LinearLayout packServiceOpenedLayout,
      @NonNull TextView packServicePrice,
      @NonNull TextView packServiceStatusText,
      @NonNull TextView packServiceTitle,
      @NonNull TextView regionText,
      @NonNull LinearLayout sfcHitLayout,
      @NonNull TextView sfcHitText,
      @NonNull TextView sfcInSaleCount,
      @NonNull TextView slogan,
      @NonNull LottieAnimationView trendAnim,
      @NonNull LinearLayout trendLayout,
      @NonNull TextView trendName,
      @NonNull LinearLayout trustLabel,
      @NonNull TextView trustLabelText,
      @NonNull TextView unreadCount,
      @NonNull TextView viewMessageButton,
      @NonNull TextView voteLabel,
      @NonNull LinearLayout weekHonorLayout) {
    // Assignments copy references only. The constructor performs no null checks of its own and
    // relies on bind having rejected every null lookup before calling it.
    this.rootView = rootView;
    this.ivReturningCustomer = ivReturningCustomer;
    this.rVote = rVote;
    this.tvReturningCustomer = tvReturningCustomer;
    this.vAvatar = vAvatar;
    this.vCanBuyTips = vCanBuyTips;
    this.vDivider = vDivider;
    this.vExpDesIcon = vExpDesIcon;
    this.vExpHeaderBg = vExpHeaderBg;
    this.vExpInfoLayout = vExpInfoLayout;
    this.vExpIntroduce = vExpIntroduce;
    this.vExpStatus = vExpStatus;
    this.vExpStatusGif = vExpStatusGif;
    this.vExpStatusLayout = vExpStatusLayout;
    this.vExpTrendGif = vExpTrendGif;
    this.vExpertLabel = vExpertLabel;
    this.vExpertRegion = vExpertRegion;
    this.vFollow = vFollow;
    this.vFollowCounts = vFollowCounts;
    this.vGoodAtLayout = vGoodAtLayout;
    this.vGoodLayout = vGoodLayout;
    this.vInSaleThreadSize = vInSaleThreadSize;
    this.vLabel = vLabel;
    this.vLeagueHonorsLabel = vLeagueHonorsLabel;
    this.vLessServiceTime = vLessServiceTime;
    this.vLiveStatus = vLiveStatus;
    this.vLiveStatusIcon = vLiveStatusIcon;
    this.vLiveStatusLayout = vLiveStatusLayout;
    this.vLiveText = vLiveText;
    this.vLottie = vLottie;
    this.vName = vName;
    this.vPackService2Bg = vPackService2Bg;
    this.vPackService2BtnLayout = vPackService2BtnLayout;
    this.vPackService2Gift = vPackService2Gift;
    this.vPackService2Layout = vPackService2Layout;
    this.vPackService2Price = vPackService2Price;
    this.vPackService2Progress = vPackService2Progress;
    this.vPackService2Sub = vPackService2Sub;
    this.vPackService2Tips = vPackService2Tips;
    this.vPackService2Title = vPackService2Title;
    this.vPackService2UnLock = vPackService2UnLock;
    this.vPackServiceIcon = vPackServiceIcon;
    this.vPackServiceLayout = vPackServiceLayout;
    this.vPackServiceSub = vPackServiceSub;
    this.vPackServiceTips = vPackServiceTips;
    this.vPackServiceTips2 = vPackServiceTips2;
    this.vPrice = vPrice;
    this.vProductShowTips = vProductShowTips;
    this.vSub2Layout = vSub2Layout;
    this.vSubLayout = vSubLayout;
    this.vUnSub2Label1 = vUnSub2Label1;
    this.vUnSub2Label2 = vUnSub2Label2;
    this.vUnSub2Label3 = vUnSub2Label3;
    this.vUnSub2Layout = vUnSub2Layout;
    this.vUnSub2Value1 = vUnSub2Value1;
    this.vUnSub2Value2 = vUnSub2Value2;
    this.vUnSub2Value3 = vUnSub2Value3;
    this.vUnSubLayout = vUnSubLayout;
    this.vUnSubText1 = vUnSubText1;
    this.vUnSubText2 = vUnSubText2;
    this.vUnSubText3 = vUnSubText3;
    this.vViewMessage = vViewMessage;
    this.vViewMessageDot = vViewMessageDot;
    this.vVote = vVote;
    this.vWinningColours = vWinningColours;
    this.vWinningColoursLayout = vWinningColoursLayout;
    this.avatar = avatar;
    this.avatarLiveAnim = avatarLiveAnim;
    this.buyTip = buyTip;
    this.descHelp = descHelp;
    this.description = description;
    this.followButton = followButton;
    this.followerCount = followerCount;
    this.headerBg = headerBg;
    this.honorArea = honorArea;
    this.leagueContainer = leagueContainer;
    this.leagueLayout = leagueLayout;
    this.lessServiceTime = lessServiceTime;
    this.liveIconAnim = liveIconAnim;
    this.liveStatusDesc = liveStatusDesc;
    this.liveStatusLayout = liveStatusLayout;
    this.liveStatusText = liveStatusText;
    this.matchPackBottom = matchPackBottom;
    this.matchPackButton = matchPackButton;
    this.matchPackBuyLayout = matchPackBuyLayout;
    this.matchPackCard = matchPackCard;
    this.matchPackCredit = matchPackCredit;
    this.matchPackDiscount = matchPackDiscount;
    this.matchPackPrice = matchPackPrice;
    this.matchPackProgress = matchPackProgress;
    this.matchPackProgressText = matchPackProgressText;
    this.matchPackServingLayout = matchPackServingLayout;
    this.matchPackStatus = matchPackStatus;
    this.matchPackTitle = matchPackTitle;
    this.monthHonorLayout = monthHonorLayout;
    this.nickname = nickname;
    this.packServiceBuyButton = packServiceBuyButton;
    this.packServiceCard = packServiceCard;
    this.packServiceIntroLayout = packServiceIntroLayout;
    this.packServiceLabel = packServiceLabel;
    this.packServiceMatchPrice = packServiceMatchPrice;
    this.packServiceOpenedLayout = packServiceOpenedLayout;
    this.packServicePrice = packServicePrice;
    this.packServiceStatusText = packServiceStatusText;
    this.packServiceTitle = packServiceTitle;
    this.regionText = regionText;
    this.sfcHitLayout = sfcHitLayout;
    this.sfcHitText = sfcHitText;
    this.sfcInSaleCount = sfcInSaleCount;
    this.slogan = slogan;
    this.trendAnim = trendAnim;
    this.trendLayout = trendLayout;
    this.trendName = trendName;
    this.trustLabel = trustLabel;
    this.trustLabelText = trustLabelText;
    this.unreadCount = unreadCount;
    this.viewMessageButton = viewMessageButton;
    this.voteLabel = voteLabel;
    this.weekHonorLayout = weekHonorLayout;
  }

  /**
   * Implements the ViewBinding contract. The return type is narrowed to ConstraintLayout, so
   * callers get the root with its concrete type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored field, which is the same object that was passed to bind. No lookup is
    // repeated, so the call costs nothing and never fails.
    return rootView;
  }

  /**
   * The precondition is a root that is a ConstraintLayout and that holds, somewhere among its
   * descendants, a view for every required id, each of the declared type. The root itself is not
   * matched against any id, because the lookup only walks its children. Each lookup is a separate
   * walk of the subtree, so the cost grows with both the number of ids and the size of the tree.
   */
  @NonNull
  public static ItemExpHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The labeled block is the only error path. Any break jumps past the return statement to the
    // exception code below, carrying in id whichever lookup failed.
    missingId: {
      // id is updated before each lookup so that, at a break, it always holds the id of the view
      // that was just missing. For example, if ivReturningCustomer and rVote are found but
      // tvReturningCustomer is not, the break happens with id equal to R.id.tvReturningCustomer,
      // and that is the name the exception reports.
      id = R.id.ivReturningCustomer;
      // ViewBindings.findChildViewById returns null when the root is not a ViewGroup. Otherwise it
      // calls findViewById on each direct child in turn and returns the first non-null match. When
      // two children share an id, the view in the earlier child's subtree wins.
      HCImageView ivReturningCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivReturningCustomer == null) {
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

      id = R.id.vCanBuyTips;
      TextView vCanBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (vCanBuyTips == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // The declared type is View, so the result is returned without any narrowing cast. Presence
      // is the only condition this step enforces.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vExpDesIcon;
      HCImageView vExpDesIcon = ViewBindings.findChildViewById(rootView, id);
      if (vExpDesIcon == null) {
        break missingId;
      }

      id = R.id.vExpHeaderBg;
      HCImageView vExpHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vExpHeaderBg == null) {
        break missingId;
      }

      id = R.id.vExpInfoLayout;
      // The root is a ConstraintLayout and this view is one too. The lookup does not consider the
      // root itself, so this id must belong to a descendant, not to the root.
      ConstraintLayout vExpInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vExpInfoLayout == null) {
        break missingId;
      }

      id = R.id.vExpIntroduce;
      TextView vExpIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (vExpIntroduce == null) {
        break missingId;
      }

      id = R.id.vExpStatus;
      TextView vExpStatus = ViewBindings.findChildViewById(rootView, id);
      if (vExpStatus == null) {
        break missingId;
      }

      id = R.id.vExpStatusGif;
      // The assignment to LottieAnimationView is where the generic result is cast. If the layout
      // puts a plain image view under this id, the failure is a ClassCastException at this step,
      // and the NullPointerException below is not reached.
      LottieAnimationView vExpStatusGif = ViewBindings.findChildViewById(rootView, id);
      if (vExpStatusGif == null) {
        break missingId;
      }

      id = R.id.vExpStatusLayout;
      LinearLayout vExpStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vExpStatusLayout == null) {
        break missingId;
      }

      id = R.id.vExpTrendGif;
      LottieAnimationView vExpTrendGif = ViewBindings.findChildViewById(rootView, id);
      if (vExpTrendGif == null) {
        break missingId;
      }

      id = R.id.vExpertLabel;
      // The FlowLayout lookup works the same way as the platform-typed ones. The type parameter of
      // findChildViewById is inferred from this variable's type.
      FlowLayout vExpertLabel = ViewBindings.findChildViewById(rootView, id);
      if (vExpertLabel == null) {
        break missingId;
      }

      id = R.id.vExpertRegion;
      TextView vExpertRegion = ViewBindings.findChildViewById(rootView, id);
      if (vExpertRegion == null) {
        break missingId;
      }

      id = R.id.vFollow;
      TextView vFollow = ViewBindings.findChildViewById(rootView, id);
      if (vFollow == null) {
        break missingId;
      }

      id = R.id.vFollowCounts;
      TextView vFollowCounts = ViewBindings.findChildViewById(rootView, id);
      if (vFollowCounts == null) {
        break missingId;
      }

      id = R.id.vGoodAtLayout;
      LinearLayout vGoodAtLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGoodAtLayout == null) {
        break missingId;
      }

      id = R.id.vGoodLayout;
      LinearLayout vGoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGoodLayout == null) {
        break missingId;
      }

      id = R.id.vInSaleThreadSize;
      TextView vInSaleThreadSize = ViewBindings.findChildViewById(rootView, id);
      if (vInSaleThreadSize == null) {
        break missingId;
      }

      id = R.id.vLabel;
      TextView vLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLabel == null) {
        break missingId;
      }

      id = R.id.vLeagueHonorsLabel;
      // This is the second FlowLayout lookup. Because the search stops at the first match inside a
      // child's subtree, children that the FlowLayout itself holds are found as long as they carry
      // the requested id.
      FlowLayout vLeagueHonorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLeagueHonorsLabel == null) {
        break missingId;
      }

      id = R.id.vLessServiceTime;
      TextView vLessServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (vLessServiceTime == null) {
        break missingId;
      }

      id = R.id.vLiveStatus;
      TextView vLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStatus == null) {
        break missingId;
      }

      id = R.id.vLiveStatusIcon;
      HCImageView vLiveStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStatusIcon == null) {
        break missingId;
      }

      id = R.id.vLiveStatusLayout;
      ConstraintLayout vLiveStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStatusLayout == null) {
        break missingId;
      }

      id = R.id.vLiveText;
      TextView vLiveText = ViewBindings.findChildViewById(rootView, id);
      if (vLiveText == null) {
        break missingId;
      }

      id = R.id.vLottie;
      LottieAnimationView vLottie = ViewBindings.findChildViewById(rootView, id);
      if (vLottie == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vPackService2Bg;
      HCImageView vPackService2Bg = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Bg == null) {
        break missingId;
      }

      id = R.id.vPackService2BtnLayout;
      LinearLayout vPackService2BtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2BtnLayout == null) {
        break missingId;
      }

      id = R.id.vPackService2Gift;
      TextView vPackService2Gift = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Gift == null) {
        break missingId;
      }

      id = R.id.vPackService2Layout;
      ConstraintLayout vPackService2Layout = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Layout == null) {
        break missingId;
      }

      id = R.id.vPackService2Price;
      TextView vPackService2Price = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Price == null) {
        break missingId;
      }

      id = R.id.vPackService2Progress;
      // ProgressBar lookups are no different from the others: a null result breaks out with this
      // id, and a wrong class fails at the cast.
      ProgressBar vPackService2Progress = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Progress == null) {
        break missingId;
      }

      id = R.id.vPackService2Sub;
      TextView vPackService2Sub = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Sub == null) {
        break missingId;
      }

      id = R.id.vPackService2Tips;
      TextView vPackService2Tips = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Tips == null) {
        break missingId;
      }

      id = R.id.vPackService2Title;
      TextView vPackService2Title = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2Title == null) {
        break missingId;
      }

      id = R.id.vPackService2UnLock;
      TextView vPackService2UnLock = ViewBindings.findChildViewById(rootView, id);
      if (vPackService2UnLock == null) {
        break missingId;
      }

      id = R.id.vPackServiceIcon;
      HCImageView vPackServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (vPackServiceIcon == null) {
        break missingId;
      }

      id = R.id.vPackServiceLayout;
      ConstraintLayout vPackServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPackServiceLayout == null) {
        break missingId;
      }

      id = R.id.vPackServiceSub;
      TextView vPackServiceSub = ViewBindings.findChildViewById(rootView, id);
      if (vPackServiceSub == null) {
        break missingId;
      }

      id = R.id.vPackServiceTips;
      TextView vPackServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (vPackServiceTips == null) {
        break missingId;
      }

      id = R.id.vPackServiceTips2;
      TextView vPackServiceTips2 = ViewBindings.findChildViewById(rootView, id);
      if (vPackServiceTips2 == null) {
        break missingId;
      }

      id = R.id.vPrice;
      TextView vPrice = ViewBindings.findChildViewById(rootView, id);
      if (vPrice == null) {
        break missingId;
      }

      id = R.id.vProductShowTips;
      TextView vProductShowTips = ViewBindings.findChildViewById(rootView, id);
      if (vProductShowTips == null) {
        break missingId;
      }

      id = R.id.vSub2Layout;
      ConstraintLayout vSub2Layout = ViewBindings.findChildViewById(rootView, id);
      if (vSub2Layout == null) {
        break missingId;
      }

      id = R.id.vSubLayout;
      // The numbered and unnumbered sub-layout containers are looked up independently. Finding a
      // container does not guarantee that its inner views are found, so each child id still has
      // its own check.
      ConstraintLayout vSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSubLayout == null) {
        break missingId;
      }

      id = R.id.vUnSub2Label1;
      TextView vUnSub2Label1 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSub2Label1 == null) {
        break missingId;
      }

      id = R.id.vUnSub2Label2;
      TextView vUnSub2Label2 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSub2Label2 == null) {
        break missingId;
      }

      id = R.id.vUnSub2Label3;
      TextView vUnSub2Label3 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSub2Label3 == null) {
        break missingId;
      }

      id = R.id.vUnSub2Layout;
      ConstraintLayout vUnSub2Layout = ViewBindings.findChildViewById(rootView, id);
      if (vUnSub2Layout == null) {
        break missingId;
      }

      id = R.id.vUnSub2Value1;
      TextView vUnSub2Value1 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSub2Value1 == null) {
        break missingId;
      }

      id = R.id.vUnSub2Value2;
      TextView vUnSub2Value2 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSub2Value2 == null) {
        break missingId;
      }

      id = R.id.vUnSub2Value3;
      TextView vUnSub2Value3 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSub2Value3 == null) {
        break missingId;
      }

      id = R.id.vUnSubLayout;
      ConstraintLayout vUnSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (vUnSubLayout == null) {
        break missingId;
      }

      id = R.id.vUnSubText1;
      // The three numbered texts are checked in order 1, 2, 3. If both 2 and 3 are absent, only 2
      // is reported, because bind stops at the first failure.
      TextView vUnSubText1 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSubText1 == null) {
        break missingId;
      }

      id = R.id.vUnSubText2;
      TextView vUnSubText2 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSubText2 == null) {
        break missingId;
      }

      id = R.id.vUnSubText3;
      TextView vUnSubText3 = ViewBindings.findChildViewById(rootView, id);
      if (vUnSubText3 == null) {
        break missingId;
      }

      id = R.id.vViewMessage;
      TextView vViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (vViewMessage == null) {
        break missingId;
      }

      id = R.id.vViewMessageDot;
      TextView vViewMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (vViewMessageDot == null) {
        break missingId;
      }

      id = R.id.vVote;
      HCImageView vVote = ViewBindings.findChildViewById(rootView, id);
      if (vVote == null) {
        break missingId;
      }

      id = R.id.vWinningColours;
      TextView vWinningColours = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColours == null) {
        break missingId;
      }

      id = R.id.vWinningColoursLayout;
      // This is the last v-prefixed lookup. Past this point, every v-prefixed field and the few
      // unprefixed ones declared before it have been found.
      LinearLayout vWinningColoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWinningColoursLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Begins the unprefixed lookups, in the same order as their field declarations, which keeps
      // the reported missing id predictable when a layout drops several views.
      HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarLiveAnim;
      LottieAnimationView avatarLiveAnim = ViewBindings.findChildViewById(rootView, id);
      if (avatarLiveAnim == null) {
        break missingId;
      }

      id = R.id.buyTip;
      TextView buyTip = ViewBindings.findChildViewById(rootView, id);
      if (buyTip == null) {
        break missingId;
      }

      id = R.id.descHelp;
      // HCImageView lookups here and above rely on the layout declaring that class or a subclass
      // of it. A subclass passes the cast, because the cast only requires assignability.
      HCImageView descHelp = ViewBindings.findChildViewById(rootView, id);
      if (descHelp == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followerCount;
      TextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.headerBg;
      HCImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.honorArea;
      LinearLayout honorArea = ViewBindings.findChildViewById(rootView, id);
      if (honorArea == null) {
        break missingId;
      }

      id = R.id.leagueContainer;
      LinearLayout leagueContainer = ViewBindings.findChildViewById(rootView, id);
      if (leagueContainer == null) {
        break missingId;
      }

      id = R.id.leagueLayout;
      LinearLayout leagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLayout == null) {
        break missingId;
      }

      id = R.id.lessServiceTime;
      // A different id name from vLessServiceTime checked earlier. Both lookups must succeed, and
      // neither one falls back to the other.
      TextView lessServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (lessServiceTime == null) {
        break missingId;
      }

      id = R.id.liveIconAnim;
      LottieAnimationView liveIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveIconAnim == null) {
        break missingId;
      }

      id = R.id.liveStatusDesc;
      TextView liveStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusDesc == null) {
        break missingId;
      }

      id = R.id.liveStatusLayout;
      // Same type as vLiveStatusLayout. If the two ids share one value, both lookups return the
      // same view, because each lookup is an independent search by value.
      ConstraintLayout liveStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusLayout == null) {
        break missingId;
      }

      id = R.id.liveStatusText;
      TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }

      id = R.id.matchPackBottom;
      LinearLayout matchPackBottom = ViewBindings.findChildViewById(rootView, id);
      if (matchPackBottom == null) {
        break missingId;
      }

      id = R.id.matchPackButton;
      TextView matchPackButton = ViewBindings.findChildViewById(rootView, id);
      if (matchPackButton == null) {
        break missingId;
      }

      id = R.id.matchPackBuyLayout;
      LinearLayout matchPackBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchPackBuyLayout == null) {
        break missingId;
      }

      id = R.id.matchPackCard;
      // Containers and the views inside them are looked up in declaration order, not in tree
      // order, so a missing child can be reported even when its parent container was found just
      // before it.
      ConstraintLayout matchPackCard = ViewBindings.findChildViewById(rootView, id);
      if (matchPackCard == null) {
        break missingId;
      }

      id = R.id.matchPackCredit;
      TextView matchPackCredit = ViewBindings.findChildViewById(rootView, id);
      if (matchPackCredit == null) {
        break missingId;
      }

      id = R.id.matchPackDiscount;
      TextView matchPackDiscount = ViewBindings.findChildViewById(rootView, id);
      if (matchPackDiscount == null) {
        break missingId;
      }

      id = R.id.matchPackPrice;
      TextView matchPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (matchPackPrice == null) {
        break missingId;
      }

      id = R.id.matchPackProgress;
      // Both ProgressBar lookups use the same mechanism. The second one is reached only after
      // every earlier id has been found.
      ProgressBar matchPackProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchPackProgress == null) {
        break missingId;
      }

      id = R.id.matchPackProgressText;
      TextView matchPackProgressText = ViewBindings.findChildViewById(rootView, id);
      if (matchPackProgressText == null) {
        break missingId;
      }

      id = R.id.matchPackServingLayout;
      LinearLayout matchPackServingLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchPackServingLayout == null) {
        break missingId;
      }

      id = R.id.matchPackStatus;
      TextView matchPackStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchPackStatus == null) {
        break missingId;
      }

      id = R.id.matchPackTitle;
      TextView matchPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchPackTitle == null) {
        break missingId;
      }

      id = R.id.monthHonorLayout;
      LinearLayout monthHonorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthHonorLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.packServiceBuyButton;
      TextView packServiceBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (packServiceBuyButton == null) {
        break missingId;
      }

      id = R.id.packServiceCard;
      ConstraintLayout packServiceCard = ViewBindings.findChildViewById(rootView, id);
      if (packServiceCard == null) {
        break missingId;
      }

      id = R.id.packServiceIntroLayout;
      LinearLayout packServiceIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (packServiceIntroLayout == null) {
        break missingId;
      }

      id = R.id.packServiceLabel;
      TextView packServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (packServiceLabel == null) {
        break missingId;
      }

      id = R.id.packServiceMatchPrice;
      TextView packServiceMatchPrice = ViewBindings.findChildViewById(rootView, id);
      if (packServiceMatchPrice == null) {
        break missingId;
      }

      id = R.id.packServiceOpenedLayout;
      // Layouts for opened and intro states are both required at bind time. Visibility does not
      // matter to the lookup, so a view set to GONE in the layout is still found.
      LinearLayout packServiceOpenedLayout = ViewBindings.findChildViewById(rootView, id);
      if (packServiceOpenedLayout == null) {
        break missingId;
      }

      id = R.id.packServicePrice;
      TextView packServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (packServicePrice == null) {
        break missingId;
      }

      id = R.id.packServiceStatusText;
      TextView packServiceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (packServiceStatusText == null) {
        break missingId;
      }

      id = R.id.packServiceTitle;
      TextView packServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (packServiceTitle == null) {
        break missingId;
      }

      id = R.id.regionText;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.sfcHitLayout;
      LinearLayout sfcHitLayout = ViewBindings.findChildViewById(rootView, id);
      if (sfcHitLayout == null) {
        break missingId;
      }

      id = R.id.sfcHitText;
      TextView sfcHitText = ViewBindings.findChildViewById(rootView, id);
      if (sfcHitText == null) {
        break missingId;
      }

      id = R.id.sfcInSaleCount;
      TextView sfcInSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (sfcInSaleCount == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.trendAnim;
      LottieAnimationView trendAnim = ViewBindings.findChildViewById(rootView, id);
      if (trendAnim == null) {
        break missingId;
      }

      id = R.id.trendLayout;
      // The LinearLayout container and its LottieAnimationView and TextView siblings are each
      // located separately. bind does not check whether they are nested inside one another.
      LinearLayout trendLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendLayout == null) {
        break missingId;
      }

      id = R.id.trendName;
      TextView trendName = ViewBindings.findChildViewById(rootView, id);
      if (trendName == null) {
        break missingId;
      }

      id = R.id.trustLabel;
      LinearLayout trustLabel = ViewBindings.findChildViewById(rootView, id);
      if (trustLabel == null) {
        break missingId;
      }

      id = R.id.trustLabelText;
      TextView trustLabelText = ViewBindings.findChildViewById(rootView, id);
      if (trustLabelText == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.viewMessageButton;
      TextView viewMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageButton == null) {
        break missingId;
      }

      id = R.id.voteLabel;
      TextView voteLabel = ViewBindings.findChildViewById(rootView, id);
      if (voteLabel == null) {
        break missingId;
      }

      id = R.id.weekHonorLayout;
      // Final lookup. If it succeeds, every local variable passed below is non-null, which is what
      // lets the constructor store them into fields marked @NonNull.
      LinearLayout weekHonorLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekHonorLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, after all the lookup work is
      // done. The return inside the block means code after the block runs only through a break.
      return new ItemExpHeadViewBinding((ConstraintLayout) rootView, ivReturningCustomer, rVote,
          tvReturningCustomer, vAvatar, vCanBuyTips, vDivider, vExpDesIcon, vExpHeaderBg,
          vExpInfoLayout, vExpIntroduce, vExpStatus, vExpStatusGif, vExpStatusLayout, vExpTrendGif,
          vExpertLabel, vExpertRegion, vFollow, vFollowCounts, vGoodAtLayout, vGoodLayout,
          vInSaleThreadSize, vLabel, vLeagueHonorsLabel, vLessServiceTime, vLiveStatus,
          vLiveStatusIcon, vLiveStatusLayout, vLiveText, vLottie, vName, vPackService2Bg,
          vPackService2BtnLayout, vPackService2Gift, vPackService2Layout, vPackService2Price,
          vPackService2Progress, vPackService2Sub, vPackService2Tips, vPackService2Title,
          vPackService2UnLock, vPackServiceIcon, vPackServiceLayout, vPackServiceSub,
          vPackServiceTips, vPackServiceTips2, vPrice, vProductShowTips, vSub2Layout, vSubLayout,
          vUnSub2Label1, vUnSub2Label2, vUnSub2Label3, vUnSub2Layout, vUnSub2Value1, vUnSub2Value2,
          vUnSub2Value3, vUnSubLayout, vUnSubText1, vUnSubText2, vUnSubText3, vViewMessage,
          vViewMessageDot, vVote, vWinningColours, vWinningColoursLayout, avatar, avatarLiveAnim, buyTip, descHelp, description, followButton, followerCount, headerBg, honorArea, leagueContainer, leagueLayout, lessServiceTime, liveIconAnim, liveStatusDesc, liveStatusLayout, liveStatusText, matchPackBottom, matchPackButton, matchPackBuyLayout, matchPackCard, matchPackCredit, matchPackDiscount, matchPackPrice, matchPackProgress, matchPackProgressText, matchPackServingLayout, matchPackStatus, matchPackTitle, monthHonorLayout, nickname, packServiceBuyButton, packServiceCard, packServiceIntroLayout, packServiceLabel, packServiceMatchPrice, packServiceOpenedLayout, packServicePrice, packServiceStatusText, packServiceTitle, regionText, sfcHitLayout, sfcHitText, sfcInSaleCount, slogan, trendAnim, trendLayout, trendName, trustLabel, trustLabelText, unreadCount, viewMessageButton, voteLabel, weekHonorLayout);
    }
    // Converts the failing numeric id back to its resource name, which has the form
    // package:type/entry, so the message names the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares no throws clause. A caller that wants to carry
    // on after a missing view must catch NullPointerException itself; no partially built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

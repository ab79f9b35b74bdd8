/*
 * Wraps the view tree of the game_fragment layout, holding typed references to 28 descendant views
 * plus the ConstraintLayout root. A caller either calls inflate, which builds the layout and hands
 * the new tree to bind, or calls bind directly on a tree it already has. bind looks up every child
 * by resource ID in a fixed order and constructs the object only once all of them are found. The
 * first absent ID aborts with a NullPointerException naming it. Every field is final and assigned
 * once in the private constructor, so a finished instance always points at the same views.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class GameFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot; it is the very view
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout articleResultLayout;

  @NonNull
  public final TextView articleReward;

  @NonNull
  public final TextView awardTitle;

  @NonNull
  public final HCImageView awardsIcon;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btnSure;

  /**
   * Typed as NestedScrollView, so scroll methods can be called on it without a cast.
   */
  @NonNull
  public final NestedScrollView game;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final RecyclerView gameProgress;

  @NonNull
  public final ConstraintLayout gameSplit;

  @NonNull
  public final ConstraintLayout gameSplitBefore;

  @NonNull
  public final RecyclerView gameSplitBtnLayout;

  @NonNull
  public final ConstraintLayout gameSplitClear;

  @NonNull
  public final TextView gameSplitDeadLine;

  @NonNull
  public final TextView gameSplitJackpot;

  @NonNull
  public final TextView gameSplitTips;

  @NonNull
  public final HCImageView gameSplitTop;

  @NonNull
  public final HCImageView gameSplitTopText;

  @NonNull
  public final HCImageView gameTop;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView rule;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rulesDiv;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ConstraintLayout tips;

  @NonNull
  public final TextView userAwards;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument for null. Many parameters share a type, so the order must match the
   * call in bind: swapping two TextView arguments would still compile but bind the wrong views.
   */
  private GameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleResultLayout, @NonNull TextView articleReward,
      @NonNull TextView awardTitle, @NonNull HCImageView awardsIcon, @NonNull TextView back,
      @NonNull TextView btnSure, @NonNull NestedScrollView game, @NonNull RecyclerView gameList,
      @NonNull RecyclerView gameProgress, @NonNull ConstraintLayout gameSplit,
      @NonNull ConstraintLayout gameSplitBefore, @NonNull RecyclerView gameSplitBtnLayout,
      @NonNull ConstraintLayout gameSplitClear, @NonNull TextView gameSplitDeadLine,
      @NonNull TextView gameSplitJackpot, @NonNull TextView gameSplitTips,
      @NonNull HCImageView gameSplitTop, @NonNull HCImageView gameSplitTopText,
      @NonNull HCImageView gameTop, @NonNull TextView history, @NonNull TextView rewardText,
      @NonNull TextView rewardTitle, @NonNull TextView rule, @NonNull View rulesDiv,
      @NonNull TextView tipText, @NonNull ConstraintLayout tips, @NonNull TextView userAwards,
      @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.articleResultLayout = articleResultLayout;
    this.articleReward = articleReward;
    this.awardTitle = awardTitle;
    this.awardsIcon = awardsIcon;
    this.back = back;
    this.btnSure = btnSure;
    this.game = game;
    this.gameList = gameList;
    this.gameProgress = gameProgress;
    this.gameSplit = gameSplit;
    this.gameSplitBefore = gameSplitBefore;
    this.gameSplitBtnLayout = gameSplitBtnLayout;
    this.gameSplitClear = gameSplitClear;
    this.gameSplitDeadLine = gameSplitDeadLine;
    this.gameSplitJackpot = gameSplitJackpot;
    this.gameSplitTips = gameSplitTips;
    this.gameSplitTop = gameSplitTop;
    this.gameSplitTopText = gameSplitTopText;
    this.gameTop = gameTop;
    this.history = history;
    this.rewardText = rewardText;
    this.rewardTitle = rewardTitle;
    this.rule = rule;
    this.rulesDiv = rulesDiv;
    this.tipText = tipText;
    this.tips = tips;
    this.userAwards = userAwards;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates game_fragment and returns a binding over it. When attachToParent is true, parent must
   * be non-null or the addView call throws.
   */
  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // layout's root. Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.game_fragment, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own root view, which bind
      // needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that was not found, and
    // the error path can name it.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out to the throw below,
    // while full success returns from inside the block.
    missingId: {
      id = R.id.vArticleResultLayout;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of yielding null.
      ConstraintLayout articleResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleResultLayout == null) {
        break missingId;
      }

      id = R.id.vArticleReward;
      TextView articleReward = ViewBindings.findChildViewById(rootView, id);
      if (articleReward == null) {
        break missingId;
      }

      id = R.id.vAwardTitle;
      TextView awardTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardTitle == null) {
        break missingId;
      }

      id = R.id.vAwardsIcon;
      HCImageView awardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (awardsIcon == null) {
        break missingId;
      }

      id = R.id.vBack;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vBtnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.vGame;
      NestedScrollView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      // Lookups run strictly in this order. If both vGameList and vTips are absent, the exception
      // names only vGameList, because the break happens at the first miss.
      id = R.id.vGameList;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.vGameProgress;
      RecyclerView gameProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameProgress == null) {
        break missingId;
      }

      id = R.id.vGameSplit;
      ConstraintLayout gameSplit = ViewBindings.findChildViewById(rootView, id);
      if (gameSplit == null) {
        break missingId;
      }

      id = R.id.vGameSplitBefore;
      ConstraintLayout gameSplitBefore = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitBefore == null) {
        break missingId;
      }

      id = R.id.vGameSplitBtnLayout;
      RecyclerView gameSplitBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitBtnLayout == null) {
        break missingId;
      }

      id = R.id.vGameSplitClear;
      ConstraintLayout gameSplitClear = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitClear == null) {
        break missingId;
      }

      id = R.id.vGameSplitDeadLine;
      TextView gameSplitDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitDeadLine == null) {
        break missingId;
      }

      id = R.id.vGameSplitJackpot;
      TextView gameSplitJackpot = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitJackpot == null) {
        break missingId;
      }

      id = R.id.vGameSplitTips;
      TextView gameSplitTips = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitTips == null) {
        break missingId;
      }

      id = R.id.vGameSplitTop;
      HCImageView gameSplitTop = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitTop == null) {
        break missingId;
      }

      id = R.id.vGameSplitTopText;
      HCImageView gameSplitTopText = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitTopText == null) {
        break missingId;
      }

      id = R.id.vGameTop;
      HCImageView gameTop = ViewBindings.findChildViewById(rootView, id);
      if (gameTop == null) {
        break missingId;
      }

      id = R.id.vHistory;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.vRewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.vRewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.vRule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.vRulesDiv;
      View rulesDiv = ViewBindings.findChildViewById(rootView, id);
      if (rulesDiv == null) {
        break missingId;
      }

      id = R.id.vTipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.vTips;
      ConstraintLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vUserAwards;
      TextView userAwards = ViewBindings.findChildViewById(rootView, id);
      if (userAwards == null) {
        break missingId;
      }

      id = R.id.vUserInfo;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view. The cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new GameFragmentBinding((ConstraintLayout) rootView, articleResultLayout, articleReward,
          awardTitle, awardsIcon, back, btnSure, game, gameList, gameProgress, gameSplit,
          gameSplitBefore, gameSplitBtnLayout, gameSplitClear, gameSplitDeadLine, gameSplitJackpot,
          gameSplitTips, gameSplitTop, gameSplitTopText, gameTop, history, rewardText, rewardTitle,
          rule, rulesDiv, tipText, tips, userAwards, userInfo);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // shows the layout ID instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

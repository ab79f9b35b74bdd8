/*
 * Binds the game_before_fragment layout, a NestedScrollView with twenty required children: eleven
 * text views, five image views, two ConstraintLayouts and two RecyclerViews. inflate produces the
 * tree and passes it to bind. bind fetches every child by id in declaration order and stops at the
 * first one missing, throwing with its resource name. A successful bind gives one holder whose
 * public final fields point into that tree, so later code needs no repeated lookups.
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

public final class GameBeforeFragmentBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Unlike the other fields, this one is bound to R.id.follow, an id without the v prefix.
   */
  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView awardTitle;

  @NonNull
  public final HCImageView awardsIcon;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView chatOpenDes;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ConstraintLayout game;

  /**
   * Both RecyclerView fields are only looked up; bind sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final ConstraintLayout gameSplit;

  @NonNull
  public final RecyclerView gameSplitBtnLayout;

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
  public final TextView gameTitle;

  @NonNull
  public final HCImageView gameTop;

  @NonNull
  public final HCImageView icon;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView userAwards;

  /**
   * Parameters follow the same order as the lookups in bind. The call at the end of bind must pass
   * them in exactly this order, because many share a type and a swapped pair would still compile.
   */
  private GameBeforeFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView follow,
      @NonNull TextView awardTitle, @NonNull HCImageView awardsIcon, @NonNull TextView btnSure,
      @NonNull TextView chatOpenDes, @NonNull TextView followNum, @NonNull ConstraintLayout game,
      @NonNull RecyclerView gameList, @NonNull ConstraintLayout gameSplit,
      @NonNull RecyclerView gameSplitBtnLayout, @NonNull TextView gameSplitDeadLine,
      @NonNull TextView gameSplitJackpot, @NonNull TextView gameSplitTips,
      @NonNull HCImageView gameSplitTop, @NonNull HCImageView gameSplitTopText,
      @NonNull TextView gameTitle, @NonNull HCImageView gameTop, @NonNull HCImageView icon,
      @NonNull TextView tips, @NonNull TextView userAwards) {
    // Each field is assigned once here and is final, so rebinding the same tree means calling bind
    // again and getting a new holder.
    this.rootView = rootView;
    this.follow = follow;
    this.awardTitle = awardTitle;
    this.awardsIcon = awardsIcon;
    this.btnSure = btnSure;
    this.chatOpenDes = chatOpenDes;
    this.followNum = followNum;
    this.game = game;
    this.gameList = gameList;
    this.gameSplit = gameSplit;
    this.gameSplitBtnLayout = gameSplitBtnLayout;
    this.gameSplitDeadLine = gameSplitDeadLine;
    this.gameSplitJackpot = gameSplitJackpot;
    this.gameSplitTips = gameSplitTips;
    this.gameSplitTop = gameSplitTop;
    this.gameSplitTopText = gameSplitTopText;
    this.gameTitle = gameTitle;
    this.gameTop = gameTop;
    this.icon = icon;
    this.tips = tips;
    this.userAwards = userAwards;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBeforeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding later keeps root equal to the inflated
    // NestedScrollView, which bind then casts.
    View root = inflater.inflate(R.layout.game_before_fragment, parent, false);
    if (attachToParent) {
      // Adds the view as parent's last child, only when the caller asks for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBeforeFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, from follow to vUserAwards.
      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.vAwardTitle;
      TextView awardTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardTitle == null) {
        break missingId;
      }

      id = R.id.vAwardsIcon;
      HCImageView awardsIcon = ViewBindings.findChildViewById(rootView, id);
      // awardsIcon is looked up third, so an absent follow or vAwardTitle is reported before it.
      if (awardsIcon == null) {
        break missingId;
      }

      id = R.id.vBtnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.vChatOpenDes;
      TextView chatOpenDes = ViewBindings.findChildViewById(rootView, id);
      if (chatOpenDes == null) {
        break missingId;
      }

      id = R.id.vFollowNum;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.vGame;
      ConstraintLayout game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.vGameList;
      // A view with id vGameList that is not a RecyclerView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.vGameSplit;
      ConstraintLayout gameSplit = ViewBindings.findChildViewById(rootView, id);
      if (gameSplit == null) {
        break missingId;
      }

      id = R.id.vGameSplitBtnLayout;
      RecyclerView gameSplitBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitBtnLayout == null) {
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
      // Each HCImageView lookup needs the layout to declare that class, or a subclass of it, for
      // these ids.
      HCImageView gameSplitTop = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitTop == null) {
        break missingId;
      }

      id = R.id.vGameSplitTopText;
      HCImageView gameSplitTopText = ViewBindings.findChildViewById(rootView, id);
      if (gameSplitTopText == null) {
        break missingId;
      }

      id = R.id.vGameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.vGameTop;
      HCImageView gameTop = ViewBindings.findChildViewById(rootView, id);
      if (gameTop == null) {
        break missingId;
      }

      id = R.id.vIcon;
      HCImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vUserAwards;
      TextView userAwards = ViewBindings.findChildViewById(rootView, id);
      if (userAwards == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root cast needs the layout root to
      // be a NestedScrollView.
      return new GameBeforeFragmentBinding((NestedScrollView) rootView, follow, awardTitle,
          awardsIcon, btnSure, chatOpenDes, followNum, game, gameList, gameSplit, gameSplitBtnLayout,
          gameSplitDeadLine, gameSplitJackpot, gameSplitTips, gameSplitTop, gameSplitTopText,
          gameTitle, gameTop, icon, tips, userAwards);
    }
    // For a tree that lacks vGameTop and vTips, the block is left at vGameTop, so the message
    // names that id and vTips is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that
    // handle missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

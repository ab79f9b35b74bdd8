/*
 * Binds a ConstraintLayout item that shows a match and a team record: league name, match time,
 * home and guest teams, a team name, history counts and break-possibility texts, plus two
 * QMUIPriorityLinearLayout containers. bind looks up all fifteen children in a fixed order under
 * the given root. It builds the object through the private constructor only when every one is
 * present. The fields are final, so one binding keeps the same views for its whole life, and
 * getRoot returns the ConstraintLayout passed to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public final class LayoutDishRoadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.textView21, the only ID in this binding without the v prefix.
   */
  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView dishRoadBeyondHistory;

  @NonNull
  public final TextView dishRoadBreakPossibility;

  @NonNull
  public final TextView dishRoadBreakPossibilityPercent;

  @NonNull
  public final TextView dishRoadContinuousSpieltag;

  @NonNull
  public final TextView dishRoadContinuousSpieltagNum;

  @NonNull
  public final TextView dishRoadGuestTeam;

  @NonNull
  public final TextView dishRoadHistory;

  @NonNull
  public final TextView dishRoadHistoryNum;

  @NonNull
  public final TextView dishRoadHomeTeam;

  @NonNull
  public final TextView dishRoadLeagueName;

  @NonNull
  public final TextView dishRoadMatchTime;

  @NonNull
  public final TextView dishRoadTeamName;

  /**
   * Declared as QMUIPriorityLinearLayout, so the view with ID vDishRoadTeamNameLayout must be of
   * that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIPriorityLinearLayout dishRoadTeamNameLayout;

  @NonNull
  public final QMUIPriorityLinearLayout matchLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutDishRoadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView21, @NonNull TextView dishRoadBeyondHistory,
      @NonNull TextView dishRoadBreakPossibility,
      @NonNull TextView dishRoadBreakPossibilityPercent,
      @NonNull TextView dishRoadContinuousSpieltag, @NonNull TextView dishRoadContinuousSpieltagNum,
      @NonNull TextView dishRoadGuestTeam, @NonNull TextView dishRoadHistory,
      @NonNull TextView dishRoadHistoryNum, @NonNull TextView dishRoadHomeTeam,
      @NonNull TextView dishRoadLeagueName, @NonNull TextView dishRoadMatchTime,
      @NonNull TextView dishRoadTeamName, @NonNull QMUIPriorityLinearLayout dishRoadTeamNameLayout,
      @NonNull QMUIPriorityLinearLayout matchLayout) {
    this.rootView = rootView;
    this.textView21 = textView21;
    this.dishRoadBeyondHistory = dishRoadBeyondHistory;
    this.dishRoadBreakPossibility = dishRoadBreakPossibility;
    this.dishRoadBreakPossibilityPercent = dishRoadBreakPossibilityPercent;
    this.dishRoadContinuousSpieltag = dishRoadContinuousSpieltag;
    this.dishRoadContinuousSpieltagNum = dishRoadContinuousSpieltagNum;
    this.dishRoadGuestTeam = dishRoadGuestTeam;
    this.dishRoadHistory = dishRoadHistory;
    this.dishRoadHistoryNum = dishRoadHistoryNum;
    this.dishRoadHomeTeam = dishRoadHomeTeam;
    this.dishRoadLeagueName = dishRoadLeagueName;
    this.dishRoadMatchTime = dishRoadMatchTime;
    this.dishRoadTeamName = dishRoadTeamName;
    this.dishRoadTeamNameLayout = dishRoadTeamNameLayout;
    this.matchLayout = matchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDishRoadItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; after a break it is the one that returned
    // null, and it feeds the error message below.
    int id;
    missingId: {
      id = R.id.textView21;
      // findChildViewById casts its result to the declared type, so a view of the wrong class
      // under this ID throws ClassCastException rather than breaking out.
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.vDishRoadBeyondHistory;
      TextView dishRoadBeyondHistory = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadBeyondHistory == null) {
        break missingId;
      }

      id = R.id.vDishRoadBreakPossibility;
      TextView dishRoadBreakPossibility = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadBreakPossibility == null) {
        break missingId;
      }

      id = R.id.vDishRoadBreakPossibilityPercent;
      TextView dishRoadBreakPossibilityPercent = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadBreakPossibilityPercent == null) {
        break missingId;
      }

      id = R.id.vDishRoadContinuousSpieltag;
      TextView dishRoadContinuousSpieltag = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadContinuousSpieltag == null) {
        break missingId;
      }

      id = R.id.vDishRoadContinuousSpieltagNum;
      TextView dishRoadContinuousSpieltagNum = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadContinuousSpieltagNum == null) {
        break missingId;
      }

      id = R.id.vDishRoadGuestTeam;
      TextView dishRoadGuestTeam = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadGuestTeam == null) {
        break missingId;
      }

      id = R.id.vDishRoadHistory;
      TextView dishRoadHistory = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadHistory == null) {
        break missingId;
      }

      id = R.id.vDishRoadHistoryNum;
      TextView dishRoadHistoryNum = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadHistoryNum == null) {
        break missingId;
      }

      id = R.id.vDishRoadHomeTeam;
      TextView dishRoadHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadHomeTeam == null) {
        break missingId;
      }

      id = R.id.vDishRoadLeagueName;
      TextView dishRoadLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadLeagueName == null) {
        break missingId;
      }

      id = R.id.vDishRoadMatchTime;
      TextView dishRoadMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadMatchTime == null) {
        break missingId;
      }

      // Lookups run one after another, and the first null ends the block, so IDs after it are not
      // searched.
      id = R.id.vDishRoadTeamName;
      TextView dishRoadTeamName = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadTeamName == null) {
        break missingId;
      }

      id = R.id.vDishRoadTeamNameLayout;
      QMUIPriorityLinearLayout dishRoadTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dishRoadTeamNameLayout == null) {
        break missingId;
      }

      id = R.id.vMatchLayout;
      QMUIPriorityLinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. The arguments follow the constructor's order,
      // so a new view must be added in the same place in both lists.
      return new LayoutDishRoadItemBinding((ConstraintLayout) rootView, textView21,
          dishRoadBeyondHistory, dishRoadBreakPossibility, dishRoadBreakPossibilityPercent,
          dishRoadContinuousSpieltag, dishRoadContinuousSpieltagNum, dishRoadGuestTeam,
          dishRoadHistory, dishRoadHistoryNum, dishRoadHomeTeam, dishRoadLeagueName,
          dishRoadMatchTime, dishRoadTeamName, dishRoadTeamNameLayout, matchLayout);
    }
    // getResourceName gives the full package:type/entry name, and the NullPointerException carries
    // it; for example, it names vMatchLayout when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a competition list item's view tree, rooted at a LinearLayout, to typed fields so callers
 * can reach its text views and sub-layouts without repeated id lookups. The static bind method
 * searches the given root for fifteen child ids in a fixed order. It stops at the first id that is
 * absent and throws a NullPointerException naming it. Otherwise it passes every found view to the
 * private constructor. The resulting object only holds references, and getRoot returns the same
 * view that was passed to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemCompetitionTabListBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is returned by getRoot and is also stored in the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView competitionFlag;

  @NonNull
  public final TextView concedeTv;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final LinearLayout playListLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView threadCount;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView score;

  /**
   * Typed as a plain View, so the constructor accepts whatever view class the layout uses under
   * vDivider, and only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView jcNum;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView rightName;

  /**
   * Not a separate child: bind passes rootLayout for this argument, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemCompetitionTabListBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView leagueName, @NonNull TextView competitionFlag,
      @NonNull TextView concedeTv, @NonNull TextView matchStatus, @NonNull TextView matchTime,
      @NonNull LinearLayout playLayout, @NonNull LinearLayout playListLayout,
      @NonNull LinearLayout scoreLayout, @NonNull TextView threadCount,
      @NonNull TextView viewCount, @NonNull TextView score, @NonNull View divider,
      @NonNull TextView jcNum, @NonNull TextView leftName, @NonNull TextView rightName,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.leagueName = leagueName;
    this.competitionFlag = competitionFlag;
    this.concedeTv = concedeTv;
    this.matchStatus = matchStatus;
    this.matchTime = matchTime;
    this.playLayout = playLayout;
    this.playListLayout = playListLayout;
    this.scoreLayout = scoreLayout;
    this.threadCount = threadCount;
    this.viewCount = viewCount;
    this.score = score;
    this.divider = divider;
    this.jcNum = jcNum;
    this.leftName = leftName;
    this.rightName = rightName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * A missing child throws NullPointerException naming its id. A root that is not a LinearLayout
   * throws ClassCastException, but only once all fifteen children have been found.
   */
  @NonNull
  public static ItemCompetitionTabListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the error path
    // with id still holding the failing lookup. For example, if mMatchStatus is absent, the
    // lookups after it are never tried and the message names mMatchStatus.
    missingId: {
      id = R.id.leagueName;
      // findChildViewById searches rootView's descendants and yields null when no view has the id.
      // The assignment to TextView is a generic cast, so a view of another class under this id
      // fails here with ClassCastException rather than returning null.
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.mCompetitionFlag;
      TextView competitionFlag = ViewBindings.findChildViewById(rootView, id);
      if (competitionFlag == null) {
        break missingId;
      }

      id = R.id.mConcedeTv;
      TextView concedeTv = ViewBindings.findChildViewById(rootView, id);
      if (concedeTv == null) {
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

      id = R.id.mPlayLayout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.mPlayListLayout;
      LinearLayout playListLayout = ViewBindings.findChildViewById(rootView, id);
      if (playListLayout == null) {
        break missingId;
      }

      id = R.id.mScoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.mThreadCount;
      TextView threadCount = ViewBindings.findChildViewById(rootView, id);
      if (threadCount == null) {
        break missingId;
      }

      id = R.id.mViewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vJcNum;
      TextView jcNum = ViewBindings.findChildViewById(rootView, id);
      if (jcNum == null) {
        break missingId;
      }

      id = R.id.vLeftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.vRightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a missing child is reported before a
      // root of the wrong type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootLayout is passed twice, filling both the private root and the public rootView field.
      return new ItemCompetitionTabListBinding(rootLayout, leagueName,
          competitionFlag, concedeTv, matchStatus, matchTime, playLayout, playListLayout,
          scoreLayout, threadCount, viewCount, score, divider, jcNum, leftName, rightName, rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to ten child views of a list item whose root is a ConstraintLayout. The
 * only way to build an instance is bind, which looks up each child id in a fixed order and passes
 * every view it found, plus the root, to the private constructor. Because of this, every public
 * field is set exactly once and is never null afterwards. Callers inflate the layout elsewhere,
 * call bind on its root, and then read the fields directly.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemTopSurpriseListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same View object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the prefix of the ids they come from. bottomName is found through
   * R.id.vBottomName, and each field below uses the id with a v prefix and a capitalised first
   * letter, such as status from R.id.vStatus.
   */
  @NonNull
  public final TextView bottomName;

  @NonNull
  public final TextView bottomScore;

  @NonNull
  public final TextView competitionFlag;

  @NonNull
  public final TextView concedeTv;

  /**
   * These two are declared as LinearLayout, so changing their view type in the layout also means
   * changing the type here. Otherwise the assignment from the generic lookup throws
   * ClassCastException at runtime.
   */
  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final LinearLayout playListLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView topRightTip;

  @NonNull
  public final TextView topScore;

  private ItemTopSurpriseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vBottomName, @NonNull TextView vBottomScore,
      @NonNull TextView vCompetitionFlag, @NonNull TextView vConcedeTv,
      @NonNull LinearLayout vPlayLayout, @NonNull LinearLayout vPlayListLayout,
      @NonNull TextView vStatus, @NonNull TextView vTopName, @NonNull TextView vTopRightTip,
      @NonNull TextView vTopScore) {
    // There are no null checks here, because bind has already rejected any missing view before
    // calling this constructor.
    this.rootView = rootView;
    this.bottomName = vBottomName;
    this.bottomScore = vBottomScore;
    this.competitionFlag = vCompetitionFlag;
    this.concedeTv = vConcedeTv;
    this.playLayout = vPlayLayout;
    this.playListLayout = vPlayListLayout;
    this.status = vStatus;
    this.topName = vTopName;
    this.topRightTip = vTopRightTip;
    this.topScore = vTopScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopSurpriseListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, which is the id the error message reports.
    int id;
    // Lookups run one after another, and the first null result leaves the block, skipping the
    // remaining lookups and the return. For example, if vStatus is absent, the first six lookups
    // succeed, id stays R.id.vStatus, and the exception names that resource.
    missingId: {
      id = R.id.vBottomName;
      TextView vBottomName = ViewBindings.findChildViewById(rootView, id);
      if (vBottomName == null) {
        break missingId;
      }

      id = R.id.vBottomScore;
      TextView vBottomScore = ViewBindings.findChildViewById(rootView, id);
      if (vBottomScore == null) {
        break missingId;
      }

      id = R.id.vCompetitionFlag;
      TextView vCompetitionFlag = ViewBindings.findChildViewById(rootView, id);
      if (vCompetitionFlag == null) {
        break missingId;
      }

      id = R.id.vConcedeTv;
      TextView vConcedeTv = ViewBindings.findChildViewById(rootView, id);
      if (vConcedeTv == null) {
        break missingId;
      }

      id = R.id.vPlayLayout;
      LinearLayout vPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPlayLayout == null) {
        break missingId;
      }

      id = R.id.vPlayListLayout;
      LinearLayout vPlayListLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPlayListLayout == null) {
        break missingId;
      }

      id = R.id.vStatus;
      TextView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vTopName;
      TextView vTopName = ViewBindings.findChildViewById(rootView, id);
      if (vTopName == null) {
        break missingId;
      }

      id = R.id.vTopRightTip;
      TextView vTopRightTip = ViewBindings.findChildViewById(rootView, id);
      if (vTopRightTip == null) {
        break missingId;
      }

      id = R.id.vTopScore;
      TextView vTopScore = ViewBindings.findChildViewById(rootView, id);
      if (vTopScore == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all ten lookups have succeeded.
      return new ItemTopSurpriseListBinding((ConstraintLayout) rootView, vBottomName, vBottomScore,
          vCompetitionFlag, vConcedeTv, vPlayLayout, vPlayListLayout, vStatus, vTopName,
          vTopRightTip, vTopScore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

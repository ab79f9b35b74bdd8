/*
 * Binds a ConstraintLayout-rooted toolbar layout. bind looks up twelve required children by
 * resource id in a fixed order and stops at the first one that is missing. When all are found, it
 * passes them with the cast root to the private constructor. The resulting object exposes each
 * child as a final field, so callers reach the toolbar, icons and text views without further
 * lookups. Field names differ from their resource ids, so the id list in bind is the mapping to
 * check when the layout changes.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class IncludeLayoutCompetitionToolBarBeforeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView attach;

  @NonNull
  public final HCImageView mBack;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightScore;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TitleToolBar titleLayout;

  @NonNull
  public final HCImageView shareButton;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * non-null once the object exists.
   */
  private IncludeLayoutCompetitionToolBarBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView attach, @NonNull HCImageView mBack, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftScore, @NonNull ConstraintLayout rightLayout,
      @NonNull TextView tvRightName, @NonNull TextView tvRightScore, @NonNull TextView tvVs,
      @NonNull ConstraintLayout scoreLayout, @NonNull TextView tvStatus,
      @NonNull TitleToolBar titleLayout, @NonNull HCImageView shareButton) {
    this.rootView = rootView;
    this.attach = attach;
    this.mBack = mBack;
    this.tvLeftName = tvLeftName;
    this.tvLeftScore = tvLeftScore;
    this.rightLayout = rightLayout;
    this.tvRightName = tvRightName;
    this.tvRightScore = tvRightScore;
    this.tvVs = tvVs;
    this.scoreLayout = scoreLayout;
    this.tvStatus = tvStatus;
    this.titleLayout = titleLayout;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutCompetitionToolBarBeforeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error report below. The checks run top to bottom, so when several views are missing, only
    // the earliest in this order is named; for example, attach is named before vShareView.
    missingId: {
      id = R.id.attach;
      HCImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.mBack;
      HCImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mTBLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      // The resource id here is mTBLeftSource while the field is tvLeftScore. Likewise,
      // mTBRightSource feeds tvRightScore and mTBSource feeds tvVs.
      id = R.id.mTBLeftSource;
      TextView tvLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.mTBRightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.mTBRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.mTBRightSource;
      TextView tvRightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.mTBSource;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.mTBSourceLayout;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.mTBStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.mTBTB;
      TitleToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vShareView;
      HCImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all twelve lookups pass. A root of
      // another type then throws ClassCastException instead of the missing-view error.
      return new IncludeLayoutCompetitionToolBarBeforeBinding((ConstraintLayout) rootView,
          attach, mBack, tvLeftName, tvLeftScore, rightLayout, tvRightName, tvRightScore, tvVs,
          scoreLayout, tvStatus, titleLayout, shareButton);
    }
    // This is reached only through a break above. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/**
 * Holds the twelve required child views of the competition toolbar layout, all resolved once in
 * bind.
 */
public final class IncludeLayoutCompetitionToolBarBeforeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView attachIcon;

  @NonNull
  public final HCImageView backIcon;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftSource;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightSource;

  @NonNull
  public final TextView source;

  @NonNull
  public final ConstraintLayout sourceLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TitleToolBar toolBar;

  @NonNull
  public final HCImageView shareView;

  private IncludeLayoutCompetitionToolBarBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView attachIcon, @NonNull HCImageView backIcon, @NonNull TextView leftName,
      @NonNull TextView leftSource, @NonNull ConstraintLayout rightLayout,
      @NonNull TextView rightName, @NonNull TextView rightSource, @NonNull TextView source,
      @NonNull ConstraintLayout sourceLayout, @NonNull TextView status,
      @NonNull TitleToolBar toolBar, @NonNull HCImageView shareView) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.backIcon = backIcon;
    this.leftName = leftName;
    this.leftSource = leftSource;
    this.rightLayout = rightLayout;
    this.rightName = rightName;
    this.rightSource = rightSource;
    this.source = source;
    this.sourceLayout = sourceLayout;
    this.status = status;
    this.toolBar = toolBar;
    this.shareView = shareView;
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
    // Lookups run in declaration order and the first null leaves the block, so only the earliest
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.attach;
      HCImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.mBack;
      HCImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mTBLeftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.mTBLeftSource;
      TextView leftSource = ViewBindings.findChildViewById(rootView, id);
      if (leftSource == null) {
        break missingId;
      }

      id = R.id.mTBRightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.mTBRightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.mTBRightSource;
      TextView rightSource = ViewBindings.findChildViewById(rootView, id);
      if (rightSource == null) {
        break missingId;
      }

      id = R.id.mTBSource;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.mTBSourceLayout;
      ConstraintLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.mTBStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.mTBTB;
      TitleToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vShareView;
      HCImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with a ClassCastException,
      // only after every lookup has succeeded.
      return new IncludeLayoutCompetitionToolBarBeforeBinding((ConstraintLayout) rootView,
          attachIcon, backIcon, leftName, leftSource, rightLayout, rightName, rightSource, source,
          sourceLayout, status, toolBar, shareView);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message; it
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time with an unchecked exception, instead
    // of leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

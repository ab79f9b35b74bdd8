/*
 * Binds a button item whose root is itself the ConstraintLayout exposed as rootLayout, with five
 * descendant views found by ID. bind casts the root, then looks up each child in turn. It builds
 * the object only if every child is present; otherwise it throws a NullPointerException naming the
 * first missing ID. No inflate method is declared, so callers must supply an already inflated
 * view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class GameSplitBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final HCImageView selectTag;

  @NonNull
  public final TextView tips;

  /**
   * Private, so instances come only from bind. rootView and rootLayout receive the same object.
   */
  private GameSplitBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView btnName,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull HCImageView selectTag, @NonNull TextView tips) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnName = btnName;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.selectTag = selectTag;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSplitBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so no lookup happens and id stays unassigned on this path. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.vBtnName;
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vProgressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.vSelectTag;
      HCImageView selectTag = ViewBindings.findChildViewById(rootView, id);
      if (selectTag == null) {
        break missingId;
      }

      // The search is scoped to this item's tree, so vTips resolves to whatever view this layout
      // gives that ID, here a TextView.
      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new GameSplitBtnBinding((ConstraintLayout) rootView, rootLayout, btnName, progressBar,
          progressText, selectTag, tips);
    }
    // Uses the ID from the lookup that failed, because each assignment precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

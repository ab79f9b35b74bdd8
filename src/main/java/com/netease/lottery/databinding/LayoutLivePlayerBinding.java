/*
 * Holds direct references to the fourteen child views of a player layout whose root is a
 * ConstraintLayout, so callers do not repeat lookups. The static bind method finds each child by
 * resource id in a fixed order. If any child is not found, it stops and throws an exception naming
 * that child. Otherwise it passes every view to the private constructor, and getRoot later returns
 * the root that bind received.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LayoutLivePlayerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout control;

  @NonNull
  public final ConstraintLayout controlView;

  @NonNull
  public final HCImageView cover;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final HCImageView errorIcon;

  @NonNull
  public final TextView errorTip1;

  @NonNull
  public final TextView errorTip2;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final HCImageView playAndPause;

  @NonNull
  public final RelativeLayout player;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView refresh;

  /**
   * Private, so within this file bind is the only way to build an instance. The arguments must
   * keep the declared order: five are TextViews and three are HCImageViews, so swapping two of the
   * same type would still compile and bind the wrong views.
   */
  private LayoutLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout control, @NonNull ConstraintLayout controlView,
      @NonNull HCImageView cover, @NonNull TextView duration, @NonNull ConstraintLayout error,
      @NonNull HCImageView errorIcon, @NonNull TextView errorTip1, @NonNull TextView errorTip2,
      @NonNull RelativeLayout loading, @NonNull HCImageView playAndPause,
      @NonNull RelativeLayout player, @NonNull TextView position, @NonNull SeekBar progress,
      @NonNull TextView refresh) {
    this.rootView = rootView;
    this.control = control;
    this.controlView = controlView;
    this.cover = cover;
    this.duration = duration;
    this.error = error;
    this.errorIcon = errorIcon;
    this.errorTip1 = errorTip1;
    this.errorTip2 = errorTip2;
    this.loading = loading;
    this.playAndPause = playAndPause;
    this.player = player;
    this.position = position;
    this.progress = progress;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block. Any break skips the return and falls through to the throw, so the constructor
    // runs only when all fourteen lookups succeed.
    missingId: {
      id = R.id.vControl;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the id.
      RelativeLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.vControlView;
      ConstraintLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If vCover and vError are both absent, the break happens
      // here with id equal to R.id.vCover, so only vCover is reported.
      id = R.id.vCover;
      HCImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.vDuration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.vError;
      ConstraintLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.vErrorIcon;
      HCImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.vErrorTip1;
      TextView errorTip1 = ViewBindings.findChildViewById(rootView, id);
      if (errorTip1 == null) {
        break missingId;
      }

      id = R.id.vErrorTip2;
      TextView errorTip2 = ViewBindings.findChildViewById(rootView, id);
      if (errorTip2 == null) {
        break missingId;
      }

      id = R.id.vLoading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.vPlayAndPause;
      HCImageView playAndPause = ViewBindings.findChildViewById(rootView, id);
      if (playAndPause == null) {
        break missingId;
      }

      id = R.id.vPlayer;
      RelativeLayout player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.vPosition;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.vProgress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vRefresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new LayoutLivePlayerBinding((ConstraintLayout) rootView, control, controlView, cover,
          duration, error, errorIcon, errorTip1, errorTip2, loading, playAndPause, player, position,
          progress, refresh);
    }
    // The local name matches the label without clashing, because Java keeps labels and variables
    // in separate namespaces. getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

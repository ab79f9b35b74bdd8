/*
 * Binds the controls of an audio player laid out inside a CardView root: duration and position
 * texts, play and pause images, and a SeekBar for progress. bind finds each control by id in a
 * fixed order, throws naming the first one absent, and otherwise builds the binding through the
 * private constructor. Play and pause are two separate required views, so the layout must contain
 * both even if only one is shown at a time.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LayoutAudioPlayerViewBinding implements ViewBinding {
  /**
   * The root type is CardView, so getRoot returns a CardView and bind casts the root to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView vDuration;

  /**
   * vPause and vPlay are HCImageView instances, so the layout must use that class or a subclass
   * for both ids.
   */
  @NonNull
  public final HCImageView vPause;

  @NonNull
  public final HCImageView vPlay;

  @NonNull
  public final TextView vPosition;

  /**
   * Declared as SeekBar. A layout swap to another progress widget type must update this field and
   * the lookup below together.
   */
  @NonNull
  public final SeekBar vProgress;

  private LayoutAudioPlayerViewBinding(@NonNull CardView rootView, @NonNull TextView vDuration,
      @NonNull HCImageView vPause, @NonNull HCImageView vPlay, @NonNull TextView vPosition,
      @NonNull SeekBar vProgress) {
    this.rootView = rootView;
    this.vDuration = vDuration;
    this.vPause = vPause;
    this.vPlay = vPlay;
    this.vPosition = vPosition;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so when the block is left early it holds the id that
      // returned null.
      id = R.id.vDuration;
      TextView vDuration = ViewBindings.findChildViewById(rootView, id);
      if (vDuration == null) {
        break missingId;
      }

      id = R.id.vPause;
      HCImageView vPause = ViewBindings.findChildViewById(rootView, id);
      if (vPause == null) {
        break missingId;
      }

      id = R.id.vPlay;
      HCImageView vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.vPosition;
      TextView vPosition = ViewBindings.findChildViewById(rootView, id);
      if (vPosition == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, all five controls exist and the cast to CardView
      // below decides success.
      id = R.id.vProgress;
      SeekBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new LayoutAudioPlayerViewBinding((CardView) rootView, vDuration, vPause, vPlay,
          vPosition, vProgress);
    }
    // Maps the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

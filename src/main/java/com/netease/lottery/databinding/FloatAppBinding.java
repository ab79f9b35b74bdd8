/*
 * Binds a CardView layout with a LivePlayerView and two HCImageView children. Only bind is
 * offered, so the caller must supply a root that is already inflated. bind searches the root's
 * descendants by id in a fixed order and throws a NullPointerException naming the first id that
 * has no view. The card field is not searched for but taken from the root itself, so it and
 * getRoot share one object.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.expert.live.live_detail.view.LivePlayerView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FloatAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HCImageView vAudioFocus;

  @NonNull
  public final CardView vCardView;

  @NonNull
  public final HCImageView vClose;

  @NonNull
  public final LivePlayerView vLivePlayerView;

  private FloatAppBinding(@NonNull CardView rootView, @NonNull HCImageView vAudioFocus,
      @NonNull HCImageView vClose, @NonNull CardView vCardView,
      @NonNull LivePlayerView vLivePlayerView) {
    this.rootView = rootView;
    this.vAudioFocus = vAudioFocus;
    this.vClose = vClose;
    this.vCardView = vCardView;
    this.vLivePlayerView = vLivePlayerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAppBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.vAudioFocus;
      HCImageView vAudioFocus = ViewBindings.findChildViewById(rootView, id);
      if (vAudioFocus == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The card is the root cast rather than looked up, because the child search never checks the
      // root itself. A root of another type throws ClassCastException here, before vLivePlayerView
      // is searched.
      CardView vCardView = (CardView) rootView;

      id = R.id.vLivePlayerView;
      LivePlayerView vLivePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vLivePlayerView == null) {
        break missingId;
      }

      // The constructor takes vClose before vCardView, which differs from the field declaration
      // order, so the arguments here must follow the constructor's parameter list.
      return new FloatAppBinding((CardView) rootView, vAudioFocus, vClose, vCardView,
          vLivePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

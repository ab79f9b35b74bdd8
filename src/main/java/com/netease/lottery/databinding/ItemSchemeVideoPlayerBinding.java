/*
 * Binds a ConstraintLayout-rooted item to five required children: two CardViews, two HCImageViews
 * and a TextView. bind looks them up in field order, and the private constructor means every
 * instance holds five non-null children. A missing child ends bind with a NullPointerException
 * naming the first one not found.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemSchemeVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content and cover are separate CardViews, from vContent and vCover respectively.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final CardView cover;

  /**
   * An HCImageView from vCoverView, distinct from the CardView in cover.
   */
  @NonNull
  public final HCImageView coverView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final HCImageView playIcon;

  private ItemSchemeVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView content, @NonNull CardView cover, @NonNull HCImageView coverView,
      @NonNull TextView durationText, @NonNull HCImageView playIcon) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.coverView = coverView;
    this.durationText = durationText;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeVideoPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break skips the return, leaving id as the first ID with no match. Example: with vContent
    // and vCover found but vCoverView absent, the exception names vCoverView and the last two IDs
    // are never searched.
    missingId: {
      id = R.id.vContent;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vCover;
      CardView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.vCoverView;
      HCImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.vDurationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.vPlayIcon;
      HCImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new ItemSchemeVideoPlayerBinding((ConstraintLayout) rootView, content, cover, coverView,
          durationText, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

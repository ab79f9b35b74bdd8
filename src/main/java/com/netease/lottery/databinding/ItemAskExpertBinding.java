/*
 * Binds a CardView root and six views inside it: two Buttons, an HCCircleImageView and three
 * TextViews. bind looks up vAskBtn, vExpertAvatar, vExpertName, vExpertSlogen, vExpirationDate and
 * vPackServiceBtn in that order, leaves the labeled block at the first one not found and throws
 * NullPointerException with that id's resource name. When all are found it casts the root to
 * CardView and builds the binding, and getRoot returns that CardView.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

/**
 * The private constructor makes bind the only way in, and bind calls it only with every child
 * already checked non-null.
 */
public final class ItemAskExpertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button askButton;

  @NonNull
  public final HCCircleImageView expertAvatar;

  @NonNull
  public final TextView expertName;

  @NonNull
  public final TextView expertSlogen;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final Button packServiceButton;

  private ItemAskExpertBinding(@NonNull CardView rootView, @NonNull Button askButton,
      @NonNull HCCircleImageView expertAvatar, @NonNull TextView expertName,
      @NonNull TextView expertSlogen, @NonNull TextView expirationDate,
      @NonNull Button packServiceButton) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.expertAvatar = expertAvatar;
    this.expertName = expertName;
    this.expertSlogen = expertSlogen;
    this.expirationDate = expirationDate;
    this.packServiceButton = packServiceButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskExpertBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    // The order fixes which id the error names: if vExpertName and vPackServiceBtn are both
    // missing, id is R.id.vExpertName at the break and the three later lookups are skipped.
    missingId: {
      id = R.id.vAskBtn;
      Button askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.vExpertAvatar;
      HCCircleImageView expertAvatar = ViewBindings.findChildViewById(rootView, id);
      if (expertAvatar == null) {
        break missingId;
      }

      id = R.id.vExpertName;
      TextView expertName = ViewBindings.findChildViewById(rootView, id);
      if (expertName == null) {
        break missingId;
      }

      id = R.id.vExpertSlogen;
      TextView expertSlogen = ViewBindings.findChildViewById(rootView, id);
      if (expertSlogen == null) {
        break missingId;
      }

      id = R.id.vExpirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.vPackServiceBtn;
      Button packServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (packServiceButton == null) {
        break missingId;
      }

      // A root that is not a CardView fails with ClassCastException here, after all six lookups
      // have succeeded.
      return new ItemAskExpertBinding((CardView) rootView, askButton, expertAvatar, expertName,
          expertSlogen, expirationDate, packServiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

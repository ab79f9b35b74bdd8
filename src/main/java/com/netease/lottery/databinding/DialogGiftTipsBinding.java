/*
 * Binds the gift tips dialog layout, which holds a close image, a content container, three
 * circular gift icons, a confirm text and a title under a ConstraintLayout root. Only the
 * three-argument inflate exists, so callers always state the parent and whether to attach. It
 * inflates, optionally attaches, then calls bind. bind checks seven ids in a fixed order and
 * either returns a fully filled binding or throws for the first absent one.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogGiftTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final ConstraintLayout vContentLayout;

  @NonNull
  public final HCCircleImageView vGiftIcon1;

  @NonNull
  public final HCCircleImageView vGiftIcon2;

  @NonNull
  public final HCCircleImageView vGiftIcon3;

  @NonNull
  public final TextView know;

  @NonNull
  public final TextView vTitle;

  /**
   * The vClose and vKnow parameters are kept in fields named close and know. The other views keep
   * their parameter names.
   */
  private DialogGiftTipsBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView vClose,
      @NonNull ConstraintLayout vContentLayout, @NonNull HCCircleImageView vGiftIcon1,
      @NonNull HCCircleImageView vGiftIcon2, @NonNull HCCircleImageView vGiftIcon3,
      @NonNull TextView vKnow, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.close = vClose;
    this.vContentLayout = vContentLayout;
    this.vGiftIcon1 = vGiftIcon1;
    this.vGiftIcon2 = vGiftIcon2;
    this.vGiftIcon3 = vGiftIcon3;
    this.know = vKnow;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogGiftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vClose;
      HCImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vContentLayout;
      // vContentLayout is itself a ConstraintLayout. findChildViewById searches the whole subtree
      // below the root, so the gift icons are found even if they sit inside this container.
      ConstraintLayout vContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vContentLayout == null) {
        break missingId;
      }

      id = R.id.vGiftIcon1;
      HCCircleImageView vGiftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (vGiftIcon1 == null) {
        break missingId;
      }

      id = R.id.vGiftIcon2;
      HCCircleImageView vGiftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (vGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.vGiftIcon3;
      HCCircleImageView vGiftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (vGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.vKnow;
      TextView vKnow = ViewBindings.findChildViewById(rootView, id);
      if (vKnow == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; any null earlier skips this line.
      return new DialogGiftTipsBinding((ConstraintLayout) rootView, vClose, vContentLayout,
          vGiftIcon1, vGiftIcon2, vGiftIcon3, vKnow, vTitle);
    }
    // For example, if only vKnow is missing, the checks stop there after vGiftIcon3 succeeds, and
    // id still holds R.id.vKnow, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight required children of a gift layout with a ConstraintLayout root.
 * They are a circular avatar image, a gift icon, name, count and tip texts, their containers, and
 * a PAGView from the libpag library. The class has no inflate method, so callers inflate the view
 * themselves and pass it to bind. bind checks each child by id in declaration order and returns a
 * binding only when all are present. Otherwise it throws NullPointerException with the first
 * missing id's resource name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

import org.libpag.PAGView;

public final class ChatGiftPagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCCircleImageView vAvatar;

  @NonNull
  public final ConstraintLayout vGiftComboTipsLayout;

  @NonNull
  public final HCImageView vGiftIcon;

  @NonNull
  public final TextView vGiftNum;

  @NonNull
  public final LinearLayout vGiftNumLayout;

  @NonNull
  public final TextView vGiftTips;

  @NonNull
  public final TextView vName;

  @NonNull
  public final PAGView vPAGView;

  private ChatGiftPagBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCCircleImageView vAvatar, @NonNull ConstraintLayout vGiftComboTipsLayout,
      @NonNull HCImageView vGiftIcon, @NonNull TextView vGiftNum,
      @NonNull LinearLayout vGiftNumLayout, @NonNull TextView vGiftTips, @NonNull TextView vName,
      @NonNull PAGView vPAGView) {
    this.rootView = rootView;
    this.vAvatar = vAvatar;
    this.vGiftComboTipsLayout = vGiftComboTipsLayout;
    this.vGiftIcon = vGiftIcon;
    this.vGiftNum = vGiftNum;
    this.vGiftNumLayout = vGiftNumLayout;
    this.vGiftTips = vGiftTips;
    this.vName = vName;
    this.vPAGView = vPAGView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiftPagBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the throw below can report which lookup failed.
    int id;
    // Each null result breaks out of this block. With vAvatar first and vPAGView last, a layout
    // lacking only the PAGView still passes seven checks before failing on vPAGView.
    missingId: {
      id = R.id.vAvatar;
      HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vGiftComboTipsLayout;
      ConstraintLayout vGiftComboTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGiftComboTipsLayout == null) {
        break missingId;
      }

      id = R.id.vGiftIcon;
      HCImageView vGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (vGiftIcon == null) {
        break missingId;
      }

      id = R.id.vGiftNum;
      TextView vGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (vGiftNum == null) {
        break missingId;
      }

      id = R.id.vGiftNumLayout;
      LinearLayout vGiftNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGiftNumLayout == null) {
        break missingId;
      }

      id = R.id.vGiftTips;
      TextView vGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (vGiftTips == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vPAGView;
      PAGView vPAGView = ViewBindings.findChildViewById(rootView, id);
      if (vPAGView == null) {
        break missingId;
      }

      // Every child is known non-null at this point. The root cast requires the layout's outer
      // element to be a ConstraintLayout.
      return new ChatGiftPagBinding((ConstraintLayout) rootView, vAvatar, vGiftComboTipsLayout,
          vGiftIcon, vGiftNum, vGiftNumLayout, vGiftTips, vName, vPAGView);
    }
    // Turns the failing numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout chat row with an HCImageView and a content TextView to vChatImg and
 * vItemChatContent. bind finds both children by ids of the same names, image first, and throws a
 * NullPointerException naming the first absent one. No inflate overload exists, so the root must
 * be inflated elsewhere.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemMessageChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView vChatImg;

  @NonNull
  public final TextView vItemChatContent;

  private ItemMessageChatBinding(@NonNull LinearLayout rootView, @NonNull HCImageView vChatImg,
      @NonNull TextView vItemChatContent) {
    this.rootView = rootView;
    this.vChatImg = vChatImg;
    this.vItemChatContent = vItemChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.vChatImg;
      // findChildViewById returns its result through a generic type, so a view with this id but of
      // another type fails with ClassCastException at this assignment rather than later in a
      // caller.
      HCImageView vChatImg = ViewBindings.findChildViewById(rootView, id);
      if (vChatImg == null) {
        break missingId;
      }

      id = R.id.vItemChatContent;
      TextView vItemChatContent = ViewBindings.findChildViewById(rootView, id);
      if (vItemChatContent == null) {
        break missingId;
      }

      return new ItemMessageChatBinding((LinearLayout) rootView, vChatImg, vItemChatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

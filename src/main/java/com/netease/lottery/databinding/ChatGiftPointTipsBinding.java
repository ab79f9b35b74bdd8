/*
 * Binds a tips layout rooted at a LinearLayout, with a title TextView, a close view and a content
 * TextView. Two R classes are in play: the imported R is androidx.media's, and the app's own R is
 * written out in full.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatGiftPointTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View vClose;

  @NonNull
  public final TextView vContent;

  private ChatGiftPointTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull View vClose, @NonNull TextView vContent) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.vClose = vClose;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiftPointTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGiftPointTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written with the fully qualified app R, because the unqualified R in this file refers to
    // androidx.media.R.
    View root = inflater.inflate(com.netease.lotterynews.R.layout.chat_gift_point_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGiftPointTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title id is taken from the androidx.media R class, while vClose and vContent below use
      // the app's R. All three are still searched under the same root.
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vContent;
      TextView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. A non-LinearLayout root fails here with
      // ClassCastException.
      return new ChatGiftPointTipsBinding((LinearLayout) rootView, titleView, vClose, vContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

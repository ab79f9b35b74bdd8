/*
 * Binds the chat_gift_mask_1 layout, a FrameLayout root that must contain a Jetpack Compose host
 * view. Both inflate overloads end in bind, which fetches that ComposeView by id and throws with
 * its resource name if it is absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ChatGiftMask1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView vComposeView;

  private ChatGiftMask1Binding(@NonNull FrameLayout rootView, @NonNull ComposeView vComposeView) {
    this.rootView = rootView;
    this.vComposeView = vComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiftMask1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGiftMask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when requested. A null parent
    // with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.chat_gift_mask_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGiftMask1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vComposeView is the single required child. If it is absent, the break below leads to an
      // exception naming this id.
      id = R.id.vComposeView;
      ComposeView vComposeView = ViewBindings.findChildViewById(rootView, id);
      if (vComposeView == null) {
        break missingId;
      }

      return new ChatGiftMask1Binding((FrameLayout) rootView, vComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

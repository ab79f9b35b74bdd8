/*
 * Binds a LinearLayout whose one required child is the TextView R.id.vChatContent. bind returns a
 * binding holding that TextView, or throws a NullPointerException built from the id's resource
 * name when it is absent. There is no inflate method here.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemMessageChatGroupBuyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vChatContent;

  private ItemMessageChatGroupBuyShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vChatContent) {
    this.rootView = rootView;
    this.vChatContent = vChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatGroupBuyShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.vChatContent;
      TextView vChatContent = ViewBindings.findChildViewById(rootView, id);
      if (vChatContent == null) {
        break missingId;
      }

      return new ItemMessageChatGroupBuyShareBinding((LinearLayout) rootView, vChatContent);
    }
    // getResourceName gives the fully qualified package:type/entry form, so the message is the
    // fixed prefix followed by that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout row with four TextViews to typed fields. bind reads R.id.vGiftTips,
 * vSend, vText1 and vUserName in that order and throws a NullPointerException naming the first
 * missing id. Otherwise it hands the views to the private constructor.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemMessageChatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftTipsText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView vText1;

  @NonNull
  public final TextView userNameText;

  /**
   * Three parameters are renamed on assignment (vGiftTips to giftTipsText, vSend to sendText,
   * vUserName to userNameText), while vText1 keeps its id name. All four are TextViews, so
   * argument order alone decides which field gets which view.
   */
  private ItemMessageChatGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vGiftTips, @NonNull TextView vSend, @NonNull TextView vText1,
      @NonNull TextView vUserName) {
    this.rootView = rootView;
    this.giftTipsText = vGiftTips;
    this.sendText = vSend;
    this.vText1 = vText1;
    this.userNameText = vUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.vGiftTips;
      TextView vGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (vGiftTips == null) {
        break missingId;
      }

      id = R.id.vSend;
      TextView vSend = ViewBindings.findChildViewById(rootView, id);
      if (vSend == null) {
        break missingId;
      }

      // vText1 is looked up third, so a layout missing both vText1 and vUserName reports
      // R.id.vText1.
      id = R.id.vText1;
      TextView vText1 = ViewBindings.findChildViewById(rootView, id);
      if (vText1 == null) {
        break missingId;
      }

      id = R.id.vUserName;
      TextView vUserName = ViewBindings.findChildViewById(rootView, id);
      if (vUserName == null) {
        break missingId;
      }

      return new ItemMessageChatGiftBinding((ConstraintLayout) rootView, vGiftTips, vSend, vText1,
          vUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

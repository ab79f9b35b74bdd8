/*
 * Holds typed references to six child views of a LinearLayout root. The static bind looks them up
 * by id in a fixed order, and builds an instance through the private constructor only when all six
 * are found. The fields are final, so each reference is set once. The first missing child stops
 * the lookup at once and raises an exception naming that id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemMessageChatRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vChatContent;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout grabLayout;

  @NonNull
  public final TextView grabResult;

  @NonNull
  public final TextView grabText;

  @NonNull
  public final HCImageView redPackageBg;

  private ItemMessageChatRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatContent, @NonNull TextView desc, @NonNull ConstraintLayout grabLayout,
      @NonNull TextView grabResult, @NonNull TextView grabText,
      @NonNull HCImageView redPackageBg) {
    this.rootView = rootView;
    // The parameter is named chatContent but is stored in the field vChatContent, the view found
    // under R.id.vChatContent.
    this.vChatContent = chatContent;
    this.desc = desc;
    this.grabLayout = grabLayout;
    this.grabResult = grabResult;
    this.grabText = grabText;
    this.redPackageBg = redPackageBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first, so when a check breaks out of the labelled block, id still holds
   * the id that failed. For example, if vChatContent is found but vDesc is absent, the exception
   * names vDesc. A root that is not a LinearLayout makes the cast in the return throw
   * ClassCastException.
   */
  @NonNull
  public static ItemMessageChatRedPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vChatContent;
      TextView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.vDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.vGrabLayout;
      ConstraintLayout grabLayout = ViewBindings.findChildViewById(rootView, id);
      if (grabLayout == null) {
        break missingId;
      }

      id = R.id.vGrabResult;
      TextView grabResult = ViewBindings.findChildViewById(rootView, id);
      if (grabResult == null) {
        break missingId;
      }

      id = R.id.vGrabText;
      TextView grabText = ViewBindings.findChildViewById(rootView, id);
      if (grabText == null) {
        break missingId;
      }

      id = R.id.vRedPackageBg;
      HCImageView redPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (redPackageBg == null) {
        break missingId;
      }

      return new ItemMessageChatRedPackageBinding((LinearLayout) rootView, chatContent, desc,
          grabLayout, grabResult, grabText, redPackageBg);
    }
    // This runs only after a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the general-purpose dialog layout, which has nine children under a ConstraintLayout root:
 * checkbox, divider, message, negative and positive buttons, tips, title, close image and an inner
 * LinearLayout. inflate produces the view tree and calls bind. bind resolves each id in order and
 * builds the binding only after all nine are found, so every field of an instance is set. A
 * missing child ends bind with a NullPointerException carrying that child's resource name.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.netease.lottery.widget.theme.HCImageView;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divLine;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final HCImageView vClose;

  @NonNull
  public final LinearLayout vLayout;

  private DialogNormalBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divLine, @NonNull TextView message, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull TextView tips, @NonNull TextView title,
      @NonNull HCImageView vClose, @NonNull LinearLayout vLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divLine = divLine;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.tips = tips;
    this.title = title;
    this.vClose = vClose;
    this.vLayout = vLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload; the returned root is not attached anywhere.
   */
  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. When false, parent only shapes the
   * root's layout params.
   */
  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.netease.lotterynews.R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view and never inflates anything itself.
   */
  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by return when every view is found, or by break with id naming the failure.
    // With positive missing, id is com.netease.lotterynews.R.id.positive and the checks for tips
    // onward never run.
    missingId: {
      // Unqualified R here is com.bun.miitmdid.R, so the checkbox and message ids come from it.
      // title comes from androidx.media.R and the rest come from com.netease.lotterynews.R.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.div_line;
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vClose;
      HCImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vLayout;
      LinearLayout vLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogNormalBinding((ConstraintLayout) rootView, checkbox, divLine, message,
          negative, positive, tips, title, vClose, vLayout);
    }
    // getResourceName yields the full resource name of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

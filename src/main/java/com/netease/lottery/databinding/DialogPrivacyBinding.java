/*
 * Binds six views of the dialog_privacy layout, with a LinearLayout root, to public fields. Either
 * inflate overload inflates that layout and calls bind on its root. bind looks up content,
 * div_view, login_tip_layout, title, toAgree and toLook one after another and returns an instance
 * only after all are found, so none of the fields is ever null. Because R is imported from another
 * package, the bare R.id.content belongs to that class, and the layout and the remaining ids are
 * qualified with the app's R.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Declared as View, so the div_view lookup accepts any view class without a cast failure.
   */
  @NonNull
  public final View divView;

  @NonNull
  public final RelativeLayout loginTipLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toAgree;

  @NonNull
  public final TextView toLook;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View divView, @NonNull RelativeLayout loginTipLayout, @NonNull TextView title,
      @NonNull TextView toAgree, @NonNull TextView toLook) {
    this.rootView = rootView;
    this.content = content;
    this.divView = divView;
    this.loginTipLayout = loginTipLayout;
    this.title = title;
    this.toAgree = toAgree;
    this.toLook = toLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.netease.lotterynews.R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if content is found but div_view is absent, id is left at div_view when the block
      // is exited, and that name is reported.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.div_view;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.login_tip_layout;
      RelativeLayout loginTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTipLayout == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.toAgree;
      TextView toAgree = ViewBindings.findChildViewById(rootView, id);
      if (toAgree == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.toLook;
      TextView toLook = ViewBindings.findChildViewById(rootView, id);
      if (toLook == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogPrivacyBinding((LinearLayout) rootView, content, divView, loginTipLayout,
          title, toAgree, toLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five child views of the dialog_privacy_update layout, rooted in a LinearLayout, to public
 * fields. inflate builds the hierarchy and passes its root to bind. bind looks up
 * login_tip_layout, title, vContent, vKnow and vRootView in that order, and constructs the binding
 * only when all five are present.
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

import com.netease.lotterynews.R;

public final class DialogPrivacyUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout loginTipLayout;

  /**
   * A LinearLayout found beneath the root by the vRootView id, held separately from the private
   * rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout vRootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vKnow;

  /**
   * Parameter order follows bind's lookup order rather than the order in which the fields are
   * declared.
   */
  private DialogPrivacyUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loginTipLayout, @NonNull TextView title, @NonNull TextView content,
      @NonNull TextView vKnow, @NonNull LinearLayout vRootView) {
    this.rootView = rootView;
    this.loginTipLayout = loginTipLayout;
    this.title = title;
    this.content = content;
    this.vKnow = vKnow;
    this.vRootView = vRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_tip_layout;
      RelativeLayout loginTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTipLayout == null) {
        break missingId;
      }

      // title's id is read from a library R class rather than the imported app R; it matches only
      // if the layout's view carries that id value.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The content field is bound to the vContent id.
      id = R.id.vContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vKnow;
      TextView vKnow = ViewBindings.findChildViewById(rootView, id);
      if (vKnow == null) {
        break missingId;
      }

      id = R.id.vRootView;
      LinearLayout vRootView = ViewBindings.findChildViewById(rootView, id);
      if (vRootView == null) {
        break missingId;
      }

      return new DialogPrivacyUpdateBinding((LinearLayout) rootView, loginTipLayout, title,
          content, vKnow, vRootView);
    }
    // Example: with vRootView absent but the other four present, id still holds vRootView, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

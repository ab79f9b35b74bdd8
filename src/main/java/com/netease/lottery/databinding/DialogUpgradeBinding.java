/*
 * Holds typed references to the views of the dialog_upgrade layout: a RelativeLayout root and
 * eleven required child views. An instance comes from inflate, which builds the layout and hands
 * it to bind, or from bind called directly on a view tree that already exists. bind looks up every
 * child by id and constructs the object only when all of them are found, so each public field is
 * non-null for the life of the instance. The first id that cannot be found becomes a
 * NullPointerException naming that resource.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divView;

  @NonNull
  public final HCImageView imageView;

  @NonNull
  public final RelativeLayout loginTipLayout;

  @NonNull
  public final TextView noLoginTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toLogin;

  @NonNull
  public final TextView toUpgrade;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already found.
   */
  private DialogUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull HCImageView close, @NonNull TextView content, @NonNull View divView,
      @NonNull HCImageView imageView, @NonNull RelativeLayout loginTipLayout,
      @NonNull TextView noLoginTips, @NonNull TextView title, @NonNull TextView toLogin,
      @NonNull TextView toUpgrade, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.content = content;
    this.divView = divView;
    this.imageView = imageView;
    this.loginTipLayout = loginTipLayout;
    this.noLoginTips = noLoginTips;
    this.title = title;
    this.toLogin = toLogin;
    this.toUpgrade = toUpgrade;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.bun.miitmdid.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.div_view;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.imageView;
      HCImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_tip_layout;
      RelativeLayout loginTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTipLayout == null) {
        break missingId;
      }

      id = R.id.noLoginTips;
      TextView noLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (noLoginTips == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toLogin;
      TextView toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      id = R.id.toUpgrade;
      TextView toUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (toUpgrade == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null; the cast of rootView
      // happens here, after the lookups succeed.
      return new DialogUpgradeBinding((RelativeLayout) rootView, button, close, content, divView,
          imageView, loginTipLayout, noLoginTips, title, toLogin, toUpgrade, versionName);
    }
    // id still holds the last id that was tried. For example, if button is found but close is not,
    // the message names the close resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_upgrade_exit layout: a RelativeLayout root with seven required children,
 * including a CheckBox. inflate builds the layout and delegates to bind, and bind can also be used
 * on a tree that already exists. bind resolves each child in field order and builds the instance
 * only if all are present, so no public field is ever null. If a child is missing, a
 * NullPointerException names the resource of the first one not found.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogUpgradeExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final HCImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView versionName;

  /**
   * Private; reached only from bind once every view argument is known to be non-null.
   */
  private DialogUpgradeExitBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull CheckBox checkbox, @NonNull HCImageView close, @NonNull TextView content,
      @NonNull HCImageView imageView, @NonNull TextView title, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.close = close;
    this.content = content;
    this.imageView = imageView;
    this.title = title;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeExitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.bun.miitmdid.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.imageView;
      HCImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new DialogUpgradeExitBinding((RelativeLayout) rootView, button, checkbox, close,
          content, imageView, title, versionName);
    }
    // The id last assigned before the break is the one that failed, so the message names the first
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

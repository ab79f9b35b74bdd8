/*
 * Binds six views of the dialog_privacy2 layout, rooted in a LinearLayout, to public fields.
 * inflate builds the hierarchy and hands the root to bind. bind resolves content, div_view,
 * login_tip_layout, title, toAgree and toLook in that order, and constructs the binding only when
 * all six exist. The file imports another package's R class as plain R, so the unqualified
 * R.id.content refers to that class, while the layout and most other ids name the app's R class in
 * full.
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

public final class DialogPrivacy2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so any view class under div_view satisfies the lookup.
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

  private DialogPrivacy2Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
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
  public static DialogPrivacy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(com.netease.lotterynews.R.layout.dialog_privacy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacy2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // title's id also comes from a library R class; the lookup matches only if the layout's view
      // carries that same id value.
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new DialogPrivacy2Binding((LinearLayout) rootView, content, divView, loginTipLayout,
          title, toAgree, toLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

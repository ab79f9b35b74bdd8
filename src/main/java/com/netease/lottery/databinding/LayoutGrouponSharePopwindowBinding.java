/*
 * Binds the groupon share popup layout: a ConstraintLayout root with a title, a cancel text, two
 * ConstraintLayout share areas, two share icons and a chat share tip text. inflate builds the tree
 * from layout_groupon_share_popwindow and passes it to bind. bind finds the seven children by id
 * in order and returns a binding, or throws for the first one missing.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Class used to reference {@code layout/layout_groupon_share_popwindow} from R Resource
 */
public final class LayoutGrouponSharePopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout chatShare;

  @NonNull
  public final HCImageView chatShareIcon;

  @NonNull
  public final TextView chatShareTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout wechatShare;

  @NonNull
  public final HCImageView wechatShareIcon;

  /**
   * The parameters are positional and types repeat (three TextViews, two ConstraintLayouts, two
   * HCImageViews), so the order must match the call in bind or views are swapped silently.
   */
  private LayoutGrouponSharePopwindowBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancel, @NonNull ConstraintLayout chatShare,
      @NonNull HCImageView chatShareIcon, @NonNull TextView chatShareTip, @NonNull TextView title,
      @NonNull ConstraintLayout wechatShare, @NonNull HCImageView wechatShareIcon) {
    this.root = root;
    this.cancel = cancel;
    this.chatShare = chatShare;
    this.chatShareIcon = chatShareIcon;
    this.chatShareTip = chatShareTip;
    this.title = title;
    this.wechatShare = wechatShare;
    this.wechatShareIcon = wechatShareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGrouponSharePopwindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups are flat: each id is searched anywhere under rootView, so chatShareIcon is found
    // whether or not it sits inside chatShare.
    missingId: {
      id = R.id.vCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.vChatShare;
      ConstraintLayout chatShare = ViewBindings.findChildViewById(rootView, id);
      if (chatShare == null) {
        break missingId;
      }

      id = R.id.vChatShareIcon;
      HCImageView chatShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatShareIcon == null) {
        break missingId;
      }

      id = R.id.vChatShareTip;
      TextView chatShareTip = ViewBindings.findChildViewById(rootView, id);
      if (chatShareTip == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vWechatShare;
      ConstraintLayout wechatShare = ViewBindings.findChildViewById(rootView, id);
      if (wechatShare == null) {
        break missingId;
      }

      id = R.id.vWechatShareIcon;
      HCImageView wechatShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareIcon == null) {
        break missingId;
      }

      // rootView itself becomes the root, and this cast is the only check that it is a
      // ConstraintLayout.
      return new LayoutGrouponSharePopwindowBinding((ConstraintLayout) rootView, cancel, chatShare,
          chatShareIcon, chatShareTip, title, wechatShare, wechatShareIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutGrouponSharePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same order of steps as the purchase popup binding: a detached inflate, an optional addView,
    // then bind. When attachToParent is true, a bind failure therefore leaves the view already
    // added.
    View root = inflater.inflate(R.layout.layout_groupon_share_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

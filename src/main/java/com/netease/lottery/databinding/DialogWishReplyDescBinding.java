/*
 * Wraps the views of the dialog_wish_reply_desc layout so callers reach each child through a typed
 * final field instead of repeated lookups. Both inflate overloads lead into bind, which looks up
 * every required child of the inflated root and builds the binding only when all twelve are found;
 * otherwise it throws, naming the first missing id. getRoot and getRootLayout return the same root
 * ConstraintLayout.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogWishReplyDescBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * 头像
   */
  public final CircleImageView avatar;

  /**
   * 返回
   */
  public final ImageView back;

  /**
   * 卡片
   */
  public final ConstraintLayout card;

  /**
   * 内容
   */
  public final TextView content;

  public final View div1;

  public final View div2;

  public final TextView label;

  /**
   * 昵称
   */
  public final TextView name;

  /**
   * 滚动view
   */
  public final ScrollView scrollView;

  /**
   * 时间
   */
  public final TextView time;

  /**
   * 标题
   */
  public final TextView title;

  /**
   * 用户卡片说明
   */
  public final ImageView userVipCardDesc;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogWishReplyDescBinding(ConstraintLayout rootLayout, CircleImageView avatar,
      ImageView back, ConstraintLayout card, TextView content, View div1, View div2,
      TextView label, TextView name, ScrollView scrollView, TextView time, TextView title,
      ImageView userVipCardDesc) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.back = back;
    this.card = card;
    this.content = content;
    this.div1 = div1;
    this.div2 = div2;
    this.label = label;
    this.name = name;
    this.scrollView = scrollView;
    this.time = time;
    this.title = title;
    this.userVipCardDesc = userVipCardDesc;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static DialogWishReplyDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * directly.
   */
  public static DialogWishReplyDescBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so layout params are generated for it; attachment is always false here
    // and is done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_wish_reply_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWishReplyDescBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource, which skips the constructor; lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = com.netease.lotterynews.R.id.vAvatar;
      CircleImageView avatar = rootView.findViewById(com.netease.lotterynews.R.id.vAvatar);
      if (avatar == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vBack;
      ImageView back = rootView.findViewById(com.netease.lotterynews.R.id.vBack);
      if (back == null) {
        break missingId;
      }

      id = R.id.vCard;
      ConstraintLayout card = rootView.findViewById(R.id.vCard);
      if (card == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vContent;
      TextView content = rootView.findViewById(com.netease.lotterynews.R.id.vContent);
      if (content == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vDiv1;
      View div1 = rootView.findViewById(com.netease.lotterynews.R.id.vDiv1);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.vDiv2;
      View div2 = rootView.findViewById(R.id.vDiv2);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.vLabel;
      TextView label = rootView.findViewById(R.id.vLabel);
      if (label == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vName;
      TextView name = rootView.findViewById(com.netease.lotterynews.R.id.vName);
      if (name == null) {
        break missingId;
      }

      id = R.id.vScrollView;
      ScrollView scrollView = rootView.findViewById(R.id.vScrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vTime;
      TextView time = rootView.findViewById(com.netease.lotterynews.R.id.vTime);
      if (time == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vTitle;
      TextView title = rootView.findViewById(com.netease.lotterynews.R.id.vTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.vUserVipCardDesc;
      ImageView userVipCardDesc = rootView.findViewById(R.id.vUserVipCardDesc);
      if (userVipCardDesc == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even when all children exist.
      return new DialogWishReplyDescBinding((ConstraintLayout) rootView, avatar, back, card,
          content, div1, div2, label, name, scrollView, time, title, userVipCardDesc);
    }
    // Reached only through a break: for example, if vCard is absent, id still equals R.id.vCard
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

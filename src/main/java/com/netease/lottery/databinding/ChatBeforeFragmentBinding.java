/*
 * Binds the chat_before_fragment layout, a ConstraintLayout holding four TextViews and an
 * HCImageView. inflate creates the view tree from the layout resource and passes it to bind. bind
 * resolves the five children in order and throws, naming the id, at the first one that is absent.
 * Several public fields carry names that differ from their layout ids, so a maintainer searching
 * by id must use the mapping set in the constructor.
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

public final class ChatBeforeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child whose layout id is follow, not an id named tvFollow.
   */
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvFollowerNum;

  @NonNull
  public final HCImageView vIcon;

  @NonNull
  public final TextView vTips;

  /**
   * The parameters follow the layout ids, while the fields use other names: follow maps to
   * tvFollow, vChatOpenDes to tvCaption, and vFollowNum to tvFollowerNum.
   */
  private ChatBeforeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followView, @NonNull TextView vChatOpenDes, @NonNull TextView vFollowNum,
      @NonNull HCImageView vIcon, @NonNull TextView vTips) {
    this.rootView = rootView;
    this.tvFollow = followView;
    this.tvCaption = vChatOpenDes;
    this.tvFollowerNum = vFollowNum;
    this.vIcon = vIcon;
    this.vTips = vTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBeforeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_before_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBeforeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and reports the id of the first child that was
    // not found, starting with follow.
    missingId: {
      id = R.id.follow;
      TextView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.vChatOpenDes;
      TextView vChatOpenDes = ViewBindings.findChildViewById(rootView, id);
      if (vChatOpenDes == null) {
        break missingId;
      }

      id = R.id.vFollowNum;
      TextView vFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (vFollowNum == null) {
        break missingId;
      }

      id = R.id.vIcon;
      HCImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView vTips = ViewBindings.findChildViewById(rootView, id);
      if (vTips == null) {
        break missingId;
      }

      return new ChatBeforeFragmentBinding((ConstraintLayout) rootView, followView, vChatOpenDes,
          vFollowNum, vIcon, vTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
